/* Stand-in for VAP (io.github.tencent:vap, com.tencent.qgame.animplayer; not served). Plays nothing: it calls back as a player would. */
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.functions.Function0;

public class AnimView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private IFetchResource fetchResource;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private int loop = 1;
    private boolean playing;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        animListener = listener;
    }

    public void setFetchResource(IFetchResource fetch) {
        fetchResource = fetch;
    }

    public void setLoop(int playLoop) {
        loop = playLoop;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType type) {
        scaleType = type;
    }

    /** Checks that the asset exists, then reports start, one frame and, for a finite loop count, completion. */
    public void startPlay(AssetManager assets, String assetsPath) {
        boolean found;
        try (InputStream in = assets.open(assetsPath)) {
            found = true;
        } catch (IOException | RuntimeException e) {
            found = false;
        }
        IAnimListener l = animListener;
        if (!found) {
            if (l != null) main.post(() -> l.onFailed(10007, "asset not found: " + assetsPath));
            return;
        }
        playing = true;
        if (l == null) return;
        AnimConfig config = new AnimConfig();
        main.post(() -> {
            if (!l.onVideoConfigReady(config)) return;
            l.onVideoStart();
            l.onVideoRender(0, config);
            if (loop != Integer.MAX_VALUE && loop > 0 && playing) {
                playing = false;
                l.onVideoComplete();
            }
        });
    }

    public void stopPlay() {
        IAnimListener l = animListener;
        if (playing && l != null) {
            main.post(l::onVideoComplete);
        }
        playing = false;
    }

    public boolean isRunning() {
        return playing;
    }

    /** The view's synthetic task that runs a UI-thread block. */
    public static void b(Function0<?> block) {
        block.invoke();
    }
}
