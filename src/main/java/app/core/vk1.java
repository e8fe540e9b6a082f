// The empty Modifier (Modifier.Companion) under its short name.
package app.core;

public final class vk1 {
    public static final yk1 a = UiModifier.emptyArray;
}
