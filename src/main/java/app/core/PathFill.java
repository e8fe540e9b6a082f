package app.core;

/** Another name for VectorDefaults (Compose's DefaultFillType). */
public class PathFill extends VectorDefaults {
    public static final int defaultType = fillType;
}
