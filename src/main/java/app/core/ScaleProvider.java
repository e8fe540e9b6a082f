// Compose's Density: getScaleX is getDensity and getScaleY getFontScale; an implementation overrides one name of each.
package app.core;

import androidx.compose.ui.unit.Density;

/**
 * The defaults call each other in pairs, so if neither name of a pair is overridden, either call
 * recurses until StackOverflowError.
 */
public interface ScaleProvider extends Density {
    default float getScaleX() {
        return getDensity();
    }

    default float getScaleY() {
        return getFontScale();
    }

    @Override
    default float getDensity() {
        return getScaleX();
    }

    @Override
    default float getFontScale() {
        return getScaleY();
    }
}
