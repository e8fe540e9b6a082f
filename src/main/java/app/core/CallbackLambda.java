// "Выгрузить мои заметки" on the access-blocked panel (kind 0): starts the export launcher with the file's name.
package app.core;

import kotlin.Unit;

public class CallbackLambda implements ClickAction {
    public final PermissionCallback exporter;
    public final byte kind;

    public CallbackLambda(PermissionCallback exporter, byte kind) {
        this.exporter = exporter;
        this.kind = kind;
    }

    @Override
    public Object run() {
        exporter.launch("notes.md");
        return Unit.INSTANCE;
    }
}
