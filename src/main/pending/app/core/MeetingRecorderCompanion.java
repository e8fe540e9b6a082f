// MeetingRecorderService's companion: the "recording" notification channel and the actions sent to the service.
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import ru.solvonia.gosha.audio.MeetingRecorderService;

public final class MeetingRecorderCompanion {
    /** Creates the quiet "recording" channel the service posts on; creating it again changes nothing. */
    public static void prepare(Context context) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("recording", "Запись встреч", NotificationManager.IMPORTANCE_LOW));
    }

    /** Sends start, pause, resume, finish or discard to the service; start brings it into the foreground. */
    public static void sendAction(Context context, String action) {
        Intent intent = new Intent(context, MeetingRecorderService.class).setAction(action);
        if (action.equals("start")) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
