/*
 * Draws a spinning wheel as a square view: each item gets a pie sector in alternating colors, an
 * icon inside the sector and a text label laid along the rim. setItems feeds paired image keys and
 * labels to setupItems, which sizes the sectors, seeds each icon with a default bitmap and swaps
 * in fetched bitmaps as they arrive. The rotation field is the shared state: onDraw lays
 * everything out from it, spinTo animates it toward a chosen sector, and currentIndex turns it
 * back into the item index the listener receives when a spin ends. spinTo does nothing until
 * setupItems has accepted the lists.
 */
package subarea.filepath.frames.recoginition.danmu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ImageTarget;
import unnamed.Dimens2;
import unnamed.ImageLoaderProxy;
import unnamed.MathUtils;
import unnamed.ScrollerFactory;
import unnamed.StringDecoder;
import androidx.core.view.ViewCompat;

public class CWebpageItemActionView extends View {

    public transient long spareLong;
    public transient int spareInt;
    public transient float spareFloat;
    /**
     * Sector count used for drawing and index mapping; stays 6 until setupItems replaces it with
     * the number of items.
     */
    public int sectorCount = 6;
    /**
     * Paints for even- and odd-numbered sectors; onDraw picks one by loop parity, so with an odd
     * count the first and last sectors share evenFill.
     */
    public final Paint evenFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint evenStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Recomputed on every draw as half the smaller padded side.
     */
    public int radius = 0;
    /**
     * Whole degrees per sector, 360 / sectorCount with integer division: six items give 60, seven
     * give 51. It is zero until setupItems runs, which currentIndex treats as no selection.
     */
    public int sweepAngle;

    /**
     * Half of sweepAngle, rounded down; used to center sectors and to land a spin in the middle of
     * a sector.
     */
    public int halfSweep;

    /**
     * Wheel offset in degrees. The animator and currentIndex keep it in 0..359, while onDraw
     * advances it inside its loops and takes the advance back afterwards.
     */
    public int rotation = 0;
    public Drawable textBackground;

    /**
     * Image keys and labels are paired by position; setItems appends to both.
     */
    public final ArrayList<String> itemImageKeys = new ArrayList<>();
    public final ArrayList<String> itemTexts = new ArrayList<>();
    /**
     * Bitmap per image key: the default logo is stored first and replaced when the fetched image
     * arrives. Equal keys share one entry.
     */
    public final HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Set once setupItems accepts the lists; spinTo returns at once while it is false.
     */
    public boolean loaded = false;
    public Drawable itemBackground;
    public SelectionListener selectionListener; // 绑定选中监听器
    public Context context;

    /**
     * onAnimationEnd calls this listener without a null check, so it must be set before any spin
     * finishes.
     */
    public void setSelectionListener(SelectionListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.selectionListener = listener;
    }

