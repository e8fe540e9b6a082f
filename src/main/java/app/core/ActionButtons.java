/*
 * Adapts the files' wrapper types to Material3 Button and keeps AppText's text call reachable
 * under another name. render unwraps each spec to its real Compose value, puts null in the
 * interaction source slot, and turns the content block into the row lambda Button expects. create
 * passes every argument to text in the same order.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Another name for AppText (Material3 Text); render is Material3 Button. */
public class ActionButtons extends AppText {
    /**
     * Material3 Button as its restart lambda (DelegatingFunction 0) calls it: the interaction source is left out (always the default
     * there), the content is a lowered lambda of no argument, called in the button's row with the composer as its Editor.
     */
    public static void render(ClickAction onClick, UiModifier modifier, boolean enabled, ShapeSpec shape, ColorSpec colors, ElevationSpec elevation,
            PaddingSpec border, Decoration contentPadding, ContentBlock content, Editor composer, int changed, int defaults) {
        // A null wrapper passes null. The row lambda drops the row scope, wraps the row composer
        // as an Editor and keeps only the lowest bit of the row's change flags.
        androidx.compose.material3.ButtonKt.Button(onClick, UiModifier.real(modifier), enabled, shape, colors == null ? null : colors.real,
                elevation == null ? null : elevation.real, border == null ? null : border.real, contentPadding, null,
                (kotlin.jvm.functions.Function3) (row, rowComposer, rowChanged) -> content.render(Editor.of((Composer) rowComposer), (Integer) rowChanged & 1),
                composer, changed, defaults);
    }

    public static void create(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
