// A day of the calendar's week strip (kind 14): selects that day.
package app.core;

import java.time.LocalDate;
import kotlin.Unit;

public final class DayClickLambda implements ClickAction {
    private final DiaryViewModel vm;
    private final LocalDate date;

    public DayClickLambda(DiaryViewModel vm, LocalDate date, byte kind) {
        this.vm = vm;
        this.date = date;
    }

    @Override
    public Object run() {
        vm.setSelectedDate(date);
        return Unit.INSTANCE;
    }
}
