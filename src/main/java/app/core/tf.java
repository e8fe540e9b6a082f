// Compose's Arrangement.Start (a) and Arrangement.Top (c) under their short names.
package app.core;

import androidx.compose.foundation.layout.Arrangement;

public final class tf {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final pf c = new VerticalArrangement(Arrangement.INSTANCE.getTop());
}
