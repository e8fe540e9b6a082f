package app.core;

/** Another name for ColorTokens (the app's colours); defaultFill is the icons' path fill, black. */
public final class Colors extends ColorTokens {
    public static final long defaultFill = 0xFF000000L << 32;
}
