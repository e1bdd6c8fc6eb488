/*
 * A TextView that paints its text with a two- or three-colour linear gradient at a configurable
 * angle. The constructor reads colours, angle and reverse from XML attributes and decides whether
 * a gradient exists. onDraw builds a LinearGradient from end points that getGradientPoints places
 * on the content box, meaning the view minus padding and compound drawables. It caches the shader
 * by width, height and effective angle. onSizeChanged clears that cache, and in right-to-left
 * layouts with reverse set the angle is negated.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Dimens2;
import org.nown.ciefq.R;
import androidx.core.view.ViewCompat;

/**
 * 可以设置渐变的TextView，支持两个或三个颜色的线性渐变
 */
public class QWebImageDealAndWebMoreManagerView extends AppCompatTextView {

    public transient int fillerCount;
    public transient float fillerRatio;

    /**
     * Three entries when a centre colour is set, else start and end only; stays null when
     * hasGradient is false.
     */
    public int[] colors;
    public final float angle;
    public final boolean hasGradient;
    public final boolean reverse;
    /**
     * Computed once during construction from the layout direction at that moment; later direction
     * changes do not update it.
     */
    public final boolean isRtl = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;

    public int cachedWidth = 0, cachedHeight = 0;
    /**
     * Sentinel that no ordinary angle equals, so the first onDraw rebuilds the shader.
     */
    public float cachedAngle = Float.MAX_VALUE;
    public LinearGradient gradient;

    public QWebImageDealAndWebMoreManagerView(Context context) {
        this(context, null);
    }

    public QWebImageDealAndWebMoreManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QWebImageDealAndWebMoreManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        // Attribute indices follow the order of R.styleable.GradientTextView: start 4, center
        // 1, end 2, angle 0, reverse 3.
        int start = array.getColor(4, 0);
        int center = array.getColor(1, 0);
        int end = array.getColor(2, 0);
        angle = array.getFloat(0, 0.0f);
        reverse = array.getBoolean(3, false);
        array.recycle();

