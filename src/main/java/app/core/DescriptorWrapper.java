/*
 * Serializes a list-like value with the given element serializer and reports a ListDescriptor,
 * built once from the element serializer's descriptor.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorWrapper extends ListLikeSerializer {
    public final ListDescriptor descriptorHolder;

    public DescriptorWrapper(KSerializer serializer) {
        super(serializer);
        this.descriptorHolder = new ListDescriptor(serializer.getDescriptor());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptorHolder;
    }
}
