package app.core;

/** A holder of static members; here the built material icon AutoAwesome, kept after its first use (the icons library's cache field). */
public final class Closeables {
    public static VectorIcon autoAwesome;

    private Closeables() {
    }
}
