/*
 * Checks the two notifications the cloud client raises in a started GoshaApp with a local
 * CloudServer: a reply to sent feedback, delivered by an hourly alarm, and a new-version notice
 * brought by ping. Kotlin suspend functions are called from Java by passing them the Continuation
 * that runBlocking provides, through call. Results that arrive on other threads are polled with
 * awaitTrue, which also idles the main looper. Each check reads the posted notification by its id,
 * 7101 for the reply and 7201 for the update, and the first Inbox entry.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.solvonia.gosha.GoshaApp;
import ru.solvonia.gosha.data.Inbox;
import ru.solvonia.gosha.data.cloud.FeedbackReceiver;
import standin.CloudServer;

/** The cloud's notifications as GoshaApp wires them: the hourly reply check and the update notice. */
@RunWith(RobolectricTestRunner.class)
public class CloudNotificationsTest {
    private CloudServer server;
    private GoshaApp app;
    private NotificationManager notifications;

    /**
     * A Java lambda shape for a suspend call: it takes the continuation and returns either the
     * result or the suspension marker, which runBlocking then waits out.
     */
    interface Suspend {
        Object run(Continuation<Object> continuation);
    }

    @Before
    public void setUp() throws Exception {
        server = CloudServer.start();
        app = (GoshaApp) RuntimeEnvironment.getApplication();
        // Granted before onCreate, so the app is allowed to post its notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = app.getSystemService(NotificationManager.class);
        // The app starts once the stand-ins answer (its HTTP client trusts them from then on).
        app.onCreate();
    }

    private static Object call(Suspend block) throws InterruptedException {
        // Blocks this thread until the suspend call finishes and returns its value; an exception
        // from the call is rethrown here.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.run(continuation));
    }

    private static void awaitTrue(BooleanSupplier done) throws InterruptedException {
        // At most 200 tries 50 ms apart, about 10 s, and the check is made once more afterwards so
        // that a late success still passes.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void anAwaitedReplyArmsTheHourlyCheckWhichPostsTheReplyWithAnInboxEntry() throws Exception {
        // A successful send returns null.
        assertNull(call(c -> app.getCloud().sendFeedback("question", "Как экспортировать заметки?", "", "", c)));
        // CloudServer now holds a reply for this install.
        server.reply(app.getCloud().getInstallId(), "Меню заметки → Экспорт");
        // The next start arms the alarm while the reply is awaited.
        app.onCreate();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The start sets the event-report alarms too.
        java.util.function.Supplier<ShadowAlarmManager.ScheduledAlarm> feedback = () -> alarms.getScheduledAlarms().stream()
                .filter(a -> new ComponentName(app, FeedbackReceiver.class).equals(shadowOf(a.operation).getSavedIntent().getComponent())).findFirst().orElse(null);
        // feedback is evaluated anew on each call and gives null once no alarm targets
        // FeedbackReceiver, so it also tells later that the alarm was cancelled.
        ShadowAlarmManager.ScheduledAlarm alarm = feedback.get();
        // The alarm repeats every hour.
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval);

        // Firing the PendingIntent by hand runs the check without waiting an hour.
        alarm.operation.send();
        // The handler posts, adds the inbox entry, stops awaiting and cancels the alarm, in that order.
        awaitTrue(() -> feedback.get() == null);
        // The reply is posted under id 7101 on the feedback channel.
        Notification reply = shadowOf(notifications).getNotification(7101);
        assertEquals("feedback", reply.getChannelId());
        assertEquals("⬠ Ответ разработчика", reply.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The reply is the first inbox entry, and it is unread.
        Inbox.Item entry = app.getInbox().items.getValue().get(0);
        assertEquals("reply", entry.kind);
        assertFalse(entry.read);
        // After the reply arrives, the app no longer awaits one.
        assertFalse(app.getCloud().isAwaitingReply());
    }

    @Test
    public void aNewerVersionIsPostedOnceOnTheUpdatesChannelWithAnInboxEntry() throws Exception {
        server.offerUpdate(24, "0.11.0", "Заметки по встречам", "https://app-server.example/referent/apk");
        // ping reports true.
        assertTrue((Boolean) call(c -> app.getCloud().ping(c)));
        // onCreate's own scheduled ping may be the one that brings the update.
        awaitTrue(() -> shadowOf(notifications).getNotification(7201) != null && !app.getInbox().items.getValue().isEmpty());
        Notification update = shadowOf(notifications).getNotification(7201);
        assertEquals("updates", update.getChannelId());
        assertEquals("⬠ Вышла версия 0.11.0", update.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Inbox.Item entry = app.getInbox().items.getValue().get(0);
        assertEquals("update", entry.kind);
        // The update's inbox entry uses the download address as its id.
        assertEquals("https://app-server.example/referent/apk", entry.id);

        // With every notification cleared, a second ping with the same offer posts nothing new.
        notifications.cancelAll();
        call(c -> app.getCloud().ping(c));
        assertNull(shadowOf(notifications).getNotification(7201));
    }
}
