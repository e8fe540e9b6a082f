// The app's MediaRecorder wrapper: records the microphone into one Ogg/Opus file at a time, up to a maximum duration.
package app.core;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * At most one recorder is referenced at a time: start sets mediaRecorder and file, and stop clears
 * mediaRecorder but keeps file, so finish and getFile still see the last target.
 */
public final class AudioRecorder {
    public final Context context;
    public MediaRecorder mediaRecorder;
    public File file;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    /** Starts recording into file; onMax runs when maxMs is reached (the recorder then stops by itself). */
    public void start(File file, int maxMs, ClickAction onMax) throws IOException {
        // The folder chain is created first so that prepare does not fail on a missing directory.
        file.getParentFile().mkdirs();
        MediaRecorder recorder = new MediaRecorder(context);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // MediaRecorder requires the format and encoder to be set after the source and before
        // prepare; otherwise it throws IllegalStateException.
        recorder.setOutputFormat(MediaRecorder.OutputFormat.OGG);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.OPUS);
        recorder.setMaxDuration(maxMs);
        recorder.setOnInfoListener((mr, what, extra) -> {
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) onMax.run();
        });
        recorder.setOutputFile(file.getPath());
        recorder.prepare();
        recorder.start();
        // The fields are set only after start succeeds, so a throwing prepare or start leaves them
        // untouched.
        this.mediaRecorder = recorder;
        this.file = file;
    }

    /** Stops and releases the recorder; a stop right after start (no data yet) is not an error here. */
    public void stop() {
        MediaRecorder recorder = mediaRecorder;
        // The field is cleared before stopping, so a second stop returns early and the recorder is
        // never released twice.
        mediaRecorder = null;
        if (recorder == null) return;
        try {
            // MediaRecorder.stop throws a RuntimeException when nothing valid was captured;
            // catching it lets release still run.
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
    }

    /** Stops and gives the recorded file, or null when nothing was recorded. */
    public File finish() {
        stop();
        // A file of 0 bytes, or no start at all, gives null.
        return file != null && file.length() > 0 ? file : null;
    }

    public File getFile() {
        return file;
    }
}
