// An update check's result that offers a download: the update (its url) as CalendarActionTask case 21 opens it.
package app.core;

/**
 * Subclasses must pass the UpdateInfo, which stays fixed for the object's whole life.
 */
public abstract class UriHolderImpl implements ResolvedUri {
    public final UpdateInfo holder;

    protected UriHolderImpl(UpdateInfo holder) {
        this.holder = holder;
    }
}
