/*
 * Captured set of text-field arguments that replays a TextComposables.render call when invoked
 * with a composer and a change value. The constructor only stores its sixteen arguments. invoke
 * casts the composer to Editor, derives two change values from maxLines and minLines, passes every
 * other field through unchanged, and returns Unit.
 */
package app.core;

import androidx.compose.material3.TextFieldColors;
import kotlin.Unit;

public final class ComposedText implements SuspendFunction {
    public final CharSequence text;
    public final SuspendFunction prefix;
    public final ParagraphSpec paragraphStyle;
    public final TernaryFunction clickHandler;
    public final SuspendFunction leadingIcon;
    public final SuspendFunction trailingIcon;
    public final SuspendFunction trailingAction;
    public final boolean isClickable;
    public final boolean isEnabled;
    public final boolean isSelectable;
    public final ValueProvider densityScope;
    public final LayoutHint layoutHint;
    public final TextFieldColors textMeasure;
    public final ContentBlock boxConstraints;
    public final int maxLines;
    public final int minLines;

    public ComposedText(
            CharSequence text,
            SuspendFunction prefix,
            ParagraphSpec paragraphStyle,
            TernaryFunction clickHandler,
            SuspendFunction leadingIcon,
            SuspendFunction trailingIcon,
            SuspendFunction trailingAction,
            boolean isClickable,
            boolean isEnabled,
            boolean isSelectable,
            ValueProvider densityScope,
            LayoutHint layoutHint,
            TextFieldColors textMeasure,
            ContentBlock boxConstraints,
            int maxLines,
            int minLines
    ) {
        this.text = text;
        this.prefix = prefix;
        this.paragraphStyle = paragraphStyle;
        this.clickHandler = clickHandler;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.trailingAction = trailingAction;
        this.isClickable = isClickable;
        this.isEnabled = isEnabled;
        this.isSelectable = isSelectable;
        this.densityScope = densityScope;
        this.layoutHint = layoutHint;
        this.textMeasure = textMeasure;
        this.boxConstraints = boxConstraints;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer must be an Editor; any other type throws a ClassCastException.
        Editor editor = (Editor) composer;

        ((Integer) changed).getClass();
        // Sets the lowest bit of maxLines before it goes to markChanged. A maxLines of 4 becomes
        // 5, while 5 stays 5.
        int xChanged = TextComposables.markChanged(maxLines | 1);
        // minLines goes to markChanged as it is, with no bit forced.
        int yChanged = TextComposables.markChanged(minLines);

        // The argument order here must match the parameter order of render; the editor and the two
        // change values come last.
        TextComposables.render(
                text,
                prefix,
                paragraphStyle,
                clickHandler,
                leadingIcon,
                trailingIcon,
                trailingAction,
                isClickable,
                isEnabled,
                isSelectable,
                densityScope,
                layoutHint,
                textMeasure,
                boxConstraints,
                editor,
                xChanged,
                yChanged
        );

        // Returns Unit to satisfy the function contract; nothing from render is passed back.
        return Unit.INSTANCE;
    }
}
