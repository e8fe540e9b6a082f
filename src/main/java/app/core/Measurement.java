package app.core;

/** The built material icon, kept after its first use (the icons library's cache field). */
public final class Measurement {
    public static ImageVector deleteOutlineIcon;

    private Measurement() {
    }
}
