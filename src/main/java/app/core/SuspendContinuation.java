/*
 * Resumption object for groupNotesByTag: it saves the result, sets the sign bit of label, then
 * calls the repository's method again with itself.
 */
package app.core;

public final class SuspendContinuation extends AbstractContinuation {
    public Object result;
    public int label;
    public final NoteRepository owner;

    public SuspendContinuation(NoteRepository noteRepository, AbstractContinuation completion) {
        super(completion);
        this.owner = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.groupNotesByTag(this);
    }
}
