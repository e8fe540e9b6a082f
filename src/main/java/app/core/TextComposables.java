/*
 * Adapts Material3 text calls to the app's wrapper types. Text forwards every argument to the
 * inherited AppText text method unchanged, so the caller's three mask words must already follow
 * that method's layout. render converts the app's function wrappers into the arguments that
 * Material3's CommonDecorationBox takes for an outlined field. It turns the text into a String,
 * adapts the label to a two-argument composable and fixes the visual transformation to none.
 * markChanged hands a flags word to ChangeFlags.update and returns its result.
 */
package app.core;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.internal.TextFieldType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function2;

/** Another name for AppText (Material3 Text); render is Material3's text-field decoration box, markChanged updateChangedFlags. */
public class TextComposables extends AppText {
    /**
     * Nothing is checked or defaulted here; every argument, the three mask words included, reaches
     * text in the same order.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * Material3's CommonDecorationBox as ComposedText restarts it (the outlined field's, the app's only kind). Material3 1.3.1
     * takes the text already transformed (VisualTransformation.None), has no label position and calls the label without
     * a scope; prefix, suffix and supporting text are not given. The changed bits are laid out for the newer signature:
     * only the force bit is passed on.
     */
    public static void render(CharSequence text, SuspendFunction innerTextField, ParagraphSpec labelPosition, TernaryFunction label,
            SuspendFunction placeholder, SuspendFunction leadingIcon, SuspendFunction trailingIcon, boolean singleLine, boolean enabled,
            boolean isError, ValueProvider interactionSource, LayoutHint contentPadding, TextFieldColors colors, ContentBlock container,
            Composer composer, int changed, int changed1) {
        // The box calls its label with (Composer, changed), while the app's label takes a scope
        // first, so null fills that slot; a null label stays null instead of becoming an empty
        // lambda.
        Function2 scopedLabel = label == null ? null : (c, ch) -> label.invoke(null, c, ch);
        // Example: changed = 0x0B reaches the box as 1, changed1 is never forwarded, and the last
        // two mask words are always 0.
        TextFieldImplKt.CommonDecorationBox(TextFieldType.Outlined, text.toString(), innerTextField, VisualTransformation.Companion.getNone(),
                scopedLabel, placeholder, leadingIcon, trailingIcon, null, null, null, singleLine, enabled, isError, interactionSource,
                contentPadding, colors, container, composer, changed & 1, 0, 0);
    }

    public static int markChanged(int flags) {
        return ChangeFlags.update(flags);
    }
}
