/*
 * Plays one audio source at a time through a MediaPlayer that is created on first use, and reports
 * its state to a listener. playFile resets the player and prepares it asynchronously. The prepared
 * callback starts playback, applies the mute flag and launches run on a new thread, which polls
 * the position every 20 ms until stopped is set. Completion, error and stop each set stopped and
 * call release, which counts pending down and withdraws the listener from RoomController at zero.
 * As a download listener, onFinished plays a finished file and schedules its cache entry for
 * removal.
 */
package unnamed;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class AudioPlayer2 implements FileDownloader.DownloadListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Runnable {
    public transient float speed;
    public MediaPlayer player;
    public String currentPath;
    public transient char tag;
    /**
     * Length in milliseconds. It comes from getDuration once the player is prepared, or is
     * estimated from the path length when playFile fails; the poller reports nothing while it is 0
     * or less.
     */
    public int durationMs;
    /**
     * Remembered mute choice. It is reapplied after each start because setMuted changes the volume
     * only on a playing player.
     */
    public boolean muted;
    /**
     * Set by stop, completion and error, and cleared by playFile and reset. It ends the poller
     * loop and makes a late onPrepared do nothing.
     */
    public boolean stopped;
    public transient long startedAt;
    /**
     * Starts at 0 in the constructor; release lowers it but never below 0.
     */
    public final AtomicInteger pending;
    /**
     * Serializes the teardown of player in stop with the poller's position reads in run.
     */
    public final Object lock;
    public PlayerListener listener;
    /**
     * Final and set true in the constructor, so reportProgress skips its report only when player
     * is null.
     */
    public final boolean reportEnabled;
    /**
     * Set by run while its loop is active; onPrepared checks it before launching another poller.
     */
    public boolean threadRunning;

    static {
        StringDecoder.decode("DBoIXBsc=");
    }


    /**
     * Declares no methods. Every callback site casts the listener to ChatMessageAdapter, so any
     * listener set here must be one.
     */
    public interface PlayerListener {
    }

    /**
     * Creates the player and registers this object as its completion and error listener. playFile
     * calls it only when player is null, as on first use or after stop has released the player.
     */
    private void setupPlayer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public transient int prepareCount;
            public transient float prepareRatio;

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                // Ignores a prepare that finished for a player that has since been nulled or
                // replaced, or one that arrives after stop, completion or error set stopped, so a
                // stale prepare never starts audio.
                if (player != mediaPlayer || stopped) {
                    return;
                }
                durationMs = player.getDuration();
                player.start();
                if (listener != null) {
                    ((ChatMessageAdapter) listener).onPlayStateChanged(0, currentPath);
                }
                // Runs after start because setMuted changes the volume only while isPlaying is
                // true.
                setMuted(muted);
                // run sets threadRunning itself, so no new poller is launched until the running
                // one has left its loop.
                if (!threadRunning) {
                    new Thread(AudioPlayer2.this).start();
                }
            }

            public void resetState() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            }

            public long queryOffset(int i, int i2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                return 1L;
            }
        });
    }

    /**
     * An interrupt is printed and swallowed, so the poller simply goes on to its next loop check.
     */
    private void sleepQuietly(long millis) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void onTagChanged(char c, char c2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

    }

    public float getVolume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1.0f;
    }

    public int clampVolume(float f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1;
    }

    // Always reports false; the player's looping state is queried but not used.
    public boolean isLooping() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (player != null) {
            player.isLooping();
        }
        return false;
    }

    /**
     * Returns false when there is no player, and also when isPlaying throws, as MediaPlayer does
     * in an illegal state such as after release.
     */
    public boolean isPlayingNow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        try {
            return player != null && player.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Clears stopped first so that onPrepared and the poller act for this file. stop and reset
     * come before setDataSource because MediaPlayer accepts a new source only in the idle state
     * that reset returns it to.
     */
    public void playFile(String str) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        stopped = false;
        if (player == null) {
            setupPlayer();
        }
        try {
            player.stop();
            player.reset();
            player.setLooping(false);
            player.setDataSource(str);
            player.prepareAsync();
        } catch (Exception e) {
            // Any failure between stop and prepareAsync lowers pending through release, estimates
            // durationMs from the path, reports onPlayError, and deletes the file if it lies under
            // the cache image directory.
            release();
            if (str != null) {
                // Integer arithmetic. For example, a 100-character path gives 100 * 8000 / 114688
                // = 800000 / 114688 = 6.
                durationMs = (str.length() * 8000) / 114688;
            }
            if (listener != null) {
                ((ChatMessageAdapter) listener).onPlayError(e.getMessage(), 0, currentPath);
            }
            try {
                // Only files under CacheUtils.getImageDir are deleted. Errors from the check or
                // the delete are ignored, so the error already reported stands.
                if (!TextUtils.isEmpty(str) && str.startsWith(CacheUtils.getImageDir())) {
                    File file = new File(str);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                }
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Sets stopped before taking lock. A poller that enters lock after this point sees stopped and
     * skips getCurrentPosition on the released player. Any exception here is swallowed.
     */
    public void stop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        try {
            release();
            stopped = true;
            synchronized (lock) {
                if (player != null) {
                    isPlayingNow();
                    // MediaPlayer.stop throws in states such as idle; that is ignored so that
                    // release and the null assignment still happen.
                    try {
                        player.stop();
                    } catch (Exception e) {
                    }
                    player.release();
                    // A null player makes the next playFile build a fresh one through setupPlayer.
                    player = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Always stores the flag, but changes the volume only while playing: 0 silences both channels
     * and 1 restores full volume.
     */
    public void setMuted(boolean z) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        muted = z;
        try {
            if (player != null && player.isPlaying()) {
                if (muted) {
                    player.setVolume(0.0f, 0.0f);
                } else {
                    player.setVolume(1.0f, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears stopped and empties currentPath without touching the player.
     */
    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        stopped = false;
        currentPath = "";
    }

    @Override
    public void onProgress(long j, long j2, long j3, String str) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

    }

    public void setListener(PlayerListener playerListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        this.listener = playerListener;
    }

    /**
     * Download callback. An i of 1 is treated as a failure: it is reported with j as the code and
     * followed by release. Otherwise the file is played only when j is 0 and playback is not
     * stopped. The listener still receives onPlayPrepared, and the file is scheduled for removal
     * from CacheManager.
     */
    @Override
    public void onFinished(long j, int i, long j2, String str) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (i == 1) {
            if (listener != null) {
                String message = StringDecoder.decode("Cx0QQAIAFgoOBQgMChQL=");
                ((ChatMessageAdapter) listener).onPlayError(message, (int) j, str);
            }
            release();
            return;
        }
        if (j == 0 && !stopped) {
            playFile(str);
        }
        if (listener != null) {
            ((ChatMessageAdapter) listener).onPlayPrepared(str);
        }
        CacheManager.getInstance().scheduleRemoveByName(new File(str));
    }

    /**
     * Because isLooping returns false, every completion ends playback. It calls release, sets
     * stopped to end the poller, sends onPlayCompleted, then reports progress with 1 while player
     * is still non-null.
     */
    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (!isLooping()) {
            release();
            stopped = true;
            if (listener != null) {
                ((ChatMessageAdapter) listener).onPlayCompleted();
            }
            reportProgress(1);
        }
    }

    /**
     * Returning true marks the error as handled, which under MediaPlayer's contract keeps
     * onCompletion from also being called. The listener gets the what and extra codes as text.
     */
    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        release();
        stopped = true;
        if (listener != null) {
            ((ChatMessageAdapter) listener).onPlayError("what=" + i + ", extra=" + i2, 0, currentPath);
        }
        return true;
    }

    /**
     * Each pass reads player once into a local and, under lock, sends onSeekProgress with the
     * position and durationMs. It skips the report when there is no listener or player, or the
     * duration is unknown.
     */
    @Override // java.lang.Runnable
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        threadRunning = true;
        while (!stopped) {
            MediaPlayer mediaPlayer = player;
            synchronized (lock) {
                if (listener != null && mediaPlayer != null && !stopped && durationMs > 0) {
                    ((ChatMessageAdapter) listener).onSeekProgress(mediaPlayer.getCurrentPosition(), durationMs);
                }
            }
            sleepQuietly(20L);
        }
        threadRunning = false;
    }

    /**
     * Lowers pending, which never drops below 0. When it reaches 0, the listener's audio claim
     * (added in its onPlayStateChanged) is withdrawn from the room worker. For example, a count of 0
     * is treated as 1, set to 0, and then withdrawn.
     */
    public void release() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        synchronized (pending) {
            int i = pending.get();
            if (i < 1) {
                i = 1;
            }
            pending.set(i - 1);
            if (i - 1 == 0) {
                RoomController.getInstance().removeWorkerItem(listener);
            }
        }
    }

    /**
     * Sends the state code with the position and duration in whole seconds; for example, 65432 ms
     * and 180900 ms become 65 and 180.
     */
    public void reportProgress(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (reportEnabled && player != null) {
            RequestRecordStore.reportSession(0, 0, i, player.getCurrentPosition() / 1000, durationMs / 1000);
        }
    }

    public AudioPlayer2() {
        pending = new AtomicInteger(0);
        lock = new Object();
        reportEnabled = true;
        threadRunning = false;
    }
}
