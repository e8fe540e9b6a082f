// kotlinx.serialization's ClassSerialDescriptorBuilder.element(name, descriptor) and JsonElementSerializer's private defer (by reflection) (a descriptor built on first use), as ActionTask 18 builds JsonElement's descriptor.
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementSerializersKt;

public final class ClassDescriptorBuilder {
    private ClassDescriptorBuilder() {
    }

    public static void element(ClassSerialDescriptorBuilder builder, String name, SerialDescriptor descriptor) {
        // The element is added with no annotations and isOptional false, so every element added
        // here is required.
        builder.element(name, descriptor, kotlin.collections.CollectionsKt.emptyList(), false);
    }

    public static SerialDescriptor defer(Function0 descriptor) {
        // The descriptor returned calls the function only when first asked, so descriptors that
        // refer to each other can be built without a cycle at construction.
        return PrivateFields.call(JsonElementSerializersKt.class, "defer", descriptor);
    }
}
