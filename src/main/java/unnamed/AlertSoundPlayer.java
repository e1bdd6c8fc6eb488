/*
 * Plays a bundled notification sound through one MediaPlayer held in a static field, and can
 * trigger a short vibration. createPlayer releases any existing player before it builds a new one
 * from the raw resource. restartPlayer creates the player on first use and rewinds it before each
 * playback, and play routes through it. Because the field is static, all instances and callers
 * share the same player.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import org.nown.app.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AlertSoundPlayer {
    /**
     * Null before the first creation, after a release, and when creation fails or throws.
     */
    public static MediaPlayer player;
    public transient float level;
    public transient char keyChar;
    public transient long timestamp;

    private static void createPlayer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Releasing first means repeated calls keep at most one native player alive.
        releasePlayer();
        try {
            MediaPlayer mediaPlayerCreate = MediaPlayer.create(SnsCapaAlbumExport.requireInstance(), R.raw.mihaa_msg_notity);
            // MediaPlayer.create returns null when the resource cannot be prepared; player then
            // stays null, because releasePlayer already cleared it.
            if (mediaPlayerCreate != null) {
                mediaPlayerCreate.setAudioStreamType(3);
                player = mediaPlayerCreate;
            }
        } catch (Throwable unused) {
            player = null;
        }
    }

    private static void releasePlayer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.release();
        } catch (Throwable unused) {
        }
        // Cleared even when release threw, so the next playback builds a fresh player.
        player = null;
    }

    private static void restartPlayer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (player == null) {
            createPlayer();
        }
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Rewinding lets the same prepared player replay the sound from the beginning on every
            // call.
            mediaPlayer.seekTo(0);
            player.start();
        } catch (IllegalStateException unused) {
            // A player in an illegal state is rebuilt, but this call does not start it; the sound
            // plays on the next call.
            createPlayer();
        }
    }

    public static Object invokePlayOnce(CoroutineScope coroutineScope, Continuation continuation2) {
        return playOnce(coroutineScope, continuation2);
    }

    private static Object playOnce(CoroutineScope coroutineScope, Continuation continuation2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only recreates the player and returns null; playback is not started here.
        createPlayer();
        return null;
    }

    private static boolean postTask() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ThreadUtils.launchMain(new MainThreadTask(21));
        // isEnabled returns this value, so it is false on every call, while the main-thread task
        // is still posted.
        return false;
    }

    public static void play() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        restartPlayer();
    }

    public static void scheduleAlert() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ThreadUtils.executeOnSingleThread(new PlayAlertTask());
    }

    public static boolean isEnabled() {
        return postTask();
    }

    public void onTick(long j, long j2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onEnd() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onKey(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public static void vibrate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The service is cast to Vibrator and given a pattern of 0 ms delay, 120 ms on, 150 ms off
        // and 120 ms on; repeat index -1 plays the pattern once.
        Object systemService = SnsCapaAlbumExport.requireInstance().getSystemService(Context.VIBRATOR_SERVICE);
        ((Vibrator) systemService).vibrate(new long[]{0, 120, 150, 120}, -1);
    }
}
