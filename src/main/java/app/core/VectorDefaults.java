package app.core;

/** Compose's DefaultFillType (PathFillType.NonZero) under the files' names; PathDefaults and PathFill are other names for it. */
public class VectorDefaults {
    public static final int fillType = 0;
}
