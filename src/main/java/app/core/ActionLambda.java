// The "Удалить" (kind 3) and "Сохранить" clicks of UiStateAction kinds 2 and 5; no screen in the tree builds those kinds, so what they change is not known and the clicks only hold their arguments.
package app.core;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;

public class ActionLambda implements ClickAction {
    public final Object[] captured;

    public ActionLambda(CoroutineScope2 scope, MutableValue primary, GoshaApp app, Context context, MutableValue secondary, byte kind) {
        captured = new Object[]{scope, primary, app, context, secondary, kind};
    }

    public ActionLambda(ClickAction action, GoshaApp app, MutableValue primary, MutableValue secondary, State state) {
        captured = new Object[]{action, app, primary, secondary, state};
    }

    @Override
    public Object run() {
        return Unit.INSTANCE;
    }
}
