package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.room.Room;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.solvonia.gosha.data.notes.NotesDb;
import standin.CalDavServer;
import standin.GigaChatServer;

/**
 * The assistant (the chat turn, consult mode, transcription, balance, persona) wired as GoshaApp wires it: the model picked by the stored key (GigaChatClient with its
 * usage counted in Tokens and files read by VisionClient, else DemoChatModel), the notes repository on the
 * Room database, the calendar through ProviderDelegate (here CalDAV), against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssistantTest {
    private GigaChatServer server;
    private CalDavServer calDav;
    private Secrets secrets;
    private Tokens tokens;
    private NoteRepository notes;
    private AppSettings settings;
    private BalanceSource model;
    private ActionRouter router;

    @Before
    public void setUp() throws Exception {
        server = GigaChatServer.start();
        calDav = CalDavServer.start("gosha@yandex.ru", "app-password").addCalendar("events-1", "Мои события");
        Application app = RuntimeEnvironment.getApplication();
        settings = new AppSettings(app);
        secrets = new Secrets(app);
        secrets.save("gigachat_auth_key", "aWQ6c2VjcmV0");
        tokens = new Tokens(app);
        NotesDb db = Room.databaseBuilder(app, NotesDb.class, "notes.db").addMigrations(NotesDb.Companion.getMIGRATION_1_2()).build();
        notes = new NoteRepository(db.notesDao(), new File(app.getFilesDir(), "voice"), () -> { }, c -> Unit.INSTANCE);
        GigaChatClient client = new GigaChatClient(() -> secrets.getGigaBasicKey(), settings::getGigaScope);
        client.setUsageStore((usage, spent) -> {
            tokens.record(spent);
            return Unit.INSTANCE;
        });
        client.setVisionSource(() -> new VisionClient(() -> secrets.getGigaBasicKey(), settings));
        DemoChatModel demo = new DemoChatModel();
        model = () -> secrets.prefs.contains("gigachat_auth_key") ? client : demo;
        CalDavClient yandex = new CalDavClient(() -> new Pair<>("gosha@yandex.ru", "app-password"));
        router = new ActionRouter(model, settings, new ProviderDelegate(() -> yandex), notes,
                () -> true, () -> true, () -> ToolRegistry.INSTANCE.availableTools(app), () -> false, settings::getAllowExperimental);
    }

    private static Object run(Function1<Continuation, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @Test
    public void aMessageGetsTheModelsAnswerAndItsTokensAreCounted() throws Exception {
        AssistantReply reply = (AssistantReply) run(c -> router.send("Привет", c));
        assertEquals("Вы написали: «Привет»", reply.getText());
        assertTrue(tokens.getStateFlow().getValue().usedToday > 0);
        assertEquals(2, router.history.size());
    }

    @Test
    public void aNoteAtATimeIsCreatedByTheFunctionTheModelCalls() throws Exception {
        AssistantReply reply = (AssistantReply) run(c -> router.send("Сохрани заметку: купить молоко завтра в 10:00", c));
        List<?> all = (List<?>) run(c -> notes.getNotesSince(0L, c));
        assertEquals(1, all.size());
        NoteRef note = (NoteRef) all.get(0);
        assertEquals("Сохрани заметку: купить молоко", note.text);
        assertEquals(LocalDate.now().plusDays(1).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), (long) note.remindAt);
        assertTrue(reply.getText(), reply.getText().startsWith("Готово (add_note)") && reply.getText().contains("купить молоко"));
    }

    @Test
    public void aNoteNamedByItsNumberIsEditedByTheFunctionTheModelCalls() throws Exception {
        run(c -> notes.addNote("Купить молоко", null, null, "", "", c));
        run(c -> notes.addNote("Купить хлеб", null, null, "", "", c));
        AssistantReply reply = (AssistantReply) run(c -> router.send("Измени заметку 2: купить кефир", c));
        assertTrue(reply.getText(), reply.getText().startsWith("Готово (update_note)"));
        List<?> all = (List<?>) run(c -> notes.getNotesSince(0L, c));
        assertEquals(2, all.size());
        for (Object note : all) {
            assertEquals(((NoteRef) note).id == 2 ? "Измени заметку 2: купить кефир" : "Купить молоко", ((NoteRef) note).text);
        }
    }

    @Test
    public void aFunctionThatFailsSendsItsErrorBackToTheModel() throws Exception {
        AssistantReply reply = (AssistantReply) run(c -> router.send("Создай событие на 31.02 в 10:00", c));
        assertTrue(reply.getText(), reply.getText().startsWith("Готово (create_event): {\"error\":\"Не понял дату «31.02»"));
        assertTrue(calDav.events.isEmpty());
    }

    @Test
    public void withoutAKeyTheDemoModelAnswersAndTheEventIsCreatedHere() throws Exception {
        secrets.prefs.edit().clear().commit();
        AssistantReply reply = (AssistantReply) run(c -> router.send("Встреча с Петровым завтра в 15:00", c));
        assertTrue(reply.getText().startsWith("Готово — событие добавлено в календарь"));
        CalendarEvent event = (CalendarEvent) reply.getCards().get(0).getSecond();
        assertEquals("Встреча с Петровым", event.title);
        assertEquals(LocalDate.now().plusDays(1).atTime(15, 0), event.start.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime());
        assertEquals(1, calDav.events.size());
        assertEquals(null, server.requests.get("POST /api/v1/chat/completions"));
    }

    @Test
    public void anAudioFileIsUploadedTranscribedAndDeleted() throws Exception {
        byte[] audio = "Перенеси планёрку на пятницу".getBytes(StandardCharsets.UTF_8);
        String text = (String) run(c -> router.transcribe(audio, "voice.ogg", "audio/ogg", "Дословно расшифруй речь в аудио.", c));
        assertEquals("Перенеси планёрку на пятницу", text);
        assertEquals(Integer.valueOf(1), server.requests.get("POST /api/v1/files"));
        assertEquals(Integer.valueOf(1), server.requests.get("POST /api/v1/files/{id}/delete"));
    }

    @Test
    public void consultModeAnswersWithoutFunctions() throws Exception {
        ChatReplyService consult = new ChatReplyService(model, settings, () -> PersonaRequest.DEFAULT);
        String answer = (String) run(c -> consult.generateReply("Сохрани заметку: купить молоко", new java.util.ArrayList<>(), c));
        assertEquals("Вы написали: «Сохрани заметку: купить молоко»", answer);
    }

    @Test
    public void theStoredPersonaIsReadBackAndUnknownValuesFallBack() {
        settings.prefs.edit().putString("persona_name", "Гоша").putString("persona_gender", "Женский")
                .putString("persona_character", "нет такого").putString("persona_custom", "мягко").commit();
        assertEquals(new PersonaRequest("Гоша", Gender.FEMALE, PersonaCharacter.BUSINESS, "мягко"), settings.getPersona());
    }

    @Test
    public void theBalanceIsFetchedAsUsageValueEntries() throws Exception {
        List<?> balance = (List<?>) run(c -> model.fetchBalance(c));
        assertEquals("GigaChat-2:1000000", ((ObjectParser) balance.get(0)).format());
        assertEquals(3, balance.size());
    }
}
