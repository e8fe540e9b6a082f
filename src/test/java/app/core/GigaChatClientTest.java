/*
 * Drives GigaChatClient.chat against a GigaChatServer started fresh for each test, with the key
 * read through Secrets and the scope through AppSettings. The server counts requests per method
 * and path in requests, which the tests use to check how often the client authorises and retries.
 * Each failure path must end in a GigaChatAuthException whose message is meant for the user.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.GigaChatServer;

/** GigaChatClient as the app builds it (key from Secrets, scope from AppSettings) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GigaChatClientTest {
    private GigaChatServer server;
    private Secrets secrets;
    private GigaChatClient client;

    @Before
    public void setUp() throws Exception {
        server = GigaChatServer.start();
        Application app = RuntimeEnvironment.getApplication();
        secrets = new Secrets(app);
        AppSettings settings = new AppSettings(app);
        secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0");
        // Key and scope are suppliers read when a request is made, so clearing the prefs after
        // construction in the keyless test still leaves the client without a key.
        client = new GigaChatClient(() -> secrets.getGigaBasicKey(), settings::getGigaScope);
    }

    private String ask(String text) throws Exception {
        List messages = List.of(ToolRegistry.INSTANCE.message("user", text, null, List.of()));
        // runBlocking turns the suspend chat call into a blocking call for this helper; the lambda
        // passes the coroutine's continuation through.
        JsonObject reply = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> client.chat("GigaChat-2-Max", messages, null, 0.5, cont));
        return MessageKt.contentOf(reply);
    }

    @Test
    public void aRejectedTokenIsRenewedOnce() throws Exception {
        ask("Привет");
        server.expireTokens();
        assertEquals("Вы написали: «Ещё раз»", ask("Ещё раз"));
        // Two authorisations: the first token, then exactly one renewal after the server expired
        // it.
        assertEquals(Integer.valueOf(2), server.requests.get("POST /api/v2/oauth"));
    }

    @Test
    public void aBusyServerIsRetriedThenGivenUpWithItsMessage() throws Exception {
        // Three busy answers are queued; the client stops after its third attempt and reports the
        // refusal.
        server.failNext(429, 429, 429);
        try {
            ask("Привет");
            fail();
        } catch (GigaChatAuthException e) {
            assertTrue(e.getMessage().startsWith("GigaChat ещё обрабатывает предыдущий запрос"));
        }
        assertEquals(Integer.valueOf(3), server.requests.get("POST /api/v1/chat/completions"));
    }

    @Test
    public void aKeyRefusedAtAuthorisationFailsAtOnceWithItsMessage() throws Exception {
        client = new GigaChatClient(() -> secrets.getGigaBasicKey(), () -> "WRONG_SCOPE");
        try {
            ask("Привет");
            fail();
        } catch (GigaChatAuthException e) {
            assertTrue(e.getMessage().startsWith("GigaChat отклонил ключ (401)"));
        }
        // A 401 at authorisation is not retried, so only one OAuth request is made.
        assertEquals(Integer.valueOf(1), server.requests.get("POST /api/v2/oauth"));
    }

    @Test
    public void withoutAKeyTheCallFailsWithItsMessage() throws Exception {
        secrets.prefs.edit().clear().commit();
        try {
            ask("Привет");
            fail();
        } catch (GigaChatAuthException e) {
            assertTrue(e.getMessage().startsWith("Не задан ключ GigaChat"));
        }
    }
}
