// Android's Lifecycle.Event under its short name.
package app.core;

import androidx.lifecycle.Lifecycle;

public final class md1 {
    public static final Lifecycle.Event ON_RESUME = Lifecycle.Event.ON_RESUME;
}
