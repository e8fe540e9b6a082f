// The event report's recorder effect (kind 2): a DisposableEffect whose disposal stops the recorder.
package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * run stops the recorder at once, while invoke, the effect's setup, stops nothing yet and returns
 * a result whose dispose stops it when the effect leaves the composition.
 */
public class RecorderLambda implements Callback, Function1 {
    public final AudioRecorder audioFile;
    public final byte kind;

    public RecorderLambda(AudioRecorder audioFile, byte kind) {
        this.audioFile = audioFile;
        this.kind = kind;
    }

    @Override
    public Object run() {
        audioFile.stop();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope) {
        // The lambda captures audioFile, and the scope argument is ignored.
        return (DisposableEffectResult) () -> audioFile.stop();
    }
}
