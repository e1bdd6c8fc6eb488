package subarea.filepath.frames.recoginition.fitsize.greating;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function0;

import unnamed.ResultCallback4;

/**
 * The picture and animation view that the layouts name: a FrameLayout that shows a still image (a drawable
 * resource or a url) or plays an animation file (a url or a path) a number of loops, tells its callback when
 * playback starts and completes, and can be capped in size. The animation renderers (VAP, SVGA, PAG) are
 * stand-ins that draw no frames, so a finite playback completes at once and an endless one (loops &lt;= 0) runs
 * until it is stopped.
 */
public class RMSquareBtnManagerView extends FrameLayout {

    /** Size caps and a fixed height, applied when the view is measured (0: none). */
    public final class SizeDelegate {
        private int maxWidth;
        private int maxHeight;
        private int height;

        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            requestLayout();
        }

        public void setHeight(int height) {
            this.height = height;
            requestLayout();
        }

        int width(int spec) {
            return maxWidth > 0 ? cap(spec, maxWidth) : spec;
        }

        int height(int spec) {
            if (height > 0) {
                return MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            return maxHeight > 0 ? cap(spec, maxHeight) : spec;
        }

        private int cap(int spec, int max) {
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }

    private final ImageView imageView;
    private final SizeDelegate sizeDelegate = new SizeDelegate();
    private ResultCallback4 callback;
    private ResultCallback4 animCallback;
    private int loops = 1;
    private boolean autoPlay = true;
    private boolean muted;
    private boolean autoClear = true;
    private boolean playing;
    /** The animation being shown (url or path), or null. */
    private String animationSource;
    /** The keys of the animation's clickable elements (startAnimation's dynamicInfo), or null. */
    private java.util.List<String> clickKeys;
    private final Runnable finish = this::finishPlayback;

    public RMSquareBtnManagerView(Context context) {
        this(context, null);
    }

    public RMSquareBtnManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMSquareBtnManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Runs a deferred callback. */
    public static void runCallback(Function0<?> callback) {
        if (callback != null) {
            callback.invoke();
        }
    }

    public SizeDelegate getSizeDelegate() {
        return sizeDelegate;
    }

    public SizeDelegate getLayoutHelper() {
        return sizeDelegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(sizeDelegate.width(widthMeasureSpec), sizeDelegate.height(heightMeasureSpec));
    }

    // ---- still images

    /** Shows a drawable resource (0 clears the picture). */
    public void loadDrawable(int resId) {
        stopAnimation();
        imageView.setImageResource(resId);
    }

    public void load(int resId) {
        loadDrawable(resId);
    }

    public void showBackgroundRes(int resId) {
        loadDrawable(resId);
    }

    /** Shows the image at url (a blank url clears the picture). */
    public void loadUrl(String url) {
        stopAnimation();
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(url).into(imageView);
    }

    public void loadImageUrl(String url) {
        loadUrl(url);
    }

    public void loadImage(String url) {
        loadUrl(url);
    }

    /** Loads a still image (its format and fill-ins are not needed for one). */
    public void loadImage(String url, unnamed.DownloadTask.ImageFormat format, java.io.Serializable options) {
        loadUrl(url);
    }

    /** Plays the animation at url; type is its format's kind, which playSource finds out itself. */
    public void playAnimation(String url, int type) {
        playSource(url);
    }

    public void load(String url) {
        loadUrl(url);
    }

    public void setImage(String url) {
        loadUrl(url);
    }

    public void showBackground(String url) {
        loadUrl(url);
    }

    public void showBackground(int resId) {
        loadDrawable(resId);
    }

    public void applyScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        applyScaleType(scaleType);
    }

    // ---- animations

    /** Loops to play; 0 or less plays until stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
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

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** Whether the last frame is cleared when playback ends; no frames are drawn here, so it is only kept. */
    public void setAutoClear(boolean autoClear) {
        this.autoClear = autoClear;
    }

