// The tab frame's calendar tab: another name for CalendarScreen2.CalendarContent.
package app.core;

public final class TabScreen {
    public static void render(DiaryViewModel vm, Editor composer, int changed) {
        CalendarScreen2.CalendarContent(vm, composer, changed);
    }
}