        // All three colours 0 (unset or transparent) means plain text. A centre of 0 drops to two
        // colours; for example, start red, centre 0, end blue gives {red, blue}.
        if (start == 0 && center == 0 && end == 0) {
            hasGradient = false;
        } else {
            if (center != 0) {
                colors = new int[]{start, center, end};
            } else {
                colors = new int[]{start, end};
            }
            hasGradient = true;
        }
    }

    private void clearShaderCache() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        gradient = null;
        cachedWidth = 0;
        cachedHeight = 0;
        cachedAngle = Float.MAX_VALUE;
    }

    /**
     * Returns insets as [start, top, end, bottom], each being padding plus the drawable's minimum
     * size plus the compound padding. For example, paddingStart 8, a 24-wide start drawable and
     * padding 4 give 36.
     */
    private int[] getCompoundPadding() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Drawable start, top, end, bottom;
        Drawable[] relativeDrawables = getCompoundDrawablesRelative();
        Drawable[] drawables = getCompoundDrawables();

        if (isRtl) {
            // RTL 时相对位置的起止与左右相反
            if (relativeDrawables[0] != null || relativeDrawables[2] != null) {
                start = relativeDrawables[2];
                end = relativeDrawables[0];
            } else {
                start = drawables[0];
                end = drawables[2];
            }
        } else {
            // Relative drawables win over absolute ones whenever either relative start or end is
            // set.
            if (relativeDrawables[0] != null || relativeDrawables[2] != null) {
                start = relativeDrawables[0];
                end = relativeDrawables[2];
            } else {
                start = drawables[0];
                end = drawables[2];
            }
        }

        if (relativeDrawables[1] != null) {
            top = relativeDrawables[1];
        } else {
            top = drawables[1];
        }

        if (relativeDrawables[3] != null) {
            bottom = relativeDrawables[3];
        } else {
            bottom = drawables[3];
        }

        int[] offsets = new int[]{
                Dimens2.paddingStart(this),
                getPaddingTop(),
                Dimens2.paddingEnd(this),
                getPaddingBottom()
        };
        int padding = getCompoundDrawablePadding();
        if (start != null) {
            offsets[0] += start.getMinimumWidth() + padding;
        }
        if (top != null) {
            offsets[1] += top.getMinimumHeight() + padding;
        }
        if (end != null) {
            offsets[2] += end.getMinimumWidth() + padding;
        }
        if (bottom != null) {
            offsets[3] += bottom.getMinimumHeight() + padding;
        }
        return offsets;
    }

    public long fillerCompare(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long fillerTime() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * Walks the content box perimeter in 45-degree bands, moving the start point linearly along
     * one half-edge per band; the end point mirrors it through the centre. 0 runs top-centre to
     * bottom-centre, 45 runs top-right to bottom-left, and 90 runs right-middle to left-middle.
     * For a 200x100 box at 30 degrees, the start is (166.7, 0) and the end is (33.3, 100).
     */
    public float[] getGradientPoints(float angle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int mPaddingWidth, mPaddingHeight;

        int[] offsets = getCompoundPadding();

        mPaddingHeight = getHeight() - offsets[3] - offsets[1];
        mPaddingWidth = getWidth() - offsets[2] - offsets[0];

        float mX = 0;
        float mY = 0;

        // Folds any angle into [0, 360); for example, -90 gives -90 % 360 = -90, plus 360 = 270,
        // which runs left-middle to right-middle.
        angle %= 360;
        if (angle < 0) {
            angle += 360;
        }

        if (angle >= 0 && angle <= 45) {
            mX = mPaddingWidth / 2f + angle / 45 * (mPaddingWidth / 2f);
        } else if (angle <= 90) {
            mX = mPaddingWidth;
            mY = mPaddingHeight / 2f * ((angle - 45f) / 45f);
        } else if (angle <= 135) {
            mX = mPaddingWidth;
            mY = mPaddingHeight / 2f + (angle - 90f) / 45f * (mPaddingHeight / 2f);
        } else if (angle <= 180) {
            mX = mPaddingWidth - (angle - 135f) / 45f * (mPaddingWidth / 2f);
            mY = mPaddingHeight;
        } else if (angle <= 225) {
            mX = mPaddingWidth / 2f - (angle - 180f) / 45f * (mPaddingWidth / 2f);
            mY = mPaddingHeight;
        } else if (angle <= 270) {
            mY = mPaddingHeight - mPaddingHeight / 2f * ((angle - 225f) / 45f);
        } else if (angle <= 315) {
            mY = mPaddingHeight / 2f - (angle - 270f) / 45f * (mPaddingHeight / 2f);
        } else {
            mX = (mPaddingWidth / 2f) * ((angle - 315f) / 45f);
        }

        // Coordinates run from 0 to the content width and height, relative to the canvas origin.
        float mX1 = mPaddingWidth - mX;
        float mY1 = mPaddingHeight - mY;
        return new float[]{mX, mY, mX1, mY1};
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onSizeChanged(w, h, oldw, oldh);
        // Drops the cached shader whenever the new size differs from the one it was built for.
        if (w != cachedWidth || h != cachedHeight) {
            clearShaderCache();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (hasGradient) {
            float oldAngle = angle;
            // Mirrors the direction for right-to-left text when reverse is set; for example, 30
            // becomes -30, which getGradientPoints folds to 330.
            if (reverse && isRtl) {
                oldAngle = -oldAngle;
            }
            // Rebuilds only when no shader exists or the size or effective angle changed since the
            // last build; otherwise the cached shader is reapplied.
            if (gradient == null || cachedWidth != getWidth() || cachedHeight != getHeight() || cachedAngle != oldAngle) {
                float[] locations = getGradientPoints(oldAngle);
                gradient = new LinearGradient(locations[0], locations[1], locations[2], locations[3]
                        , colors, null, Shader.TileMode.CLAMP);
                getPaint().setShader(gradient);
                cachedWidth = getWidth();
                cachedHeight = getHeight();
                cachedAngle = oldAngle;
            } else {
                getPaint().setShader(gradient);
            }
        } else {
            // Clears any earlier shader so the text uses its normal colour.
            getPaint().setShader(null);
        }
        // The superclass draws the text with the paint's current shader.
        super.onDraw(canvas);
    }

    @Override
    public void setCompoundDrawablePadding(int pad) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setCompoundDrawablePadding(pad);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setCompoundDrawablesRelative(start, top, end, bottom);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setLayoutParams(params);
    }

    @Override
    public void setScaleX(float scaleX) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setScaleX(scaleX);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setText(text, type);
    }
}
