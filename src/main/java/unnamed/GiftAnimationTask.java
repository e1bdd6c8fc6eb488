package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;

/**
 * One room effect (FireworkInfo) played on a PlayerOverlayController as a task of
 * GiftAnimationController's queue: ready at once, show() plays it after delayMillis; when it has
 * played (or failed) the effect's task and the callback run and the queue hears it is done.
 */
public final class GiftAnimationTask implements ToastTaskContract {
    private final PlayerOverlayController player;
    private final FireworkInfo info;
    private final long delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TaskListener listener;
    private Function0<Unit> callback;
    private boolean finished;

    public GiftAnimationTask(PlayerOverlayController player, FireworkInfo info, long delayMillis) {
        this.player = player;
        this.info = info;
        this.delayMillis = delayMillis;
    }

    /** Kotlin's default-argument constructor: bit 4 of mask leaves delayMillis at 0. */
    public GiftAnimationTask(PlayerOverlayController player, FireworkInfo info, long delayMillis, int mask, DefaultConstructorMarker marker) {
        this(player, info, (mask & 4) != 0 ? 0L : delayMillis);
    }

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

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
        DisplayInfo display = new DisplayInfo();
        display.type = info.type;
        display.source = info.url;
        display.dynamicKey = info.dynamics;
        if (info.detail != null) {
            Iterator<AnimationPlayer.VideoInfo> videos = info.detail.values().iterator();
            if (videos.hasNext()) {
                AnimationPlayer.VideoInfo video = videos.next();
                display.videoConfig = video;
                display.videoPath = video.getVideo();
            }
        }
        player.setListener(new PlayerOverlayController.OverlayListener() {
            @Override
            public void dismiss() {
            }

            @Override
            public void onComplete() {
                finish();
            }

            @Override
            public void onError() {
                finish();
            }
        });
        handler.postDelayed(() -> player.show(display), delayMillis);
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        if (info.task != null) {
            info.task.run();
        }
        if (callback != null) {
            callback.invoke();
        }
        if (listener != null) {
            listener.onComplete(this);
        }
    }
}
