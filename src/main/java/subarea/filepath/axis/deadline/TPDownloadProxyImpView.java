/*
 * Draws a circular countdown: a thin full-circle track, a thicker round-capped arc that shrinks as
 * progress falls, and a bold label centred inside. The constructor takes a default label from
 * resources, lets attribute index 3 of the CircleProgressValue styleable override it, and then
 * builds the three paints. startAnimation drives progress from 1 to 0 over two seconds through
 * setProgress, which redraws only when the value changes. The view is made visible when a run
 * starts and hidden when it finishes at 0. onSizeChanged must run before anything but the
 * background is drawn, since it creates the rectangles that onDraw needs.
 */
package subarea.filepath.axis.deadline;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AttrStyleables;
import unnamed.Dimens2;
import unnamed.ResourceStrings;

/*
 *
 * 圆形倒计时
 *
 */
public class TPDownloadProxyImpView extends View {

    public transient long timestamp;
    public transient int counter;
    public transient float ratio;
    public TextPaint labelPaint;
    public Paint trackPaint;
    public Paint progressPaint;
    public String label;
    public RectF trackRect;
    public RectF progressRect;
    public float radius;
    public int centerX;
    public int centerY;
    /**
     * Divisor for progress when computing the sweep. readAttributes sets it to 1, so progress is
     * read directly as the fraction of a full turn.
     */
    public float progressScale;
    /**
     * Fraction shown now: 1 at the start of a countdown and 0 when it is over. The animator's end
     * and cancel callbacks compare it with 0 to decide whether to hide the view.
     */
    public float progress;

    /**
     * Created lazily by the first startAnimation and reused afterwards, so its listeners are
     * attached only once.
     */
    public ValueAnimator animator;

    /**
     * Set after onDraw paints the background itself and cleared by onSizeChanged, so that painting
     * happens once per size.
     */
    public boolean backgroundDrawn;

    public TPDownloadProxyImpView(Context context) {
        this(context, null);
    }

    public TPDownloadProxyImpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default label, kept unless the attribute supplies a non-empty string.
        label = ResourceStrings.getString(R.string.mihaa_continuous_gift);
        backgroundDrawn = false;
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both default-style arguments are 0, so values come only from the attribute set and the
        // theme.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                AttrStyleables.CircleProgressValue,
                0, 0);

        // An empty or absent attribute keeps the resource default rather than blanking the label.
        if (!TextUtils.isEmpty(typedArray.getString(3))) {
            label = typedArray.getString(3);
        }

        progressScale = 1;

        // The TypedArray must be recycled once it has been read. The label string copied out
        // before this stays valid.
        typedArray.recycle();
    }

    private void initPaints() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(getResources().getColor(R.color.mihaa_pure_white_60));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(Dimens2.dpToPx(1.0F));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        // Round caps give the moving arc rounded ends. The track underneath uses the default cap
        // and half this stroke width.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(Dimens2.dpToPx(2.0F));

        labelPaint = new TextPaint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setFakeBoldText(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(getResources().getDimension(R.dimen.mihaa_continuous_gift_size));
    }

    public int toIndex(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long combine(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float getScaleFactor () {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    /**
     * Set progress
     */
    public void setProgress(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Skipping equal values avoids a redraw for repeated frames. postInvalidate may be called
        // off the UI thread and only schedules onDraw.
        if (value != progress) {
            progress = value;
            postInvalidate();
        }
    }

    public void startAnimation() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Ending any earlier run first makes a second call restart the countdown from 1 instead of
        // overlapping it. ValueAnimator.end jumps a running animator to its final value and fires
        // its end callback.
        cancelAnimation();

        if (animator == null) {
            // Counts down from 1 to 0 linearly over 2000 ms, so after 1000 ms progress is 0.5 and
            // the arc covers half the circle.
            animator = ValueAnimator.ofFloat(1, 0);
            animator.setDuration(2000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public transient int frame;
                public transient float fraction;

                public long frameTime(int index) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public void interpolate(float from, float to) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    float value = (Float) animation.getAnimatedValue();
                    setProgress(value);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                public transient long startTime;
                public transient int repeats;
                public transient float fraction;

                public long elapsed() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public int nextRepeat(int count) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public int compare(float first, float second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // Shown when each run begins, which undoes the GONE set at the end of a
                    // previous run.
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // Hidden only if the countdown actually reached 0; any progress above 0 leaves
                    // the view on screen.
                    if (TPDownloadProxyImpView.this.progress == 0) {
                        setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    if (TPDownloadProxyImpView.this.progress == 0) {
                        setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }
            });
        }
        animator.start();
    }

    public void cancelAnimation() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDetachedFromWindow();
        // Ending the animator on detach stops further update callbacks into a view that is no
        // longer in a window.
        cancelAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Paints the background drawable onto the canvas on the first draw after a size change.
        // The flag keeps later frames from repeating this.
        if (!backgroundDrawn && getBackground() != null) {
            getBackground().draw(canvas);
            backgroundDrawn = true;
        }

        // Nothing else is drawn until onSizeChanged has created both rectangles.
        if (trackRect != null && progressRect != null) {
            canvas.drawArc(trackRect, 0, 360, false, trackPaint);
            if (progress > 0) {
                // The arc starts at -90 degrees, the top of the circle, and sweeps clockwise. With
                // progress 0.25 and scale 1 the sweep is 90 degrees, ending at the right-hand
                // side.
                canvas.drawArc(progressRect, -90, progress / progressScale * 360, false, progressPaint);
            }
            if (!TextUtils.isEmpty(label)) {
                Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
                // Centres the text vertically. FontMetrics.top is negative and bottom positive, so
                // for a 100 px tall view with top -20 and bottom 5 the baseline is 50 + 10 - 2.5 =
                // 57.5.
                float baseY = getMeasuredHeight() * 0.5f - fontMetrics.top / 2 - fontMetrics.bottom / 2;
                canvas.drawText(label, getMeasuredWidth() * 0.5f, baseY, labelPaint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Uses the smaller half-dimension so the circle fits both ways. A 200 by 100 view gives
        // centre (100, 50) and radius 50 * 0.571 = 28.55.
        if (getWidth() > getHeight()) {
            radius = (centerY) * 0.571f;
        } else {
            radius = centerX * 0.571f;
        }
        // Continuing that example, the bounding square spans 71.45 to 128.55 horizontally and
        // 21.45 to 78.55 vertically.
        float left = centerX - radius;
        float top = centerY - radius;
        float right = left + radius * 2.0f;
        float bottom = top + radius * 2.0f;

        // The rectangles are allocated once and reused on later size changes, and the track and
        // progress arcs share the same bounds.
        if (trackRect == null) {
            trackRect = new RectF();
        }
        if (progressRect == null) {
            progressRect = new RectF();
        }
        trackRect.set(left, top, right, bottom);
        progressRect.set(left, top, right, bottom);

        // Clearing the flag lets onDraw repaint the background at the new size.
        backgroundDrawn = false;
    }
}
