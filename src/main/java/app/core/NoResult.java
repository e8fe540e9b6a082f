// Kotlin's Unit under the name ActionTask returns it by (UnitValue, Done).
package app.core;

public final class NoResult {
    /**
     * The same object as Unit.INSTANCE, so identity checks against Unit hold.
     */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoResult() {
    }
}
