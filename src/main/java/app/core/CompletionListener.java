// MediaPlayer's OnCompletionListener for the audio row's play button (CalendarActionTask case 24): at the end the button shows play again.
package app.core;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    private final ValueCell playing;

    public CompletionListener(ValueCell playing) {
        this.playing = playing;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Writing false to the cell shared with the play button is the only effect; the player
        // argument is not used.
        playing.setValue(false);
    }
}
