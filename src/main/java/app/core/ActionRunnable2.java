// ActionRunnable under the name the recorder and the referral screen give it.
package app.core;

public final class ActionRunnable2 extends ActionRunnable {
    public ActionRunnable2(Object first, Object second, byte kind) {
        super(first, second, kind);
    }
}
