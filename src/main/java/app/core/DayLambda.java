// The calendar's week strip's restart: recomposes it with the same changed bits.
package app.core;

import kotlin.Unit;

public final class DayLambda implements SuspendFunction {
    private final DiaryViewModel vm;
    private final int changed;

    public DayLambda(DiaryViewModel vm, int changed, byte kind) {
        this.vm = vm;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 0 of the captured flags marks this call as a forced recomposition before
        // updateChangedFlags adjusts them; for example captured 6 becomes 7 here.
        CalendarTab.DaysGrid(vm, (Editor) composer, ChangeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
