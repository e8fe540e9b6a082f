/*
 * Holds the diary screen's state as observable holders created by StateFactory: the selected date,
 * the Monday of its week, the item list, the event set and the selected item. Changing the date
 * through setSelectedDate keeps the selected date and the week start in step and then calls
 * reload. reload launches a SuspendTask in the view model's coroutine scope.
 */
package app.core;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.time.LocalDate;

import ru.solvonia.gosha.GoshaApp;

public final class DiaryViewModel extends AndroidViewModel {

    public final GoshaApp app;

    public final MutableValue selectedDate;

    public final MutableValueState weekStart;

    public final MutableValue items;

    public final MutableValue events;

    public final MutableValueState selectedItem;

    public DiaryViewModel(Application application) {
        super(application);
        // The application must be a GoshaApp, or construction fails with a ClassCastException.
        this.app = (GoshaApp) application;
        this.selectedDate = StateFactory.create(LocalDate.now());
        LocalDate localDeriveWeekStartForThisDay = LocalDate.now();
        // ISO day numbers run from Monday as 1 to Sunday as 7, so a Sunday steps back six days and
        // a Monday steps back none, the same rule setSelectedDate uses.
        this.weekStart = StateFactory.create(localDeriveWeekStartForThisDay.minusDays((long) (localDeriveWeekStartForThisDay.getDayOfWeek().getValue() - 1)));
        this.items = StateFactory.create(EmptyListHolder.value);
        this.events = StateFactory.create(java.util.Collections.emptySet());
        this.selectedItem = StateFactory.create(null);
    }

    public final LocalDate getSelectedDate() {
        return (LocalDate) this.selectedDate.getValue();
    }

    public final void reload() {
        AppComposables.startCoroutineWithDefaults(UiHelpers.viewModelScope(this), null, new SuspendTask(this, null, (byte) 0), 3);
    }

    public final void setSelectedDate(LocalDate newDate) {
        this.selectedDate.setValue(newDate);
        // the week starts on Monday
        this.weekStart.setValue(newDate.minusDays((long) (newDate.getDayOfWeek().getValue() - 1)));
        reload();
    }
}
