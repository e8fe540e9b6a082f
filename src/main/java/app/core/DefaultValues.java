package app.core;

/** Compose's empty Modifier (Modifier.Companion) under the files' names. */
public final class DefaultValues {
    public static final yk1 base = UiModifier.emptyArray;
    public static final yk1 INSTANCE = UiModifier.emptyArray;
    public static final yk1 instance = UiModifier.emptyArray;
    public static final yk1 NONE = UiModifier.emptyArray;
    public static final yk1 DEFAULT = UiModifier.emptyArray;
    public static final yk1 defaultModifier = UiModifier.emptyArray;
    public static final yk1 modifier = UiModifier.emptyArray;

    private DefaultValues() {
    }
}
