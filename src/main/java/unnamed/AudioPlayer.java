package unnamed;

import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

/** Plays one audio file at a time with the platform MediaPlayer; a new play stops the previous one. */
public final class AudioPlayer {
    private MediaPlayer player;

    public void play(File file) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getPath());
            mediaPlayer.setOnCompletionListener(done -> {
                if (done == player) {
                    stop();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
            player = mediaPlayer;
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
