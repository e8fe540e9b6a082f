/*
 * Shows notifications from the main thread. A Message whose obj is a NotificationRecord is handled
 * by passing the record's id and notification to NotificationManagerCompat.notify.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

/** NotificationManagerCompat's side-channel manager: a queued record is handed to AndroidX's NotificationManagerCompat, which sends it to the side-channel services. */
public final class SideChannelWorker {
    public final Handler handler;

    public SideChannelWorker(Context context) {
        // Fetched once and captured by the callback, so every message reuses the same manager.
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Every message counts as handled; an obj that is not a NotificationRecord throws
        // ClassCastException.
        handler = new Handler(Looper.getMainLooper(), message -> {
            NotificationRecord record = (NotificationRecord) message.obj;
            manager.notify(record.id, record.notification);
            return true;
        });
    }
}
