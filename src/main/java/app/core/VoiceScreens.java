/*
 * Draws the voice-note, inbox and event-review screens. Each keeps its state in remembered slots
 * and skips its body when the caller's change bits show nothing new. The voice screen wires a
 * recorder, a recording timer and a record/stop action to shared observable values. On stop,
 * saveAudioFile stores the recording and either starts a transcription task on the remembered
 * scope or asks the user to keep the audio. The inbox button counts unread items from the inbox
 * flow, and the review screen switches to a report view once a result is stored. Each screen ends
 * by registering a restart callback that carries its original arguments.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.io.File;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ru.solvonia.gosha.GoshaApp;
import ru.solvonia.gosha.data.Inbox;

public abstract class VoiceScreens {
  /**
   * Formats a date as the day number followed by the full month name in Russian.
   */
  public static final DateTimeFormatter dateFormatter;

  static {
    dateFormatter = DateTimeFormatter.ofPattern("d MMMM", Locale.forLanguageTag("ru"));
  }

  /**
   * In changed and dirty, event takes the lowest bit group and onBack the next one; each is marked
   * 4 or 32 when it changed and 2 or 16 when it did not.
   */
  public static final void VoiceSettingsScreen(ReportEvent event, ClickAction onBack, Editor composer, int changed) {
    // Throws NullPointerException when onBack is null; event gets no such check.
    onBack.getClass();
    composer.startRestartGroup(1832406519);
    int dirty = changed | (composer.changed(event) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16);

    // When neither argument changed, dirty & 0x13 is 2 | 16 = 18 and bit 0 is clear, so the body
    // can be skipped through skipToGroupEnd.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
      Context context = (Context) composer.consume(AndroidLocals.context);
      Context applicationContext = context.getApplicationContext();
      applicationContext.getClass();
      // The cast assumes the application object is the app's own Application subclass; any other
      // context throws ClassCastException.
      GoshaApp app = (GoshaApp) applicationContext;
      // These remember blocks take no key, so each stored value is matched by call order; adding,
      // removing or reordering one shifts every cast after it.
      Object remembered = composer.rememberedValue();
      Object empty = SlotMarkers.empty;
      if (remembered == empty) {
        remembered = Effects.rememberScope(composer);
        composer.updateRememberedValue(remembered);
      }

      TaskScope scope = (TaskScope) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = new AudioRecorder(context);
        composer.updateRememberedValue(remembered);
      }

      AudioRecorder audioFile = (AudioRecorder) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = StateFactory.mutableStateOf("");
        composer.updateRememberedValue(remembered);
      }

      ObservableValue text = (ObservableValue) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(remembered);
      }

      ObservableValue showDialog = (ObservableValue) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = new LongState(0L);
        composer.updateRememberedValue(remembered);
      }

      LongState recordStart = (LongState) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = new LongState(0L);
        composer.updateRememberedValue(remembered);
      }

      LongState recordElapsed = (LongState) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(remembered);
      }

      ObservableValue busy = (ObservableValue) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        // The initial save-audio flag is true when the stored mode is both or audio. Any other
        // value gives false, including a missing or null one, which becomes the empty string.
        String mode = app.settings().prefs.getString("voice_save_mode", "");
        if (mode == null) {
          mode = "";
        }

        boolean keepAudio;
        if (!mode.equals("both")) {
          String modeAgain = app.settings().prefs.getString("voice_save_mode", "");
          if (modeAgain == null) {
            modeAgain = "";
          }

          if (modeAgain.equals("audio")) {
            keepAudio = true;
          } else {
            keepAudio = false;
          }
        } else {
          keepAudio = true;
        }

        remembered = StateFactory.mutableStateOf(keepAudio);
        composer.updateRememberedValue(remembered);
      }

      ObservableValue saveAudio = (ObservableValue) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = StateFactory.mutableStateOf(null);
        composer.updateRememberedValue(remembered);
      }

      ObservableValue file = (ObservableValue) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = StateFactory.mutableStateOf(null);
        composer.updateRememberedValue(remembered);
      }

      ObservableValue error = (ObservableValue) remembered;
      boolean audioFileChanged = composer.changedInstance(audioFile);
      remembered = composer.rememberedValue();
      // Rebuilt whenever the AudioRecorder instance changes.
      if (audioFileChanged || remembered == empty) {
        remembered = new RecorderLambda(audioFile, (byte) 2);
        composer.updateRememberedValue(remembered);
      }

      Callback permissionRequest = (Callback) remembered;
      Effects.disposableEffect(Done.INSTANCE, permissionRequest, composer);
      Boolean dialogShown = ((Boolean) showDialog.getValue()).booleanValue();
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = new TimerEffect(showDialog, recordStart, recordElapsed, null, (byte) 19);
        composer.updateRememberedValue(remembered);
      }

      // The timer lambda is remembered once and handed to the effect with the current dialog flag
      // as its key.
      Effects.launchedEffect(dialogShown, (TwoArgFunction) remembered, composer);
      boolean canTranscribe;
      // Transcription needs both an active subscription and an auth key present in the secrets
      // preferences.
      if (((CloudState) app.billing().state.getValue()).sub.isActive()
          && app.secrets().prefs.contains("gigachat_auth_key")) {
        canTranscribe = true;
      } else {
        canTranscribe = false;
      }

      // The non-short-circuit | makes every change check run on each pass, so the number of
      // comparison calls stays the same.
      boolean actionChanged = composer.changedInstance(audioFile) | composer.changedInstance(context)
          | composer.changedFlag(canTranscribe) | composer.changedInstance(scope) | composer.changedInstance(app);
      Object recordAction = composer.rememberedValue();
      if (actionChanged || recordAction == empty) {
        recordAction = new RecordStopAction(audioFile, context, canTranscribe, scope, showDialog, file, error, saveAudio,
            busy, app, text, recordStart);
        composer.updateRememberedValue(recordAction);
      }

      // Wrapping the action in updated state lets the controls lambda read the newest record/stop
      // action through onRecorded without being rebuilt for it.
      State onRecorded = SnapshotStateKt.rememberUpdatedState((ClickAction) recordAction, composer, 0);
      long background = Palette.background;
      // Bits 4–6 hold onBack's change state, and 32 means it changed, so the dismiss action is
      // rebuilt around the new callback.
      int backBits = dirty & 112;
      boolean backChanged = false;
      if (backBits == 32) {
        backChanged = true;
      }

      remembered = composer.rememberedValue();
      if (backChanged || remembered == empty) {
        remembered = new DismissAction(onBack, showDialog, busy, file);
        composer.updateRememberedValue(remembered);
      }

      // The content lambdas capture the same state objects, so the body, back button and controls
      // read and write shared values.
      ScreenLayout.render(
         (ClickAction) remembered,
         Lambdas.composable(
            -1682615233,
            new VoiceBodyContent(scope, app, event, context, onBack, text, file, saveAudio, error, busy, showDialog),
            composer
         ),
         null,
         Lambdas.composable(-1564173759, new BackButtonContent(onBack, showDialog, file), composer),
         Lambdas.composable(-1445732285, new EventLambda(event, (byte) 29), composer),
         Lambdas.composable(
            -1386511548,
            new VoiceControlsContent(audioFile, canTranscribe, scope, app, onRecorded, busy, showDialog, file, error,
                saveAudio, text, recordElapsed),
            composer
         ),
         null,
         background,
         0L,
         0L,
         0L,
         null,
         composer,
         1772592,
         16020
      );
    } else {
      composer.skipToGroupEnd();
    }

    // A non-null handle gets a callback that captures changed, event and onBack, so a later
    // restart redraws with the same arguments.
    RestartHandle restart = composer.endRestartGroup();
    if (restart != null) {
      restart.onRestart = new ComposeLambda((byte) 27, changed, event, onBack);
    }
  }

  /**
   * The dialog closes first, so even a failed recording leaves it hidden. When finish returns
   * null, file, error, saveAudio and busy stay as they were.
   */
  public static final void saveAudioFile(
      AudioRecorder audioFile,
      boolean mergeText,
      TaskScope scope,
      ObservableValue showDialog,
      ObservableValue file,
      ObservableValue error,
      ObservableValue saveAudio,
      ObservableValue busy,
      GoshaApp app,
      ObservableValue text
  ) {
    showDialog.setValue(false);
    File recorded = audioFile.finish();
    if (recorded == null) {
      return;
    } else {
      File previous = (File) file.getValue();
      if (previous != null) {
        // Deletes the earlier recording from disk before the new one takes its place in file.
        previous.delete();
      }

      file.setValue(recorded);
      if (!mergeText) {
        // Without transcription, shows a message and switches the save-audio flag on.
        error.setValue("Текст не распознан (нет ключа GigaChat или подписки) — сохраните аудио.");
        saveAudio.setValue(true);
      } else {
        // busy is set before the task starts; the task also receives error and text to report its
        // outcome.
        updateFlag(busy, true);
        AppComposables.startCoroutineWithDefaults(
            scope, null, new TranscribeTask(app, recorded, error, text, busy, null), 3
        );
      }
    }
  }

  public static final void updateFlag(ObservableValue flag, boolean val) {
    flag.setValue(val);
  }

  public static final void InboxButton(int changed, Editor composer) {
    composer.startRestartGroup(1806731241);
    int unread = 0;
    if (composer.shouldExecute(changed & 1, changed != 0)) {
      Context applicationContext = ((Context) composer.consume(AndroidLocals.context)).getApplicationContext();
      applicationContext.getClass();
      GoshaApp app = (GoshaApp) applicationContext;
      List items = (List) FlowStates.collect(app.inbox().items, composer).getValue();
      if (items == null || !items.isEmpty()) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
          // Counts items whose read flag is false; the check throws if the counter wraps past
          // Integer.MAX_VALUE. Example: three items with one already read give unread = 2.
          if (!((Inbox.Item) iterator.next()).read && ++unread < 0) {
            throw new ArithmeticException("Count overflow has happened.");
          }
        }
      }

      boolean appChanged = composer.changedInstance(app);
      Object remembered = composer.rememberedValue();
      // The click action is rebuilt only when a different app instance is seen.
      if (appChanged || remembered == SlotMarkers.empty) {
        remembered = new AppStateAction(app, (byte) 18);
        composer.updateRememberedValue(remembered);
      }

      UiHelpers.iconButton((ClickAction) remembered, null, false, null, null,
          Lambdas.composable(774255111, new InboxCountContent(unread), composer), composer, 1572864, 62);
    } else {
      composer.skipToGroupEnd();
    }

    RestartHandle restart = composer.endRestartGroup();
    if (restart != null) {
      // The restart only needs changed, since the button takes no other arguments.
      restart.onRestart = new RestartLambda(changed, (byte) 23);
    }
  }

  public static final void InboxScreen(ClickAction onBack, ClickAction onNavigate, Editor composer, int changed) {
    onBack.getClass();
    onNavigate.getClass();
    composer.startRestartGroup(-1917045574);
    int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2) | (composer.changedInstance(onNavigate) ? 32 : 16);
    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
      Context context = (Context) composer.consume(AndroidLocals.context);
      Context applicationContext = context.getApplicationContext();
      applicationContext.getClass();
      GoshaApp app = (GoshaApp) applicationContext;
      // Keeps the collected State rather than its value, so the header and list lambdas read the
      // current items when they draw.
      State items = FlowStates.collect(app.inbox().items, composer);
      long background = Palette.background;
      // In the flags argument, dirty & 0xe forwards onBack's own change bits, since onBack is
      // passed straight through as the layout's first argument.
      ScreenLayout.render(
         onBack,
         Lambdas.composable(-1137100030, new ComposeLambda(app, onBack, (byte) 24), composer),
         null,
         Lambdas.composable(-1018658556, new ComposeLambda(app, items, (byte) 25), composer),
         Effects.inboxActions,
         Lambdas.composable(-840996345, new InboxListContent(items, app, context, onNavigate, onBack), composer),
         null,
         background,
         0L,
         0L,
         0L,
         null,
         composer,
         dirty & 0xe | 0x1b0c30,
         16020
      );
    } else {
      composer.skipToGroupEnd();
    }

    RestartHandle restart = composer.endRestartGroup();
    if (restart != null) {
      restart.onRestart = new ComposeLambda((byte) 26, changed, onBack, onNavigate);
    }
  }

  /**
   * visible is not read by the body. It becomes true after a full render and is passed to the
   * restart callback; a skipped pass passes the incoming value.
   */
  public static final void EventsReviewScreen(int changed, ClickAction onBack, Editor composer, boolean visible) {
    onBack.getClass();
    composer.startRestartGroup(-1033789124);
    // Because 0x30 always sets bit 4, dirty & 0x13 equals 18 only when onBack is unchanged (bit 1)
    // and bit 0 is clear.
    int dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed | 0x30;
    int unchanged = 0;
    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
      Context applicationContext = ((Context) composer.consume(AndroidLocals.context)).getApplicationContext();
      applicationContext.getClass();
      GoshaApp app = (GoshaApp) applicationContext;
      Object remembered = composer.rememberedValue();
      Object empty = SlotMarkers.empty;
      if (remembered == empty) {
        remembered = Effects.rememberScope(composer);
        composer.updateRememberedValue(remembered);
      }

      TaskScope scope = (TaskScope) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        // The review starts with a one-week period, no loading, and no report or message.
        remembered = StateFactory.mutableStateOf(Period.Week);
        composer.updateRememberedValue(remembered);
      }

      ObservableValue period = (ObservableValue) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(remembered);
      }

      ObservableValue loading = (ObservableValue) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = StateFactory.mutableStateOf(null);
        composer.updateRememberedValue(remembered);
      }

      ObservableValue report = (ObservableValue) remembered;
      remembered = composer.rememberedValue();
      if (remembered == empty) {
        remembered = StateFactory.mutableStateOf(null);
        composer.updateRememberedValue(remembered);
      }

      ObservableValue message = (ObservableValue) remembered;
      // A stored report switches the screen to the report view: its first string is appended to
      // the title and its second is shown as the summary.
      OverviewResult result = (OverviewResult) report.getValue();
      if (result != null) {
        composer.startReplaceGroup(1599157207);
        String range = (String) result.first;
        String summary = (String) result.second;
        // dirty << 9 & 0x1c00 moves onBack's change bits from 1–3 up to 10–12, matching onBack's
        // place as the fourth argument of show; for example, 4 becomes 0x800.
        ReportDocument.show(
            Texts.concat("\u041e\u0431\u0437\u043e\u0440 \u0441\u043e\u0431\u044b\u0442\u0438\u0439 \u00b7 ", range),
            "\u0418\u0442\u043e\u0433\u0438", summary, onBack,
            UiHelpers.listOf(new String[]{"\u043e\u0431\u0437\u043e\u0440", "\u043e\u0442\u0447\u0451\u0442"}),
            composer, dirty << 9 & 0x1c00 | 0x6030);
        composer.endGroup(false);
        // This branch closes its own groups and registers its restart, passing visible as false,
        // then returns, so the endRestartGroup at the end of the method is not reached a second
        // time.
        RestartHandle restart = composer.endRestartGroup();
        if (restart != null) {
          restart.onRestart = new ReviewRestart(onBack, false, changed, (byte) 7);
          return;
        }
        return;
      }

      // Opens and closes an empty group whose key differs from the report branch's, so the
      // composer can tell the two branches apart.
      composer.startReplaceGroup(1599157206);
      composer.endGroup(false);
      long background = Palette.background;
      // onBack counts as changed when its bits equal 4, and the close action is then rebuilt.
      int backChanged = (dirty & 0xe) == 4 ? 1 : unchanged;
      remembered = composer.rememberedValue();
      if (backChanged != 0 || remembered == empty) {
        remembered = new CloseAction(onBack, loading, (byte) 5);
        composer.updateRememberedValue(remembered);
      }

      ScreenLayout.render(
         (ClickAction) remembered,
         Lambdas.composable(1485222388, new ReviewContent(app, scope, message, loading, period, report), composer),
         null,
         Lambdas.composable(-1420450894, new NavigationContent(onBack, loading, (byte) 4), composer),
         Effects.reviewActions,
         Lambdas.composable(663490127, new PeriodContent(period, loading, message, (byte) 1), composer),
         null,
         background,
         0L,
         0L,
         0L,
         null,
         composer,
         1772592,
         16020
      );
      visible = true;
    } else {
      composer.skipToGroupEnd();
    }

    RestartHandle restart = composer.endRestartGroup();
    if (restart != null) {
      restart.onRestart = new ReviewRestart(onBack, visible, changed, (byte) 1);
    }
  }

}
