/*
 * Runs one of several app actions against the shared GoshaApp, chosen by the kind byte fixed at
 * construction. Kinds 0 and 3 save a persona request, kind 1 handles a developer reply, kind 2
 * announces a new release, and any other kind marks onboarding done. The reply and release
 * branches post a system notification only when the SDK is below Android 13 or POST_NOTIFICATIONS
 * is granted. They add an inbox entry either way.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Map;

import ru.solvonia.gosha.GoshaApp;
import ru.solvonia.gosha.MainActivity;
import ru.solvonia.gosha.R;
import ru.solvonia.gosha.data.cloud.FeedbackReceiver;
import kotlin.Unit;

/**
 * One class serves several callbacks, picked by kind. Every branch returns Unit.INSTANCE.
 */
public final class NotificationDispatcher implements Consumer {
    // Selects which callback this instance performs.
    public final byte kind;
    public final GoshaApp app;

    public NotificationDispatcher(GoshaApp app, byte kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        GoshaApp app = this.app;
        switch (b) {
            case 0:
                PersonaRequest persona = (PersonaRequest) obj;
                int i = GoshaApp.ZERO;
                // getClass() throws NullPointerException on a null argument, so savePersona never
                // receives null.
                persona.getClass();
                app.savePersona(persona);
                return unit;
            case 1:
                // The argument is the number of new replies; unboxing a null Integer throws before
                // anything is posted.
                int initialCapacity = (Integer) obj;
                int j = GoshaApp.ZERO;
                String tapToRead = "Нажмите, чтобы прочитать";
                // When the permission is missing on Android 13 and later, only the notification is
                // skipped. The inbox entry, preference reset and alarm cancel below still run.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || app.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(app, MainActivity.class);
                    intent.putExtra("open_tab", "feedback").addFlags(335544320);
                    // Request code 7103 keeps this PendingIntent apart from the 7102 broadcast
                    // cancelled below and the 7202 update intent.
                    PendingIntent openIntent = PendingIntent.getActivity(app, 7103, intent, 67108864 | 134217728);
                    NotificationBuilder feedbackBuilder = new NotificationBuilder(app, "feedback");
                    feedbackBuilder.notification.icon = R.drawable.ic_notification;
                    feedbackBuilder.color = -3166622;
                    feedbackBuilder.title = NotificationBuilder.clip("⬠ Ответ разработчика");
                    // Only a count above 1 gets the counted text. For 3 the count goes between the
                    // two phrases, while 1 or 0 shows the plain tap prompt.
                    feedbackBuilder.text = NotificationBuilder.clip(initialCapacity > 1 ? Strings.wrap(initialCapacity, "Новых ответов: ", " — нажмите, чтобы прочитать") : "Нажмите, чтобы прочитать");
                    feedbackBuilder.subText = NotificationBuilder.clip("Референт · ORBITA");
                    feedbackBuilder.contentIntent = openIntent;
                    feedbackBuilder.setFlag(16);
                    new NotificationHelper(app).notify(7101, feedbackBuilder.build());
                }
                // The inbox key is "reply:" plus the current epoch minute. At 120000 ms it is
                // "reply:2", so replies within one minute share a key. After this, await_reply is
                // reset to 0.
                app.getInbox().add("reply", "Ответ разработчика", initialCapacity > 1 ? MessageFormatter.withCount("Новых ответов: ", initialCapacity) : tapToRead, "reply:" + (System.currentTimeMillis() / 60000));
                ((SharedPreferences) app.getCloud().getPrefs()).edit().putLong("await_reply", 0L).apply();
                // PendingIntent matching uses the request code and intent, so this cancels only a
                // pending broadcast made with code 7102 for FeedbackReceiver.
                app.getSystemService(AlarmManager.class).cancel(PendingIntent.getBroadcast(app, 7102, new Intent(app, (Class<?>) FeedbackReceiver.class), 67108864 | 134217728));
                return unit;
            case 2:
                UpdateInfo release = (UpdateInfo) obj;
                int k = GoshaApp.ZERO;
                // The same null check as for a persona request: a null release throws here.
                release.getClass();
                String version = release.vn;
                String url = release.url;
                String notes = release.notes;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || app.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    // The release URL opens through a VIEW intent. Uri.parse does not check that
                    // it is well formed.
                    PendingIntent downloadIntent = PendingIntent.getActivity(app, 7202, new Intent("android.intent.action.VIEW", Uri.parse(url)), 67108864 | 134217728);
                    NotificationBuilder updateBuilder = new NotificationBuilder(app, "updates");
                    updateBuilder.notification.icon = R.drawable.ic_notification;
                    updateBuilder.color = -3166622;
                    updateBuilder.title = NotificationBuilder.clip("⬠ Вышла версия ".concat(version));
                    // Blank notes fall back to the tap prompt in the collapsed text. The expanded
                    // big text adds install instructions after the same text.
                    updateBuilder.text = NotificationBuilder.clip(StringUtils.isBlank(notes) ? "Нажмите, чтобы скачать обновление" : notes);
                    NotificationCompat.BigTextStyle dateTimeParseError = new NotificationCompat.BigTextStyle();
                    dateTimeParseError.bigText(NotificationBuilder.clip(String.valueOf(!StringUtils.isBlank(notes) ? notes : "Нажмите, чтобы скачать обновление") + "\n\nНажмите — скачается файл, откройте его и выберите «Обновить»."));
                    updateBuilder.setStyle(dateTimeParseError);
                    updateBuilder.subText = NotificationBuilder.clip("Референт · ORBITA");
                    updateBuilder.contentIntent = downloadIntent;
                    updateBuilder.setFlag(16);
                    new NotificationHelper(app).notify(7201, updateBuilder.build());
                }
                // The inbox stores the notes as given, even when blank, and uses the download URL
                // as the entry's last argument.
                app.getInbox().add("update", "Вышла версия ".concat(version), notes, url);
                return unit;
            case 3:
                PersonaRequest request = (PersonaRequest) obj;
                request.getClass();
                app.savePersona(request);
                return unit;
            // Any kind outside 0 to 3 ends up here. The argument must be a non-null Map, whose
            // contents are not read, before onboarded is set to true.
            default:
                ((Map) obj).getClass();
                app.getSettings().prefs.edit().putBoolean("onboarded", true).apply();
                return unit;
        }
    }
}
