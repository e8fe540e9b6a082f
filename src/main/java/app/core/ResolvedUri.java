// The update check's result that has a download (ScreenLambda 11 offers "Установить" only for it): UriHolderImpl (UpdateAvailable) is one.
package app.core;

/**
 * Adds no members to UriHolder and only marks which results qualify.
 */
public interface ResolvedUri extends UriHolder {
}
