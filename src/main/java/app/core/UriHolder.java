// The update check's result as the update dialog's install click gets it (ScreenLambda 11, CalendarActionTask case 21): UpdateStatus is one.
package app.core;

public interface UriHolder {
}
