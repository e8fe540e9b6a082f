// The empty Modifier (Modifier.Companion) under its short name: vk1.a is the one instance.
package app.core;

import androidx.compose.ui.Modifier;

public final class vk1 extends UiModifier.Wrapped {
    public static final vk1 a = new vk1();

    private vk1() {
        super(Modifier.Companion);
    }
}