    /** Told of start, completion and errors of the animations; null removes it. */
    public void setCallback(ResultCallback4 callback) {
        this.callback = callback;
    }

    public void setAnimCallback(ResultCallback4 callback) {
        animCallback = callback;
    }

    /** Shows an identity badge: a drawable resource id, or the path of an animation to play. */
    public void playIdentity(Object icon) {
        if (icon instanceof Integer) {
            load((Integer) icon);
        } else {
            loadAnimation(icon == null ? null : String.valueOf(icon));
        }
    }

    /** Plays the animation file at path (a blank path is an error). */
    public void loadAnimation(String path) {
        playSource(path);
    }

    public void loadSource(String path) {
        playSource(path);
    }

    /** Plays the animation at url; key names it in the download cache. */
    public void playUrl(String url, String key) {
        playSource(url);
    }

    public void loadFromUrl(String url, String key) {
        playSource(url);
    }

    /**
     * Plays the animation at url with the texts and images it fills in (dynamicInfo, may be null);
     * a blank url stops it with no asset. No frames are drawn here, so only dynamicInfo's click keys are used: a tap
     * on the view is a tap on those elements, which the callbacks hear by key (onMessage).
     */
    public void startAnimation(String url, java.io.Serializable dynamicInfo) {
        playSource(url);
        clickKeys = dynamicInfo instanceof AnimationPlayer.PlayDynamicInfo ? ((AnimationPlayer.PlayDynamicInfo) dynamicInfo).getClickKeys() : null;
        if (clickKeys != null && !clickKeys.isEmpty()) setClickable(true);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (clickKeys == null) return handled;
        for (String key : clickKeys) {
            for (ResultCallback4 c : callbacks()) {
                c.onMessage(key);
            }
        }
        return true;
    }

    /** True while an animation plays. */
    public boolean isAnimating() {
        return playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void playSource(String source) {
        removeCallbacks(finish);
        playing = false;
        if (TextUtils.isEmpty(source)) {
            animationSource = null;
            for (ResultCallback4 c : callbacks()) {
                c.onError();
            }
            return;
        }
        animationSource = source;
        imageView.setImageDrawable(null);
        if (autoPlay) {
            startPlayback();
        }
    }

    private void startPlayback() {
        playing = true;
        for (ResultCallback4 c : callbacks()) {
            c.onStart();
        }
        if (loops > 0) {
            // No frames are drawn: a finite playback ends on the next turn of the main loop.
            post(finish);
        }
    }

    private void finishPlayback() {
        if (!playing) {
            return;
        }
        playing = false;
        for (ResultCallback4 c : callbacks()) {
            c.onComplete();
        }
    }

    /** Stops the animation; its callbacks are told it was cancelled. */
    public void stopAnimation() {
        removeCallbacks(finish);
        if (playing) {
            playing = false;
            for (ResultCallback4 c : callbacks()) {
                c.onCancel();
            }
        }
        animationSource = null;
        clickKeys = null;
    }

    public void stop() {
        stopAnimation();
    }

    /** Plays the current animation again if it is not playing. */
    public void start() {
        if (animationSource != null && !playing) {
            startPlayback();
        }
    }

    /** Stops and clears the picture. */
    public void clear() {
        stopAnimation();
        imageView.setImageDrawable(null);
    }

    /** Clears the picture and the callbacks, back to the settings of a new view. */
    public void reset() {
        clear();
        callback = null;
        animCallback = null;
        loops = 1;
        autoPlay = true;
        muted = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(finish);
        playing = false;
        super.onDetachedFromWindow();
    }

    private java.util.List<ResultCallback4> callbacks() {
        java.util.List<ResultCallback4> list = new java.util.ArrayList<>(2);
        if (callback != null) {
            list.add(callback);
        }
        if (animCallback != null && animCallback != callback) {
            list.add(animCallback);
        }
        return list;
    }
}
