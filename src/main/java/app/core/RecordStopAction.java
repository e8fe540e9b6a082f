// The event report's record button: starts a recording into the cache (up to 10 minutes), or finishes it (VoiceScreens.saveAudioFile).
package app.core;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;

/**
 * One object serves both states of the button: showDialog is the switch, false while idle and set
 * true here once recording has begun, so each click of run either starts a recording or hands off
 * to finish it.
 */
public class RecordStopAction implements ClickAction {
    private final AudioRecorder audioFile;
    private final Context context;
    private final boolean canTranscribe;
    private final TaskScope scope;
    private final ObservableValue showDialog, file, error, saveAudio, busy, text;
    private final GoshaApp app;
    private final LongState recordStart;

    public RecordStopAction(AudioRecorder audioFile, Context context, boolean canTranscribe, TaskScope scope, ObservableValue showDialog,
            ObservableValue file, ObservableValue error, ObservableValue saveAudio, ObservableValue busy, GoshaApp app,
            ObservableValue text, LongState recordStart) {
        this.audioFile = audioFile;
        this.context = context;
        this.canTranscribe = canTranscribe;
        this.scope = scope;
        this.showDialog = showDialog;
        this.file = file;
        this.error = error;
        this.saveAudio = saveAudio;
        this.busy = busy;
        this.app = app;
        this.text = text;
        this.recordStart = recordStart;
    }

    @Override
    public Object run() {
        // The cast unboxes the state's value, so showDialog must always hold a non-null Boolean,
        // or this line throws.
        if ((Boolean) showDialog.getValue()) {
            // Saving, transcribing and resetting the dialog are all left to saveAudioFile, which
            // receives the same state cells this action holds.
            VoiceScreens.saveAudioFile(audioFile, canTranscribe, scope, showDialog, file, error, saveAudio, busy, app, text);
            return Unit.INSTANCE;
        }
        try {
            // The millisecond stamp in the name gives each recording its own cache file; 600_000
            // ms is 10 × 60 × 1000, and this action itself is handed to the recorder as its third
            // argument.
            audioFile.start(new File(context.getCacheDir(), "report_" + System.currentTimeMillis() + ".ogg"), 600_000, this);
            recordStart.setLongValue(System.currentTimeMillis());
            showDialog.setValue(true);
        } catch (IOException | RuntimeException e) {
            error.setValue("Не удалось начать запись");
        }
        return Unit.INSTANCE;
    }
}
