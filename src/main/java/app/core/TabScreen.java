// The tab frame's calendar tab: another name for CalendarTab.CalendarContent.
package app.core;

public final class TabScreen {
    public static void render(DiaryViewModel vm, Editor composer, int changed) {
        CalendarTab.CalendarContent(vm, composer, changed);
    }
}
