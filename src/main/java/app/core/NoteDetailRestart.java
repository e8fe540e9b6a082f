/*
 * Stores every argument of one note detail call in final fields, so the same call can be made
 * again later with identical values. invoke takes the Editor and an Integer from its caller,
 * rebuilds the changed flags from the stored bits, and passes everything to
 * NoteScreens.drawNoteDetail in that function's order. Nothing is mutable, so new arguments need a
 * new instance.
 */
package app.core;

import kotlin.Unit;

/**
 * Recomposition callback that redraws the note detail with the captured arguments.
 */
public final class NoteDetailRestart implements SuspendFunction {
    public final ClickAction onDismiss;
    public final ClickAction onChange;
    public final Boolean selection;
    public final boolean enabled;
    public final UiModifier modifier;
    public final int flags;
    public final NoteRef note;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Parameters follow drawNoteDetail's order, not the field order above; keep the two in step
     * when either changes.
     */
    public NoteDetailRestart(NoteRef note, UiModifier modifier, int flags, Boolean selection, boolean enabled, ClickAction onDismiss, ClickAction onChange, int changedBits, int defaultBits) {
        this.note = note;
        this.modifier = modifier;
        this.flags = flags;
        this.selection = selection;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object editor, Object changed) {
        // The first argument must be an Editor, or the cast throws ClassCastException.
        Editor editorVal = (Editor)editor;
        ((Integer)changed).getClass();
        // The low bit is forced before the flags are updated. The Integer argument is only
        // null-checked.
        int changedFlags = ChangeFlags.updateChangedFlags(changedBits|1);
        // defaultBits is reused as stored, and a null selection is passed on unchanged.
        NoteScreens.drawNoteDetail(note, modifier, flags, selection, enabled, onDismiss, onChange, editorVal, changedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
