// A notification button without an icon: AndroidX's NotificationCompat.Action with a title and an intent.
package app.core;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public final class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(CharSequence title, PendingIntent intent) {
        // Passing 0 as the icon resource leaves the action with no icon, while the title and
        // intent go through unchanged.
        super(0, title, intent);
    }
}