    public CWebpageItemActionView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public int calcStep(long measureTime, long lastTime) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int scaleFactor(float deltaTime) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * True only after the lists accumulated by setItems were nonempty and of equal length.
     */
    public boolean isLoaded() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return loaded;
    }

    public long measureTime() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * Appends rather than replaces, so repeated calls add items; sectors are rebuilt only when the
     * accumulated lists have equal, nonzero length. Null lists throw from addAll.
     */
    public void setItems(List<String> imgUrls, List<String> texts) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        itemImageKeys.addAll(imgUrls);
        itemTexts.addAll(texts);
        setupItems();
    }

    /**
     * Maps a count of sector steps to an item index, counting down from the middle: steps 0 to
     * sectorCount / 2 give sectorCount / 2 minus steps, larger steps wrap past the end. With six
     * sectors, 0 gives 3, 3 gives 0, 4 gives 5 and 5 gives 4.
     */
    private int toSectorIndex(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (index < 0 || index > sectorCount / 2) {
            return sectorCount / 2 + (sectorCount - index);
        } else {
            return sectorCount / 2 - index;
        }
    }

    /**
     * Places the icon for index on the ray at sweepAngle + rotation degrees, where rotation is the
     * parameter, not the field. The background is a square of side twice iconRadius, and the
     * bitmap is two thirds of that width, both centered on the same point.
     */
    private void drawItemIcon(int centerX, int centerY, int radius, float rotation, int index, Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int iconRadius = Dimens2.dpToPx(28.67f);
        float angle = (float) Math.toRadians(sweepAngle + rotation);
        // Integer division happens before the float assignment: radius 300 gives 150 + 25 = 175 px
        // from the center.
        float midRadius = radius / 2 + radius / 12;
        float iconCenterX = (float) (centerX + Math.cos(angle) * midRadius);
        float iconCenterY = (float) (centerY + Math.sin(angle) * midRadius);
        RectF bgRectF = new RectF(iconCenterX - iconRadius * 2 / 2, iconCenterY - iconRadius * 2 / 2, iconCenterX + iconRadius * 2 / 2, iconCenterY + iconRadius * 2 / 2);
        itemBackground.setBounds((int) bgRectF.left, (int) bgRectF.top, (int) bgRectF.right, (int) bgRectF.bottom);
        itemBackground.draw(canvas);
        // The cache is empty before setupItems runs, so only the backgrounds are drawn then; after
        // it, every key holds the default logo or a fetched bitmap.
        if (bitmapCache.size() > 0) {
            Bitmap img = bitmapCache.get(itemImageKeys.get(index));
            RectF imgBounds = new RectF(iconCenterX - iconRadius * 2 / 3, iconCenterY - iconRadius * 2 / 3,
                    iconCenterX + iconRadius * 2 / 3, iconCenterY + iconRadius * 2 / 3);
            canvas.drawBitmap(img, null, imgBounds, null);
        }
    }

    /**
     * Writes the label along one sector's arc, starting at startAngle on arcBounds. The horizontal
     * offset is half the sector's arc length on a circle of the given diameter. For counts not
     * divisible by four it is reduced by half the text width, centering the text. Diameter 600
     * with six sectors gives a half-arc of about 157 px.
     */
    private void drawItemText(float startAngle, String text, int diameter, Paint textPaint, Canvas canvas, RectF arcBounds) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Path path = new Path();
        path.addArc(arcBounds, startAngle, sweepAngle);
        if (text == null) {
            text = "";
        }
        float textWidth = textPaint.measureText(text);
        float horizontalOffset;
        if (sectorCount % 4 == 0) {
            horizontalOffset = (float) (diameter * Math.PI / sectorCount / 2.0);
        } else {
            horizontalOffset = (float) (diameter * Math.PI / sectorCount / 2.0 - textWidth / 2.0F);
        }
        // Moves the text off the arc by a sixteenth of the diameter, 37 px for a diameter of 600.
        int verticalOffset = diameter / 2 / 8;
        canvas.drawTextOnPath(text, path, horizontalOffset, verticalOffset, textPaint);
    }

    /**
     * Shared by all three constructors; loads the text and item background drawables that onDraw
     * and drawItemIcon draw without null checks.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.context = context;
        ScrollerFactory.create(context);
        textBackground = getResources().getDrawable(R.drawable.mihaa_wheel_fortune_text_bg);
        itemBackground = getResources().getDrawable(R.drawable.mihaa_wheel_fortune_item_bg);
    }

    /**
     * Does nothing unless both lists are nonempty and of equal length, so loaded stays false on
     * mismatched input.
     */
    private void setupItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (itemTexts.size() == itemImageKeys.size() && itemTexts.size() != 0 && itemImageKeys.size() != 0) {
            sectorCount = itemTexts.size();
            if (sectorCount == 0) {
                sectorCount = 1;
            }
            // Integer degrees: the sectors cover sectorCount * angle, which falls short of 360
            // when the count does not divide it. rotation starts one sector in.
            int angle = 360 / sectorCount;
            rotation = sweepAngle = angle;
            halfSweep = angle / 2;
            // Sector colors come from decoded strings passed to Color.parseColor, which throws if
            // a value is not a color string it accepts.
            evenFill.setColor(Color.parseColor(StringDecoder.decode("TDQhaCgpMypo=")));
            evenStroke.setColor(Color.parseColor(StringDecoder.decode("TDQhaFhXNC8a=")));
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(Dimens2.spToPx(context, 11.34f));
            setClickable(true);
            for (int i = 0; i < sectorCount; i++) {
                String imageKey = itemImageKeys.get(i);
                final String keyFinal = imageKey;
                // The default logo goes in first, so drawItemIcon has a bitmap for every key
                // before any fetch completes.
                bitmapCache.put(imageKey, BitmapFactory.decodeResource(getContext().getResources(), R.drawable.mihaa_default_diagram_logo));
                ImageLoaderProxy.getInstance().fetchAsync(imageKey, new ImageTarget<Bitmap>() {
                    public transient char spareChar;
                    public transient long spareLong;

                    @Override
                    public void onResourceReady(Bitmap result) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        onBitmap((Bitmap) result);
                    }

                    // Replaces the placeholder for this item's key and requests a redraw; keyFinal
                    // is captured on each loop pass, so each callback updates its own entry.
                    public void onBitmap(Bitmap bitmap) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        super.onResourceReady(bitmap);
                        bitmapCache.put(keyFinal, bitmap);
                        invalidate();
                    }

                    public int getPriority() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }

                    public float ratioAt(long dirtyFlag) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }
                });
            }
            loaded = true;
        }
    }

    /**
     * Reads which item the wheel points at from rotation. A sweepAngle of zero means setupItems
     * has not run and yields 0.
     */
    private int currentIndex() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (sweepAngle <= 0) {
            return 0;
        }
        // normalizes the stored rotation as a side effect
        int normalizedRotation = rotation = ((rotation % 360) + 360) % 360;
        int stepsPassed = normalizedRotation / sweepAngle;
        // With exactly four sectors the step count is shifted by one before mapping: rotation 100
        // gives 1 + 1 = 2 steps and index 0.
        if (sectorCount == 4) {
            stepsPassed++;
        }
        return toSectorIndex(stepsPassed);
    }

    /**
     * Animates rotation toward targetIndex, or by a random angle when it is negative, adding four
     * or five full turns, or three or four when the target is above the current index. The end
     * angle is snapped to the middle of a sector, and the listener gets the index read back from
     * the final rotation.
     */
    public void spinTo(int targetIndex) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!loaded) return;

        int randomSpins = (int) (Math.random() * 2);
        int extraSpins = randomSpins + 4;
        int deltaAngle;

        if (targetIndex < 0) {
            deltaAngle = (int) (Math.random() * 360);
        } else {
            int currentIdx = currentIndex();
            // A higher index is reached by turning 360 minus the gap: six sectors, current 2 and
            // target 4 give 360 - 120 = 240 degrees. A lower index turns by the gap itself, so
            // current 4 and target 1 give 180.
            if (targetIndex > currentIdx) {
                deltaAngle = (targetIndex - currentIdx) * sweepAngle;
                extraSpins = randomSpins + 3;
                deltaAngle = 360 - deltaAngle;
            } else if (targetIndex < currentIdx) {
                deltaAngle = sweepAngle * (currentIdx - targetIndex);
            } else {
                deltaAngle = 0;
            }
        }
        // deltaAngle / 360 is integer division and is zero for any delta below 360, so the
        // duration is then 500 ms per extra turn: four turns take 2000 ms.
        long duration =( (deltaAngle / 360) + extraSpins) * 500L;
        int startAngle = rotation;
        int endAngle = rotation + extraSpins * 360 + deltaAngle;
        // Drops the end angle back to a sector boundary measured from 0 degrees, then adds half a
        // sector. Rotation 60, four turns and delta 240 give endAngle 1740; 1740 % 360 = 300 and
        // 300 % 60 = 0, so the animation ends at 1770.
        int finalEndAngle = endAngle - (endAngle % 360) % sweepAngle + halfSweep;

        ValueAnimator animator = ValueAnimator.ofInt(startAngle, finalEndAngle);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public transient float spareFloat;
            public transient char spareChar;
            public transient long spareLong;

            public void applyRange(float from, float to) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int stepFor(long time) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                int val = (Integer) animation.getAnimatedValue();
                // The animated value runs past 360, but rotation is folded back into 0..359 on
                // every frame before the redraw is scheduled.
                rotation = ((val % 360) + 360) % 360;
                ViewCompat.postInvalidateOnAnimation(CWebpageItemActionView.this);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            public transient int spareInt;
            public transient float spareFloat;

            public long delayFor(int index) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long durationFor(float from, float to) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                super.onAnimationEnd(animation);
                // The result is computed from rotation in steps of one sector, as spinTo reads the
                // current index. For example, with six sectors rotation 90 gives 3 - 1 = 2, and
                // rotation 270 gives 9 - 4 = 5.
                int actualSelectedDegree = currentIndex();
                selectionListener.onSelected(actualSelectedDegree);
            }
        });
        animator.start();
    }

    /**
     * Draws in three layers from rotation: sector arcs, then the text background over the whole
     * view, then icons and labels on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int availableWidth = getWidth() - paddingLeft - paddingRight;
        int availableHeight = getHeight() - paddingTop - paddingBottom;
        radius = Math.min(availableWidth, availableHeight) / 2;
        // The bounds run from the left and top padding to the padded width and height, and serve
        // both the sectors and the label arcs.
        RectF outerBounds = new RectF(getPaddingLeft(), getPaddingTop(), availableWidth, availableHeight);
        // Counts not divisible by four start half a sector back, so sectors are centered on
        // rotation: six sectors at rotation 60 start at 30 and span 30 to 90.
        int startAngle = (sectorCount % 4 == 0) ? rotation : (rotation - halfSweep);
        for (int k = 0; k < sectorCount; k++) {
            if (k % 2 == 0) {
                canvas.drawArc(outerBounds, startAngle, sweepAngle, true, evenFill);
            } else {
                canvas.drawArc(outerBounds, startAngle, sweepAngle, true, evenStroke);
            }
            startAngle += sweepAngle;
        }
        textBackground.setBounds(0, 0, getWidth(), getHeight());
        textBackground.draw(canvas);
        for (int i = 0; i < sectorCount; i++) {
            // The icon center is half the padded size, without the padding offset.
            int centerX = availableWidth / 2;
            int centerY = availableHeight / 2;
            // For counts divisible by four the icons move half a sector forward; icon i sits at
            // rotationBase + (i + 1) * sweepAngle, so in both cases each icon lands on a sector's
            // center line.
            float rotationBase = (sectorCount % 4 == 0) ? (rotation + halfSweep) : rotation;
            drawItemIcon(centerX, centerY, radius, rotationBase, i, canvas);
            // Each pass adds sweepAngle to rotation. The loop's sectorCount * sweepAngle is taken
            // back after it, as that is short of 360 when the count does not divide 360 (7 gives
            // 357), so the text loop and the next draw start where this one did.
            rotation += sweepAngle;
        }
        rotation -= sectorCount * sweepAngle;
        // Labels are drawn only once texts exist.
        if (itemTexts.size() > 0) {
            for (int i = 0; i < sectorCount; i++) {
                // For counts divisible by four the start angle comes from MathUtils.scaleAndAdd;
                // otherwise each label starts half a sector past rotation and runs one sector
                // along the rim.
                float textAngle = (sectorCount % 4 == 0) ? MathUtils.scaleAndAdd(halfSweep, 3, 4, rotation + halfSweep) : (rotation + halfSweep);
                drawItemText(textAngle, itemTexts.get(i), radius * 2, textPaint, canvas, outerBounds);
                rotation += sweepAngle;
            }
            rotation -= sectorCount * sweepAngle;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A square of the smaller offered size minus 40dp in pixels; the measure modes are not
        // consulted. At 3 px per dp, 1080 by 1920 gives 1080 - 120 = 960.
        int diameter = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)) - Dimens2.dpToPx(40f);
        setMeasuredDimension(diameter, diameter);
    }

    /**
     * Inflation constructors; View receives the style attribute, while init is passed 0.
     */
    public CWebpageItemActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CWebpageItemActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, 0);
    }

    /**
     * Receives the index from currentIndex after each spin ends.
     */
    public interface SelectionListener {
        void onSelected(int index);
    }
}
