package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * A video view: plays a video from a Uri with MediaPlayer on a TextureView, stretched to the view (FIT_XY) or
 * cropped to fill it (CENTER_CROP), and reports prepared, first frame, end and errors to its listeners.
 */
public class PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView extends TextureView implements TextureView.SurfaceTextureListener {

    /** How the video fills the view. */
    public enum ScaleMode {
        FIT_XY,
        CENTER_CROP
    }

    /** The same choice under the name the gift-video views use. */
    public enum ScaleType {
        FIT_XY,
        CENTER_CROP
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnFirstFrameListener {
        void onFirstFrame();
    }

    public interface OnEndListener {
        void onEnd();
    }

    public interface OnErrorListener {
        void onError(String message);
    }

    private MediaPlayer player;
    private Surface surface;
    private Uri uri;
    private boolean looping;
    private boolean autoPlay = true;
    private boolean muted;
    private boolean playWhenReady;
    private boolean prepared;
    private boolean cropToFill;
    private int videoWidth;
    private int videoHeight;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnFirstFrameListener firstFrameListener;
    private OnEndListener endListener;
    private OnErrorListener errorListener;

    public PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView(Context context) {
        this(context, null);
    }

    public PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        setOpaque(false);
    }

    public void setScaleType(ScaleMode mode) {
        cropToFill = mode == ScaleMode.CENTER_CROP;
        applyScale();
    }

    public void setScaleType(ScaleType type) {
        cropToFill = type == ScaleType.CENTER_CROP;
        applyScale();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    /** Whether a video starts as soon as it is prepared. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (player != null) player.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
    }

    /** The view has no playback controls of its own, so there is nothing to show or hide. */
    public void setControlsEnabled(boolean enabled) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnFirstFrameListener(OnFirstFrameListener listener) {
        firstFrameListener = listener;
    }

    public void setOnEndListener(OnEndListener listener) {
        endListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    /** Loads the video and plays it once prepared. */
    public void play(Uri uri) {
        playWhenReady = true;
        load(uri);
    }

    /** Loads the video; it plays once prepared only with auto play on. */
    public void setVideoUri(Uri uri) {
        playWhenReady = autoPlay;
        load(uri);
    }

    public void start() {
        playWhenReady = true;
        if (player != null && prepared && !player.isPlaying()) player.start();
    }

    public void pause() {
        playWhenReady = false;
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    /** Stops the video and frees the player; play or setVideoUri loads it again. */
    public void stopPlayback() {
        releasePlayer();
    }

    public void release() {
        releasePlayer();
        uri = null;
    }

    private void load(Uri uri) {
        releasePlayer();
        this.uri = uri;
        if (surface != null) openPlayer();
    }

    private void openPlayer() {
        if (uri == null || surface == null) return;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        prepared = false;
        try {
            mp.setDataSource(getContext(), uri);
            mp.setSurface(surface);
            mp.setLooping(looping);
            mp.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer p) {
                    prepared = true;
                    videoWidth = p.getVideoWidth();
                    videoHeight = p.getVideoHeight();
                    applyScale();
                    if (preparedListener != null) preparedListener.onPrepared();
                    if (playWhenReady) p.start();
                }
            });
            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer p, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && firstFrameListener != null) {
                        firstFrameListener.onFirstFrame();
                    }
                    return false;
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer p) {
                    if (completionListener != null) completionListener.onCompletion();
                    if (endListener != null) endListener.onEnd();
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer p, int what, int extra) {
                    reportError("what=" + what + " extra=" + extra);
                    return true;
                }
            });
            mp.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            reportError(String.valueOf(e.getMessage()));
        }
    }

    private void reportError(String message) {
        if (errorListener != null) errorListener.onError(message);
    }

    private void releasePlayer() {
        MediaPlayer mp = player;
        player = null;
        prepared = false;
        if (mp != null) {
            try {
                mp.reset();
            } catch (Exception ignored) {
            }
            mp.release();
        }
    }

    /** FIT_XY: the surface fills the view. CENTER_CROP: the video keeps its aspect and covers the view. */
    private void applyScale() {
        int w = getWidth();
        int h = getHeight();
        Matrix matrix = new Matrix();
        if (cropToFill && w > 0 && h > 0 && videoWidth > 0 && videoHeight > 0) {
            float scale = Math.max((float) w / videoWidth, (float) h / videoHeight);
            float sx = videoWidth * scale / w;
            float sy = videoHeight * scale / h;
            matrix.setScale(sx, sy, w / 2f, h / 2f);
        }
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyScale();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player == null) openPlayer();
        else player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        applyScale();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
