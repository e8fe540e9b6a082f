/*
 * Exercises LicenseRepository against a CloudServer that records each ping body in pings and can
 * be told to mark an install paid, reply to feedback, offer updates or enable b24. Java calls the
 * repository's suspend methods through call, which runs a Suspend lambda under runBlocking and
 * returns the resolved value as an Object for the test to cast. StandIns.serve replaces the host's
 * handler where a test needs to count requests or force answers.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.CloudServer;
import standin.StandIns;

/** The cloud repository built as GoshaApp builds it (the app, its settings) against the cloud server stand-in, which never grants access. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseRepositoryTest {
    private CloudServer server;
    private Application app;
    private AppSettings settings;
    private LicenseRepository cloud;

    /**
     * Lets a Java lambda act as a Kotlin suspend call by taking the continuation that runBlocking
     * supplies.
     */
    interface Suspend {
        Object run(Continuation<Object> continuation);
    }

    @Before
    public void setUp() throws Exception {
        server = CloudServer.start();
        app = RuntimeEnvironment.getApplication();
        settings = new AppSettings(app);
        cloud = new LicenseRepository(app, settings);
    }

    private static Object call(Suspend block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.run(continuation));
    }

    /**
     * Returns the most recent ping body; it fails with an index error if no ping has been recorded
     * yet.
     */
    private JSONObject lastPing() {
        return server.pings.get(server.pings.size() - 1);
    }

    @Test
    public void anInviteCodeIsRefusedWithTheServersMessageAndAShortOneBeforeAnyRequest() throws Exception {
        int[] requests = {0};
        // Wraps the server's handler to count every request, which proves the short code never
        // left the device.
        StandIns.serve("app-server.example", request -> {
            requests[0]++;
            return server.handle(request);
        });
        assertEquals("Введите код целиком, например REF-7K2M-QX", call(c -> cloud.activate(" ref 7k ", c)));
        assertEquals(0, requests[0]);
        // A code in lower case with a space instead of a dash passes the local check. The server
        // refuses it after one request, and no code is stored.
        assertEquals("Код не принят", call(c -> cloud.activate("ref-7k2m qx", c)));
        assertEquals(1, requests[0]);
        assertEquals("", cloud.getCode());
    }

    @Test
    public void theScheduledCheckStoresTheGateAndOnlyAPaidInstallIsPremium() throws Exception {
        // The first scheduled check pings the server and stores the gate.
        call(c -> cloud.checkOnSchedule(false, c));
        CloudState state = cloud.getState().getValue();
        assertEquals(Access.NEED_CODE, state.access);
        assertEquals("Приложение сейчас работает по приглашениям. Введите код приглашения.", state.message);
        assertEquals("free", state.sub.state);
        assertFalse(state.premium);
        // Within check_every_h the scheduled check does not ask again; the next start reads the stored gate.
        call(c -> cloud.checkOnSchedule(false, c));
        assertEquals(1, server.pings.size());
        assertEquals(Access.NEED_CODE, new LicenseRepository(app, settings).getState().getValue().access);

        server.markPaid(cloud.getInstallId());
        // Passing true asks again inside the interval, so the paid mark arrives at once.
        call(c -> cloud.checkOnSchedule(true, c));
        assertEquals("active", cloud.getState().getValue().sub.state);
        assertTrue(cloud.getState().getValue().premium);
        // Premium comes from the subscription alone and leaves the invite gate closed.
        assertEquals(Access.NEED_CODE, cloud.getState().getValue().access);
    }

    @Test
    public void feedbackIsSentListedAndDeletedAndAReplyIsReportedUnread() throws Exception {
        List<Integer> unread = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        cloud.setOnFeedbackUnread(count -> {
            unread.add(count);
            return Unit.INSTANCE;
        });
        // A null result means the message was accepted.
        assertNull(call(c -> cloud.sendFeedback("bug", "Не сохраняется заметка", "", "", c)));
        assertTrue(cloud.isAwaitingReply());
        List<FeedbackMessage> sent = (List<FeedbackMessage>) call(c -> cloud.listFeedback(c));
        assertEquals(1, sent.size());
        // The user's own message is not fromOwner; the server's reply is.
        assertFalse(sent.get(0).fromOwner);

        server.reply(cloud.getInstallId(), "Исправили в 0.10.2");
        call(c -> cloud.ping(c));
        // The reply reaches the device through ping, which reports one unread message through the
        // callback.
        assertEquals(List.of(1), unread);
        List<FeedbackMessage> conversation = (List<FeedbackMessage>) call(c -> cloud.listFeedback(c));
        assertEquals(2, conversation.size());
        assertTrue(conversation.get(1).fromOwner);

        // Deleting returns true, clears the awaiting flag and empties the conversation.
        assertTrue((Boolean) call(c -> cloud.deleteFeedback(c)));
        assertFalse(cloud.isAwaitingReply());
        assertEquals(0, ((List<?>) call(c -> cloud.listFeedback(c))).size());
    }

    @Test
    public void anUpdateFromTheAppsOwnLinkIsReportedOnceAndOneFromAnotherLinkIsIgnored() throws Exception {
        List<UpdateInfo> offered = new ArrayList<>();
        cloud.setOnUpdateAvailable(update -> {
            offered.add(update);
            return Unit.INSTANCE;
        });
        // Offers version code 24 at a link on the app's own server host.
        server.offerUpdate(24, "0.11.0", "Заметки по встречам", "https://app-server.example/referent/apk");
        UpdateStatus check = (UpdateStatus) call(c -> cloud.fetchUpdateState(c));
        assertEquals("0.11.0", ((UpdateAvailable) check).info.vn);
        call(c -> cloud.ping(c));
        // Across the fetch and the ping, the callback fired exactly once.
        assertEquals(1, offered.size());

        server.offerUpdate(25, "0.12.0", "", "https://mirror.example/referent/apk");
        // An offer whose link points at another host counts as up to date and fires no callback.
        assertSame(UpToDate.INSTANCE, call(c -> cloud.fetchUpdateState(c)));
        assertEquals(1, offered.size());
    }

    @Test
    public void usageCountersGoWithPingOnlyWhenStatsAreEnabled() throws Exception {
        cloud.recordEvent(StatEvent.VOICE);
        cloud.recordEvent(StatEvent.VOICE);
        cloud.recordEvent(StatEvent.NOTES);
        call(c -> cloud.ping(c));
        // Counters are grouped per day under today's ISO date. A counter that was never recorded,
        // such as meetings, is still sent as 0.
        JSONObject today = lastPing().getJSONObject("days").getJSONObject(LocalDate.now().toString());
        assertEquals(2, today.getInt("voice"));
        assertEquals(1, today.getInt("notes"));
        assertEquals(0, today.getInt("meetings"));

        // Turning stats_enabled off in the shared prefs drops both the day counters and persona
        // from the next ping.
        settings.prefs.edit().putBoolean("stats_enabled", false).commit();
        call(c -> cloud.ping(c));
        assertFalse(lastPing().has("days"));
        assertFalse(lastPing().has("persona"));
    }

    @Test
    public void aTaskIsCreatedOnlyWhenTheServerEnablesBitrix24ForTheInstall() throws Exception {
        TaskResult refused = (TaskResult) call(c -> cloud.createTask("ООО Ромашка", "Перезвонить по договору", "Иванов", c));
        // Before the server enables b24 for this install, createTask answers with ok false and a
        // refusal text.
        assertFalse(refused.ok);
        assertEquals("Нет доступа к Битрикс24 для этой установки", refused.text);

        server.enableB24(cloud.getInstallId());
        // The enablement reaches the repository through this ping, which sets state.b24.
        call(c -> cloud.ping(c));
        assertTrue(cloud.getState().getValue().b24);
        TaskResult created = (TaskResult) call(c -> cloud.createTask("ООО Ромашка", "Перезвонить по договору", "Иванов", c));
        assertTrue(created.ok);
        // The confirmation text carries the task id, the assignee and a review deadline of
        // tomorrow; the url is built from the same id.
        assertEquals("Задача #" + created.id + " создана → Иванов, срок разбора " + LocalDate.now().plusDays(1), created.text);
        assertEquals("https://app-server.example/b24/task/" + created.id, created.url);
        assertEquals("ООО Ромашка", server.tasks.get(server.tasks.size() - 1).getString("title"));
    }

    @Test
    public void aFailedOrNonObjectAnswerCountsAsNoConnection() throws Exception {
        String noConnection = "Нет связи с сервером app-server.example. Проверьте интернет.";
        // A 503 with an object body and a 200 with a JSON array both count as no connection, and
        // ping then reports false.
        StandIns.serve("app-server.example", request -> StandIns.Response.json(503, "{}"));
        assertEquals(noConnection, call(c -> cloud.activate("REF-7K2M-QX", c)));
        StandIns.serve("app-server.example", request -> StandIns.Response.json(200, "[\"ok\"]"));
        assertEquals(noConnection, call(c -> cloud.activate("REF-7K2M-QX", c)));
        assertFalse((Boolean) call(c -> cloud.ping(c)));
    }
}
