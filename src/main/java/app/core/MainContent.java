// The root composable lambda MainActivity hands to its ComposeHostView: MainScreen for the activity (kind 0 is the only kind made).
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.solvonia.gosha.MainActivity;

public final class MainContent implements Function2<Object, Object, Object> {
    /**
     * Held so every invocation passes the same activity to MainScreen.
     */
    private final MainActivity activity;

    public MainContent(MainActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer arrives as Object through Function2 and must be a Compose Composer, or this
        // cast throws ClassCastException.
        MainScreenKt.MainScreen(activity, (Composer) composer, 0);
        // A Kotlin Function2 must return a value, so the composable lambda returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
