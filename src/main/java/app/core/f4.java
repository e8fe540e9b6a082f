// CalendarActionTask under its short name (ComposeHelpers.kt's ON_RESUME permission check kind 22, ConsentPageLambda's date pick kind 4); a click lambda (Lambda0).
package app.core;

/**
 * f4 adds no behaviour: its four arguments go to CalendarActionTask unchanged, and as a Lambda0 it
 * can stand where a click lambda is expected.
 */
public class f4 extends CalendarActionTask implements Lambda0 {
    public f4(Object firstArg, Object secondArg, Object thirdArg, byte state) {
        super(firstArg, secondArg, thirdArg, state);
    }
}
