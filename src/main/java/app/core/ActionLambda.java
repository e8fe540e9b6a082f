// The calendar tab's day and week clicks (CalendarTab: 0 today, 1/2 the day before/after, 3/4 the week before/after, 5 reload
// on resume); and the "Удалить" (kind 3) and "Сохранить" clicks of UiStateAction kinds 2 and 5: no screen in the tree builds those
// kinds, so what they change is not known and those clicks only hold their arguments.
package app.core;

import android.content.Context;

import androidx.compose.runtime.State;

import java.time.LocalDate;

import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;
import kotlinx.coroutines.CoroutineScope;

public class ActionLambda implements ClickAction {
    /**
     * Holds the constructor arguments in the order given, with kind last where there is one.
     */
    public final Object[] captured;
    private final DiaryViewModel vm;
    private final byte kind;

    public ActionLambda(DiaryViewModel vm, byte kind) {
        captured = new Object[]{vm, kind};
        this.vm = vm;
        this.kind = kind;
    }

    /**
     * This constructor and the next leave vm null, so run changes nothing and only returns Unit.
     */
    public ActionLambda(CoroutineScope scope, MutableValue primary, GoshaApp app, Context context, MutableValue secondary, byte kind) {
        captured = new Object[]{scope, primary, app, context, secondary, kind};
        this.vm = null;
        this.kind = kind;
    }

    public ActionLambda(ClickAction action, GoshaApp app, MutableValue primary, MutableValue secondary, State state) {
        captured = new Object[]{action, app, primary, secondary, state};
        this.vm = null;
        this.kind = -1;
    }

    @Override
    public Object run() {
        if (vm != null) {
            // Read once before the switch; kind 0 ignores it and takes today from the system clock
            // in the default zone.
            LocalDate day = vm.getSelectedDate();
            // Day and week steps are relative to the selected date: from a Wednesday, kind 3
            // selects the Wednesday one week earlier.
            switch (kind) {
                case 0: vm.setSelectedDate(LocalDate.now()); break;
                case 1: vm.setSelectedDate(day.minusDays(1)); break;
                case 2: vm.setSelectedDate(day.plusDays(1)); break;
                case 3: vm.setSelectedDate(day.minusWeeks(1)); break;
                case 4: vm.setSelectedDate(day.plusWeeks(1)); break;
                // Every other kind, 5 included, reloads without changing the date.
                default: vm.reload();
            }
        }
        // Always returns Unit, whichever branch ran.
        return Unit.INSTANCE;
    }
}
