/*
 * Holds the Compose Arrangement values the app's layouts use, each wrapped once at class load in
 * the app's horizontal or vertical type. TOP is the same object as top, not a second wrapper, so
 * identity checks treat them alike.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement constants under the files' names (distributed: SpaceBetween). */
public final class Arrangements {
    public static final HorizontalArrangement start = new HorizontalArrangement(Arrangement.INSTANCE.getStart());
    public static final VerticalArrangement top = new VerticalArrangement(Arrangement.INSTANCE.getTop());
    public static final VerticalArrangement TOP = top;
    public static final HorizontalArrangement distributed = new HorizontalArrangement(Arrangement.INSTANCE.getSpaceBetween());

    private Arrangements() {
    }
}
