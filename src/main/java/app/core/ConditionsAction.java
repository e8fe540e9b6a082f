// "Условия GigaChat для физлиц": the first commit gives no address for these terms, so the click opens nothing.
package app.core;

import android.content.Context;
import kotlin.Unit;

public final class ConditionsAction implements ClickAction {
    /**
     * Both arguments are dropped, so every instance behaves the same.
     */
    public ConditionsAction(Object scope, Context context) {
    }

    @Override
    public Object run() {
        // Unit is the value every click action's run yields.
        return Unit.INSTANCE;
    }
}
