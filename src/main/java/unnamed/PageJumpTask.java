package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;

import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;

/**
 * Plays one PlayInfo on a PlayerOverlayController as a task (PageJumpTaskSystemParamsView): it is
 * ready at once (the animation is an asset named by the info), show() plays it, and it ends when
 * the player finishes, fails or is cancelled, or when the timeout runs out first.
 */
public final class PageJumpTask implements ToastTaskContract {
    private final PlayerOverlayController player;
    private final DisplayInfo displayInfo = new DisplayInfo();
    private final long timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::cancel;
    private TaskListener listener;
    private boolean finished;

    public PageJumpTask(PlayerOverlayController player, PlayInfo info, long timeoutMillis) {
        this.player = player;
        this.timeoutMillis = timeoutMillis;
        displayInfo.type = 1;
        displayInfo.source = info.name;
        displayInfo.scaleType = info.scaleType;
        displayInfo.dynamicKey = info.images;
        displayInfo.dynamicValue = info.texts;
        if (info.clickKeys != null) {
            Iterator<AnimationPlayer.VideoInfo> videos = info.clickKeys.values().iterator();
            if (videos.hasNext()) {
                AnimationPlayer.VideoInfo video = videos.next();
                displayInfo.videoConfig = video;
                displayInfo.videoPath = video.getVideo();
            }
        }
    }

    /** The task is ready as soon as it is made, so a new listener hears that at once. */
    @Override
    public void setListener(TaskListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onReady(this, true);
        }
    }

    @Override
    public boolean isReady() {
        return !finished;
    }

    @Override
    public void show() {
        player.setListener(new PlayerOverlayController.OverlayListener() {
            @Override
            public void dismiss() {
            }

            @Override
            public void onComplete() {
                finish(false);
            }

            @Override
            public void onError() {
                finish(true);
            }
        });
        player.show(displayInfo);
        handler.postDelayed(timeout, timeoutMillis);
    }

    public void cancel() {
        player.cancel();
        finish(true);
    }

    private void finish(boolean cancelled) {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(timeout);
        if (listener != null) {
            if (cancelled) {
                listener.onCancelled(this);
            } else {
                listener.onComplete(this);
            }
        }
    }
}
