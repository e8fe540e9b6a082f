// The add-event dialog's answer from EventLoader: null (added) closes the dialog, a message goes to the toast.
package app.core;

public final class ResultCallback {
    private final MutableValueState dialog;
    private final MutableValueState toast;

    public ResultCallback(MutableValueState dialog, MutableValueState toast, byte kind) {
        this.dialog = dialog;
        this.toast = toast;
    }

    /**
     * Null is the success signal, so the dialog closes and the toast is left as it was; any
     * non-null message keeps the dialog open and goes to the toast.
     */
    public final void onResult(String message) {
        if (message == null) {
            dialog.setValue(false);
        } else {
            toast.setValue(message);
        }
    }
}
