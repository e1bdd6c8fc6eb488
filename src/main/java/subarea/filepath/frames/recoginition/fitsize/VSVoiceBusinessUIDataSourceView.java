package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.AnimationCallback;
import unnamed.ResultCallback4;

/**
 * The animation view that the layouts name: an SVGA image view that loads an animation (an asset name, path or
 * url), plays it a number of loops, steps to a frame or a percentage, and reports to its listeners. The SVGA
 * player here is a stand-in that draws no frames, so a finite playback completes at once and an endless one
 * (0 loops) runs until it is stopped.
 */
public class VSVoiceBusinessUIDataSourceView extends SVGAImageView {

    /** Told when the animation (or, for the load listeners, its loading) completes. */
    public interface Callback {
        void onComplete();
    }

    public interface OnCompleteListener extends Callback {
    }

    public interface AnimationListener extends Callback {
    }

    public interface LoadListener extends Callback {
    }

    public interface OnLoadCompleteListener extends Callback {
    }

    private String source;
    private int loops = 1;
    private boolean autoPlay;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private boolean fillsForward;
    private boolean active = true;
    private boolean playing;
    private double percentage;
    private int frame;
    /** Any of AnimationCallback, ResultCallback4 or Callback. */
    private Object callback;
    private AnimationCallback animationCallback;
    private Callback completeListener;
    private Callback loadListener;
    private final Runnable finish = this::finishPlayback;

    public VSVoiceBusinessUIDataSourceView(Context context) {
        super(context);
    }

    public VSVoiceBusinessUIDataSourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VSVoiceBusinessUIDataSourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- the animation source

    /** Loads the animation; it starts when auto play is on. */
    public void loadAsset(String name) {
        source = name;
        frame = 0;
        percentage = 0;
        notifyLoaded();
        if (autoPlay) {
            startAnimation();
        }
    }

    public void setSource(String name) {
        loadAsset(name);
    }

    public void setAssetName(String name) {
        loadAsset(name);
    }

    public void setAssetPath(String path) {
        loadAsset(path);
    }

    public void setAnimationPath(String path) {
        loadAsset(path);
    }

    public void load(String name) {
        loadAsset(name);
    }

    public String getSource() {
        return source;
    }

    /** Loads the animation and plays it. */
    public void playAsset(String name) {
        loadAsset(name);
        startAnimation();
    }

    public void play(String name) {
        playAsset(name);
    }

    // ---- settings

    /** Loops to play; 0 plays until stopped. */
    public void setLoops(int loops) {
        this.loops = Math.max(0, loops);
    }

    public void setLoopCount(int loops) {
        setLoops(loops);
    }

    public void setLooping(boolean looping) {
        setLoops(looping ? 0 : 1);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Whether a stop clears the picture (else the last frame stays). */
    public void setClearsAfterStop(boolean clears) {
        clearsAfterStop = clears;
    }

    public void setClearAfterStop(boolean clears) {
        setClearsAfterStop(clears);
    }

    public void setClearsAfterDetached(boolean clears) {
        clearsAfterDetached = clears;
    }

    public void setClearAfterDetach(boolean clears) {
        setClearsAfterDetached(clears);
    }

    /** Whether a finished animation keeps its last frame. */
    public void setFillsForward(boolean fillsForward) {
        this.fillsForward = fillsForward;
    }

    /** An inactive view does not play; making it inactive stops it. */
    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            stopAnimation();
        }
    }

    // ---- listeners

    /** An AnimationCallback, a ResultCallback4 or a Callback; null removes it. */
    public void setCallback(Object callback) {
        this.callback = callback;
    }

    public void setAnimationCallback(AnimationCallback callback) {
        animationCallback = callback;
    }

    public void setPlayCallback(AnimationCallback callback) {
        animationCallback = callback;
    }

    public void setOnCompleteListener(Callback listener) {
        completeListener = listener;
    }

    public void setAnimationListener(Callback listener) {
        completeListener = listener;
    }

    /** Told once the animation is loaded (at once when it already is). */
    public void setOnLoadListener(Callback listener) {
        loadListener = listener;
        if (source != null) {
            notifyLoaded();
        }
    }

    public void setLoadListener(Callback listener) {
        setOnLoadListener(listener);
    }

    public void setOnLoadCompleteListener(Callback listener) {
        setOnLoadListener(listener);
    }

    // ---- playback

    @Override
    public void startAnimation() {
        if (!active || source == null) {
            return;
        }
        playing = true;
        super.startAnimation();
        if (callback instanceof ResultCallback4) {
            ((ResultCallback4) callback).onStart();
        }
        removeCallbacks(finish);
        if (loops > 0) {
            // No frames are drawn: a finite playback ends on the next turn of the main loop.
            post(finish);
        }
    }

    public void play() {
        startAnimation();
    }

    public void startPlay() {
        startAnimation();
    }

    public void startPlayback() {
        startAnimation();
    }

    public void stopAnimation() {
        removeCallbacks(finish);
        boolean was = playing;
        playing = false;
        if (was) {
            for (AnimationCallback c : animationCallbacks()) {
                c.onPause();
            }
        }
        if (clearsAfterStop) {
            setImageDrawable(null);
        }
    }

    public void stopPlay() {
        stopAnimation();
    }

    public void stopPlayback() {
        stopAnimation();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isAnimating() {
        return playing;
    }

    /** Moves to percentage (0..1) of the animation, then plays on from there or stays. */
    public void stepToPercentage(double percentage, boolean andPlay) {
        this.percentage = Math.max(0.0, Math.min(1.0, percentage));
        for (AnimationCallback c : animationCallbacks()) {
            c.onStep(frame, this.percentage);
        }
        if (andPlay) {
            startAnimation();
        } else {
            removeCallbacks(finish);
            playing = false;
        }
    }

    /** Moves to a frame, then plays on from there or stays. */
    public void stepToFrame(int frame, boolean andPlay) {
        this.frame = Math.max(0, frame);
        stepToPercentage(frame == 0 ? 0.0 : percentage, andPlay);
    }

    public void setProgress(double percentage, boolean andPlay) {
        stepToPercentage(percentage, andPlay);
    }

    /** Steps to frame and plays when playing is true; else it stays on that frame. */
    public void setPlaying(int frame, boolean playing) {
        stepToFrame(frame, playing);
    }

    public void setPlayState(int frame, boolean playing) {
        stepToFrame(frame, playing);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(finish);
        playing = false;
        if (clearsAfterDetached) {
            setImageDrawable(null);
        }
        super.onDetachedFromWindow();
    }

    private void finishPlayback() {
        if (!playing) {
            return;
        }
        playing = false;
        percentage = 1.0;
        for (AnimationCallback c : animationCallbacks()) {
            c.onStep(frame, 1.0);
            c.onFinished();
        }
        if (callback instanceof ResultCallback4) {
            ((ResultCallback4) callback).onComplete();
        } else if (callback instanceof Callback) {
            ((Callback) callback).onComplete();
        }
        if (completeListener != null) {
            completeListener.onComplete();
        }
        if (clearsAfterStop && !fillsForward) {
            setImageDrawable(null);
        }
    }

    private void notifyLoaded() {
        if (loadListener != null) {
            loadListener.onComplete();
        }
    }

    private java.util.List<AnimationCallback> animationCallbacks() {
        java.util.List<AnimationCallback> list = new java.util.ArrayList<>(2);
        if (callback instanceof AnimationCallback) {
            list.add((AnimationCallback) callback);
        }
        if (animationCallback != null && animationCallback != callback) {
            list.add(animationCallback);
        }
        return list;
    }
}
