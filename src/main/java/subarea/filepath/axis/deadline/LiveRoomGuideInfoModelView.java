/*
 * Draws a round progress button and drives its progress from a 50 ms loop on the IO queue. The
 * layers are a half-transparent white background, an orange pie that sweeps with elapsed time over
 * the duration, an inset rounded shape in a configured color, and a centered icon. Clicking
 * toggles setSelected, which starts the loop or stops the AudioPlayer. play starts the player on a
 * file and then the loop. running, runId and elapsedMillis are shared between the UI thread and
 * the loop. Each start bumps runId so an older loop ends without clearing the newer one's running
 * flag. The static loaders put a bitmap into iconBitmap and center iconRect. Nothing is drawn
 * until one of them has supplied an icon.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AudioPlayer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Dimens2;
import unnamed.DisplayOptions;
import unnamed.IconTask;
import unnamed.ImageLoaderProxy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.LazyFactoryDispatcher;
import kotlin.LazyKt;
import unnamed.ResourceStrings;
import unnamed.ThreadUtils;

public final class LiveRoomGuideInfoModelView extends View implements Runnable,
        MediaPlayer.OnErrorListener, View.OnClickListener {
    /**
     * The one paint reused by onDraw. Each layer sets its own color and alpha before drawing.
     */
    public  final Paint paint;

    public  Bitmap iconBitmap;

    public  int viewWidth;

    public  int viewHeight;
    public  final RectF backgroundRect=new RectF(0.0F, 0.0F, 0.0F, 0.0F);

    public  final RectF progressRect=new RectF(0.0F, 0.0F, 0.0F, 0.0F);

    public  final RectF iconRect=new RectF(0.0F, 0.0F, 0.0F, 0.0F);

    public  final RectF arcRect=new RectF(0.0F, 0.0F, 0.0F, 0.0F);

    /**
     * Mode 0 stops the player when the duration is reached. At the end of a loop, mode 1 calls
     * onFinished, while any other mode reports progress 0.
     */
    public  int mode;

    /**
     * Full length of one run in milliseconds. The default of 30000 gives 600 ticks of 50 ms.
     */
    public  int durationMillis = 30000;

    /**
     * Alpha from 0 to 255 for the inset shape only. The background and pie use fixed alphas.
     */
    public  int alpha;

    /**
     * Inset of the inner shape in dp. It is converted to pixels whenever progressRect is rebuilt.
     */
    public  int strokeWidth;

    public  int colorRes;

    /**
     * Grows by 50 each tick and is reset to 0 by configure and at the end of each loop.
     */
    public  int elapsedMillis;

    /**
     * Loop condition. Cleared by stop, by deselecting, or when the duration is reached.
     */
    public  volatile boolean running;

    /** Bumped by each start; a loop left from an earlier start ends and leaves running alone. */
    public  volatile int runId;

    public  final Lazy playerLazy;

    /** Told when the playback starts, every 50 ms of it, and when it ends. */
    public interface PlaybackListener {
        void onStarted();

        void onProgress(int elapsedMillis);

        void onFinished();
    }

    public  PlaybackListener playbackListener;

    public LiveRoomGuideInfoModelView( Context context,  AttributeSet attrs) {
        super(context, attrs);
        // The AudioPlayer is created only on first use, through getPlayer.
        playerLazy =LazyKt.lazy(new LazyFactoryDispatcher(27));
        this.paint = new Paint();
        Paint recorderIndicatorPainter = this.paint;
        recorderIndicatorPainter.setAntiAlias(true);
        recorderIndicatorPainter = new Paint();
        recorderIndicatorPainter.setAntiAlias(true);
        recorderIndicatorPainter.setDither(true);
        recorderIndicatorPainter.setStrokeWidth((float) Dimens2.dpToPx(1.0F));
        recorderIndicatorPainter.setStyle(Paint.Style.FILL_AND_STROKE);
        recorderIndicatorPainter.setColor(ResourceStrings.getColor(SnsCapaAlbumExport.instance.getContext(), R.color.mihaa_red2));
        this.setOnClickListener(this);
    }

    private AudioPlayer getPlayer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (AudioPlayer) this.playerLazy.getValue();
    }

    /**
     * Resets progress and stores the drawing settings. progressRect uses the last measured size
     * here, so before the first measure its right and bottom are negative until onMeasure
     * recomputes them. For example, with strokeWidth 3 at density 2 and a 100 px view, the inset
     * rect spans 6 to 94.
     */
    public final void configure( int mode,  int durationMillis,  int alpha,  int strokeWidth,  int colorRes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.elapsedMillis = 0;
        this.mode = mode;
        this.alpha = alpha;
        this.strokeWidth = strokeWidth;
        this.colorRes = colorRes;
        this.durationMillis = durationMillis;
        RectF progress = this.progressRect;
        progress.left = (float) Dimens2.dpToPx((float) strokeWidth);
        progress.top = (float) Dimens2.dpToPx((float) strokeWidth);
        progress.right = (float) (this.viewWidth - Dimens2.dpToPx((float) strokeWidth));
        progress.bottom = (float) (this.viewHeight - Dimens2.dpToPx((float) strokeWidth));
        if (mode == 1) {
            AudioTrack.getMinBufferSize(44100, 4, 2);
        }

        this.postInvalidate();
    }


    /**
     * A null path does nothing. Otherwise playback starts before the loop is queued, so progress
     * begins at the current elapsedMillis, which is 0 unless configure was not called since the
     * last run.
     */
    public final void play( String filePath) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (filePath == null) {
            return;
        }
        this.getPlayer().play(new File(filePath));
        // A new runId makes any loop already running exit at its next check. Because run is
        // synchronized, the new loop waits until that one returns.
        this.runId++;
        this.running = true;
        ThreadUtils.executeOnIoQueue(this);
    }

    /**
     * The loop sees running false at its next check, so the final listener call can come up to 50
     * ms later.
     */
    public final void stop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.getPlayer().stop();
        this.running = false;
    }

    public final void setPlaybackListener( PlaybackListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.playbackListener = listener;
    }

    /**
     * Queues icon task 0 on the IO queue, so the icon appears only when that task has run and
     * invalidated.
     */
    public final void postStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ThreadUtils.executeOnIoQueue(new IconTask(LiveRoomGuideInfoModelView.this, 0));
    }

    @Override
    public void onClick( View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(v, "v");
        // Toggles on the loop state, not on the view's selected state.
        this.setSelected(!this.running);
    }

    @Override
    public void setSelected(boolean selected) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setSelected(selected);
        if (selected) {
            // If the player is already playing, the view is marked selected but no loop, icon task
            // or onStarted call follows.
            if (this.getPlayer().isPlaying()) {
                return;
            }

            // Only the progress loop and icon task 1 are started here. The player itself is not
            // asked to play.
            this.runId++;
            this.running = true;

            ThreadUtils.executeOnIoQueue(this);
            ThreadUtils.executeOnIoQueue(new IconTask(this, 1));
            PlaybackListener listener = this.playbackListener;
            if (listener != null) {
                listener.onStarted();
            }
        } else {
            // Clearing running ends the loop at its next tick, and icon task 2 is queued to swap
            // the icon.
            this.running = false;

            this.getPlayer().stop();
            ThreadUtils.executeOnIoQueue(new IconTask(this, 2));
        }
    }

    @Override
    public void onMeasure( int widthMeasureSpec, int heightMeasureSpec) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = this.getMeasuredWidth();
        this.viewHeight = this.getMeasuredHeight();
        RectF rect = this.backgroundRect;
        rect.left = 0.0F;
        rect.top = 0.0F;
        rect.right = (float) this.viewWidth;
        rect.bottom = (float) this.viewHeight;
        RectF progress = this.progressRect;
        progress.left = (float) Dimens2.dpToPx((float) this.strokeWidth);
        progress.top = (float) Dimens2.dpToPx((float) this.strokeWidth);
        progress.right = (float) (this.viewWidth - Dimens2.dpToPx((float) this.strokeWidth));
        progress.bottom = (float) (this.viewHeight - Dimens2.dpToPx((float) this.strokeWidth));
        // iconRect is centered again here because an icon may have loaded while the size was still
        // 0, which would have left it off-center.
        RectF iconRect = this.iconRect;
        Bitmap icon = this.iconBitmap;
        if (icon != null) {
            iconRect.left = (float) (this.viewWidth - icon.getWidth()) / (float) 2;
            iconRect.top = (float) (this.viewHeight - icon.getHeight()) / (float) 2;
            iconRect.right = (float) (this.viewWidth + icon.getWidth()) / (float) 2;
            iconRect.bottom = (float) (this.viewHeight + icon.getHeight()) / (float) 2;
        }

        rect = this.arcRect;
        rect.left = 0.0F;
        rect.top = 0.0F;
        rect.right = (float) this.viewWidth;
        rect.bottom = (float) this.viewHeight;
    }

    @Override
    public void onDraw( Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Bitmap icon = this.iconBitmap;
        // Without an icon the view draws nothing at all, not even the background or progress.
        if (icon == null) {
            return;
        }
        Paint recorderIndicatorPainter = this.paint;
        recorderIndicatorPainter.setColor(this.getResources().getColor(R.color.mihaa_white));
        recorderIndicatorPainter.setAlpha(127);
        // Radii of half the width and height make the rectangle a pill, or a circle when the view
        // is square.
        canvas.drawRoundRect(this.backgroundRect, (float) this.viewWidth / (float) 2,
                (float) this.viewHeight / (float) 2, recorderIndicatorPainter);
        recorderIndicatorPainter.setColor(this.getResources().getColor(R.color.mihaa_orange));
        recorderIndicatorPainter.setAlpha(255);
        // The pie starts at 12 o'clock (-90 degrees) and sweeps elapsed/duration of a full turn.
        // For example, 7500 of 30000 ms gives 90 degrees.
        canvas.drawArc(this.arcRect, (float) -90, (float) (this.elapsedMillis * 360) / (float) this.durationMillis, true, recorderIndicatorPainter);
        // colorRes must be a valid color resource before the first draw, since getColor is called
        // on it here.
        recorderIndicatorPainter.setColor(this.getResources().getColor(this.colorRes));
        recorderIndicatorPainter.setAlpha(this.alpha);
        canvas.drawRoundRect(this.progressRect, (float) this.viewWidth / (float) 2,
                (float) this.viewHeight / (float) 2, recorderIndicatorPainter);
        recorderIndicatorPainter.setAlpha(255);
        canvas.drawBitmap(icon,  null, this.iconRect, recorderIndicatorPainter);
    }

    /**
     * Returning true marks the MediaPlayer error as handled, so the player does not go on to
     * report completion.
     */
    @Override
    public boolean onError( MediaPlayer mp, int what, int extra) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(mp, "mp");

        return true;
    }

    /**
     * This runs off the UI thread, so it redraws through postInvalidate and calls the listener on
     * that worker thread. One loop runs at a time.
     */
    @Override
    public synchronized void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Advances the progress every 50 ms until stopped, started again or the duration is reached.
        int id = this.runId;
        try {
            // The loop stops either when running is cleared or when a later start has changed
            // runId.
            while (this.running && id == this.runId) {
                Thread.sleep((long) 50);
                // The listener is called on this worker thread, not the UI thread.
                int elapsed = this.elapsedMillis += 50;
                PlaybackListener listener = this.playbackListener;
                if (listener != null) {
                    listener.onProgress(elapsed);
                }

                this.postInvalidate();
                // At the duration, running is cleared only if no newer start has happened. This
                // iteration then finishes and the loop exits. For example, with 30000 ms this is
                // the 600th tick.
                if (this.elapsedMillis >= this.durationMillis && id == this.runId) {
                    this.running = false;

                    // In mode 0 the player is stopped when the time runs out. Other modes leave
                    // the player running.
                    if (this.mode == 0) {
                        this.getPlayer().stop();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A loop replaced by a newer start leaves running alone, so the newer loop keeps going.
        if (id == this.runId) {
            this.running = false;
        }

        // The reset and final listener call below also run for a replaced loop, so the listener
        // may see onFinished or onProgress(0) just before the new run's ticks.
        this.elapsedMillis = 0;
        if (this.mode == 1) {
            PlaybackListener listener = this.playbackListener;
            if (listener != null) {
                listener.onFinished();
            }
        } else {
            PlaybackListener listener = this.playbackListener;
            if (listener != null) {
                listener.onProgress(0);
            }
        }

        this.postInvalidate();
    }

    /**
     * Loads the grey recording icon on the calling thread. The public post name does not queue
     * anything itself.
     */
    public static void postGreyRecordingIcon( LiveRoomGuideInfoModelView view) {
        loadGreyRecordingIcon(view);
    }

    public static AudioPlayer createPlayerHolder() {
        return newPlayer();
    }

    public static void postTalkviewIcon( LiveRoomGuideInfoModelView view) {
        loadTalkviewIcon(view);
    }

    public static void postVoiceRecordIcon( LiveRoomGuideInfoModelView view) {
        loadVoiceRecordIcon(view);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion( DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new LiveRoomGuideInfoModelView.Companion((DefaultConstructorMarker) null);
    }

    private static final void loadTalkviewIcon(LiveRoomGuideInfoModelView view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "this$0");
        // Decodes the 24 by 24 dp icon synchronously, so callers should run it off the UI thread.
        DisplayOptions options = (new DisplayOptions.Builder()).size(Dimens2.dpToPx(24.0F), Dimens2.dpToPx(24.0F)).scaleToFit(true).build();
        Bitmap bitmap = ImageLoaderProxy.getInstance().loadBitmapSync(R.drawable.mihaa_chat_talkview_ic, options);
        // A failed load keeps the previous icon and rect, but still redraws.
        if (bitmap != null) {
            view.iconBitmap = bitmap;
            RectF iconRect = view.iconRect;
            // Centers the bitmap in the last measured size. For example, a view 60 px wide with a
            // 24 px bitmap gives left 18 and right 42.
            iconRect.left = (float) (view.viewWidth - bitmap.getWidth()) / (float) 2;
            iconRect.top = (float) (view.viewHeight - bitmap.getHeight()) / (float) 2;
            iconRect.right = (float) (view.viewWidth + bitmap.getWidth()) / (float) 2;
            iconRect.bottom = (float) (view.viewHeight + bitmap.getHeight()) / (float) 2;
        }

        view.postInvalidate();
    }

    /**
     * Same flow as loadTalkviewIcon, but with a 36 by 36 dp grey recording icon.
     */
    private static final void loadGreyRecordingIcon(LiveRoomGuideInfoModelView view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "this$0");
        DisplayOptions options = (new DisplayOptions.Builder()).size(Dimens2.dpToPx(36.0F), Dimens2.dpToPx(36.0F)).scaleToFit(true).build();
        Bitmap bitmap = ImageLoaderProxy.getInstance().loadBitmapSync(R.drawable.mihaa_recording_grey, options);
        if (bitmap != null) {
            view.iconBitmap = bitmap;
            RectF iconRect = view.iconRect;
            iconRect.left = (float) (view.viewWidth - bitmap.getWidth()) / (float) 2;
            iconRect.top = (float) (view.viewHeight - bitmap.getHeight()) / (float) 2;
            iconRect.right = (float) (view.viewWidth + bitmap.getWidth()) / (float) 2;
            iconRect.bottom = (float) (view.viewHeight + bitmap.getHeight()) / (float) 2;
        }

        view.postInvalidate();
    }

    /**
     * Same flow with a 27 by 40 dp voice-record icon, so the rect is taller than it is wide.
     */
    private static final void loadVoiceRecordIcon(LiveRoomGuideInfoModelView view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "this$0");
        DisplayOptions options = (new DisplayOptions.Builder()).size(Dimens2.dpToPx(27.0F), Dimens2.dpToPx(40.0F)).scaleToFit(true).build();
        Bitmap bitmap = ImageLoaderProxy.getInstance().loadBitmapSync(R.drawable.mihaa_voice_record, options);
        if (bitmap != null) {
            view.iconBitmap = bitmap;
            RectF iconRect = view.iconRect;
            iconRect.left = (float) (view.viewWidth - bitmap.getWidth()) / (float) 2;
            iconRect.top = (float) (view.viewHeight - bitmap.getHeight()) / (float) 2;
            iconRect.right = (float) (view.viewWidth + bitmap.getWidth()) / (float) 2;
            iconRect.bottom = (float) (view.viewHeight + bitmap.getHeight()) / (float) 2;
        }

        view.postInvalidate();
    }

    /**
     * Builds a new player on each call. The view keeps its own through playerLazy.
     */
    private static final AudioPlayer newPlayer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new AudioPlayer();
    }
}
