// MeetingRecorderService's companion: the "recording" notification channel and the actions sent to the service.
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

public final class MeetingRecorderCompanion {
    /** Creates the quiet "recording" channel the service posts on (at app start and at each start); creating it again changes nothing. */
    public static void prepare(Context context) {
        // NotificationChannel needs Android 8 (API 26) or later; the first argument is the channel
        // id and the second the name shown in system settings.
        context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("recording", "Запись встреч", NotificationManager.IMPORTANCE_LOW));
    }

    /** Sends start, pause, resume, finish or discard to the service; start brings it into the foreground. */
    public static void sendAction(Context context, String action) {
        // The service by name: the app's start (GoshaApp) reaches this class without the service's.
        Intent intent = new Intent().setClassName(context, "ru.solvonia.gosha.audio.MeetingRecorderService").setAction(action);
        // A null action throws NullPointerException here; every string other than "start" goes
        // through startService.
        if (action.equals("start")) {
            // On Android 8 and later the service must call startForeground within a few seconds of
            // this, or the system raises an error.
            context.startForegroundService(intent);
        } else {
            // On Android 8 and later, a plain startService can be refused with
            // IllegalStateException while the app counts as in the background.
            context.startService(intent);
        }
    }
}
