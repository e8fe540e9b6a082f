// The update check's result as the update dialog's install click gets it (ScreenLambda 11, CalendarActionTask case 21): UpdateStatus is one;
// UriHolderImpl (ResolvedUri) is the one with a download.
package app.core;

/**
 * A marker type with no members, so any class may implement it.
 */
public interface UriHolder {
}
