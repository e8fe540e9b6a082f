package app.core;

/** Compose's empty Modifier (Modifier.Companion) under the files' names; also a name of the Modifier type (yk1 is one). */
public interface DefaultValues extends UiModifier {
    yk1 base = UiModifier.emptyArray;
    yk1 INSTANCE = UiModifier.emptyArray;
    yk1 instance = UiModifier.emptyArray;
    yk1 NONE = UiModifier.emptyArray;
    yk1 DEFAULT = UiModifier.emptyArray;
    yk1 defaultModifier = UiModifier.emptyArray;
    yk1 modifier = UiModifier.emptyArray;
}
