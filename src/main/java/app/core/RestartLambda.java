// The inbox button's restart (kind 23): recomposes it with the same changed bits.
package app.core;


import kotlin.Unit;

public class RestartLambda implements SuspendFunction {
    public final int changed;
    public final byte kind;

    public RestartLambda(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets bit 0, which Compose treats as a forced recomposition, before
        // updateChangedFlags; for example, a changed of 6 enters the update as 7.
        VoiceScreens.InboxButton(ChangeFlags.updateChangedFlags(changed | 1), (Editor) composer);
        return Unit.INSTANCE;
    }
}
