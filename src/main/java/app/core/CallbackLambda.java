// "Выгрузить мои заметки" on the access-blocked panel (kind 0): starts the export launcher with the file's name, as LauncherAction does.
package app.core;

public class CallbackLambda extends LauncherAction {
    public CallbackLambda(PermissionCallback exporter, byte kind) {
        super(exporter, kind);
    }
}
