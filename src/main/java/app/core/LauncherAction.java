// "Выгрузить заметки" (kind 4): the document launcher asks where to save notes.md (the export itself is the launcher's result, NotesExport).
package app.core;

import kotlin.Unit;

public class LauncherAction implements ClickAction {
    public final PermissionCallback launcher;
    public final byte kind;

    public LauncherAction(PermissionCallback launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // The suggested name is fixed, so every press offers notes.md whatever the kind, and run
        // returns as soon as launch does.
        launcher.launch("notes.md");
        return Unit.INSTANCE;
    }
}
