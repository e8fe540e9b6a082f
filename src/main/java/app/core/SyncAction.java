/*
 * Deletes one note from a NotesViewModel, using the id carried by the NoteRef, and returns Unit.
 * Mode 0 and every other mode value take the same path.
 */
package app.core;

import kotlin.Unit;

public final class SyncAction implements ClickAction {
    public final byte mode;
    public final NotesViewModel target;
    public final NoteRef request;

    public SyncAction(NotesViewModel component, NoteRef noteRef, byte b) {
        this.mode = b;
        this.target = component;
        this.request = noteRef;
    }

    @Override
    public final Object run() {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        NoteRef noteRef = this.request;
        switch (b) {
            case 0:
                // Both branches call deleteNote with noteRef.id.
                this.target.deleteNote(noteRef.id);
                return unit;
            default:
                long j = noteRef.id;
                NotesViewModel component = this.target;
                component.deleteNote(j);
                return unit;
        }
    }
}
