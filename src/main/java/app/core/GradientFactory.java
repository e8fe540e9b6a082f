/*
 * Builds Android linear, radial and sweep gradient shaders from points packed into a long. In each
 * point the high 32 bits hold the float bits of x and the low 32 bits hold the float bits of y.
 */
package app.core;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {
    /**
     * Shared stateless instance.
     */
    public static final GradientFactory INSTANCE = new GradientFactory();

    public final LinearGradient createLinearGradient(long start, long end,
                                                     long[] colors, float[] stops, int tileMode) {
        // Unpacks each point: shifting right by 32 gives the x bits and masking with 0xFFFFFFFF
        // gives the y bits, so a point packing 1.0f and 2.0f yields x 1.0 and y 2.0. The int tile
        // mode is converted to the shader's tile mode before the gradient is constructed.
        return new LinearGradient(Float.intBitsToFloat((int) (start >> 32)),
                Float.intBitsToFloat((int) (start & 4294967295L)),
                Float.intBitsToFloat((int) (end >> 32)),
                Float.intBitsToFloat((int) (end & 4294967295L)),
                colors, stops, CoroutineScopes.toTileMode(tileMode));
    }

    public final RadialGradient createRadialGradient(long center, float radius, long[] colors,
                                                     float[] stops, int tileMode) {
        return new RadialGradient(Float.intBitsToFloat((int) (center >> 32)),
                Float.intBitsToFloat((int) (center & 4294967295L)), radius,
                colors, stops, CoroutineScopes.toTileMode(tileMode));
    }

    public final SweepGradient createSweepGradient(long center, long[] colors,
                                                   float[] stops) {
        // Sweep gradients take no radius or tile mode, so only the center point is unpacked.
        return new SweepGradient(Float.intBitsToFloat((int) (center >> 32)),
                Float.intBitsToFloat((int) (center & 4294967295L)), colors, stops);
    }
}
