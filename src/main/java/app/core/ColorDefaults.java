package app.core;

/** Compose's Color.Black (as a packed colour) under the name the icon code gives it. */
public class ColorDefaults extends ColorConstants {
    public static final long defaultColor = black;
}
