// The event report dialog's dismiss: nothing while a report is being sent; otherwise a running recording is dropped, then back.
package app.core;

import androidx.compose.runtime.MutableState;

import java.io.File;

import kotlin.Unit;

public class DismissAction implements ClickAction {
    public final ClickAction onBack;
    public final MutableState showDialog;
    public final MutableState busy;
    public final MutableState file;

    public DismissAction(ClickAction onBack, MutableState showDialog, MutableState busy, MutableState file) {
        this.onBack = onBack;
        this.showDialog = showDialog;
        this.busy = busy;
        this.file = file;
    }

    @Override
    public Object run() {
        // While busy holds true the click does nothing, so the dialog stays open and the recording
        // survives until the send finishes.
        if ((Boolean) busy.getValue()) return Unit.INSTANCE;
        showDialog.setValue(false);
        File recorded = (File) file.getValue();
        // File.delete reports a missing file by returning false rather than throwing, so
        // dismissing after the file is gone still reaches onBack.
        if (recorded != null) recorded.delete();
        onBack.run();
        return Unit.INSTANCE;
    }
}
