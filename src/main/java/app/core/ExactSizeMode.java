/*
 * Singleton Glance widget size mode, EXACT, whose toString reports "SizeMode.Exact".
 */
package app.core;

import androidx.glance.appwidget.SizeMode;

public final class ExactSizeMode implements SizeMode {
    public static final ExactSizeMode EXACT = new ExactSizeMode();

    @Override
    public final String toString() {
        return "SizeMode.Exact";
    }
}
