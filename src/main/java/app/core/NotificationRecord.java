/*
 * A record that holds what one queued notification needs. All three fields are final and are set
 * once in the constructor, so the record keeps the package, id and notification it was given.
 */
package app.core;

import android.app.Notification;

/** A notification queued for the side channel (NotificationManagerCompat's NotifyTask): package, id and notification. */
public final class NotificationRecord {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public NotificationRecord(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
