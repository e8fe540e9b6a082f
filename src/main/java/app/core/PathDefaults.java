package app.core;

/** Another name for VectorDefaults (Compose's DefaultFillType). */
public class PathDefaults extends VectorDefaults {
    public static final int defaultFillType = fillType;
}
