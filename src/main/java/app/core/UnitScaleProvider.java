/*
 * Scale provider that never scales: both axes always report 1.0.
 */
package app.core;

public final class UnitScaleProvider implements ScaleProvider {
    @Override
    public final float getScaleX() {
        return 1.0F;
    }

    @Override
    public final float getScaleY() {
        return 1.0F;
    }
}
