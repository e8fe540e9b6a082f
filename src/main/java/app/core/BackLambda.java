// The events review's restart once its report shows (kind 7): another name for ReviewRestart.
package app.core;

public class BackLambda extends ReviewRestart {
    public BackLambda(ClickAction onBack, int changed, byte kind) {
        super(onBack, false, changed, kind);
    }
}
