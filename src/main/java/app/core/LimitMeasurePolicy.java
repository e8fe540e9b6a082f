/*
 * Makes room in a primitive array builder for at least one element past its current position,
 * using the library's internal capacity and position members.
 */
package app.core;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/** kotlinx.serialization's PrimitiveArrayBuilder.ensureCapacity() default: room for one more element. */
public final class LimitMeasurePolicy {
    public static void checkWritable(PrimitiveArrayBuilder builder) {
        builder.ensureCapacity$kotlinx_serialization_core(builder.getPosition$kotlinx_serialization_core() + 1);
    }
}
