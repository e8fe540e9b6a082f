// MediaPlayer's OnCompletionListener for a played file (CalendarActionTask case 8): the finished player is released.
package app.core;

import android.media.MediaPlayer;

/**
 * Each player frees itself when playback ends, so a caller need not keep it to release later;
 * after release the player cannot be reused.
 */
public final class PlaybackCallback implements MediaPlayer.OnCompletionListener {
    public PlaybackCallback(byte kind) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
