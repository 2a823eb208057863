package lesson;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays one raw clip at a time. */
public class AudioPlayer {
    private MediaPlayer player;

    /** Releases the clip played before, then plays rawRes; a clip MediaPlayer can't open stays silent. */
    public void play(Context context, int rawRes) {
        stop();
        player = MediaPlayer.create(context, rawRes);
        if (player != null) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
