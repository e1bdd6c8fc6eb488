/*
 * Draws a TextView's background as a rounded, optionally outlined shape built from styled
 * attributes. The constructor reads fill colour, corner radius, stroke width, stroke colour and
 * the centered and square flags into fields. applyBackground wraps one shared GradientDrawable in
 * a StateListDrawable and installs it. The setters, setBackgroundColor and onLayout change a field
 * and then rebuild the background. When centered, each layout derives the corner radius from half
 * the view height, and square mode re-measures the view with its longer side on both axes.
 */
package subarea.filepath.frames.recoginition.jastor.lastvc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.nown.ciefq.R;

public class RelationCoverComponentProtocolView extends TextView {
    public transient int spareInt;
    public transient float spareFloat;
    /**
     * Kept so dpToPx can read the display density after construction.
     */
    public final Context context;
    public int backgroundColor;
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;
    public boolean centered;
    public boolean square;

    /**
     * One instance is reused by every applyBackground call, so each rebuild restyles this same
     * object rather than creating a new shape.
     */
    public final GradientDrawable backgroundDrawable = new GradientDrawable();

    public RelationCoverComponentProtocolView(Context context) {
        this(context, null);
    }

    public RelationCoverComponentProtocolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelationCoverComponentProtocolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readStyleAttributes(context, attrs);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        // Values are read by their position in the MsgView array; an attribute missing from XML
        // falls back to 0 or false, which gives a transparent fill with no radius and no border.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MsgView);

        backgroundColor     = typedArray.getColor(0, 0);
        cornerRadius        = typedArray.getDimensionPixelSize(1, 0);
        strokeWidth         = typedArray.getDimensionPixelSize(5, 0);
        strokeColor         = typedArray.getColor(4, 0);
        centered            = typedArray.getBoolean(2, false);
        square              = typedArray.getBoolean(3, false);

        // A TypedArray must be recycled once read; every field has been copied out by this point.
        typedArray.recycle();
    }

    private void styleDrawable(GradientDrawable drawable, int fillColor, int borderColor) {
        drawable.setColor(fillColor);
        drawable.setCornerRadius(cornerRadius);
        // A stroke width of 0 draws no border, whatever borderColor is.
        drawable.setStroke(strokeWidth, borderColor);
    }

    public int getLayerCount() {
        return 1;
    }

    public float getScaleFactor(float factor) {
        return 1.0f;
    }

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel, for example 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public boolean isCentered() {
        return centered;
    }

    public boolean isSquare() {
        return square;
    }

    public void applyBackground() {
        StateListDrawable states = new StateListDrawable();
        GradientDrawable solidBg = backgroundDrawable;
        styleDrawable(solidBg, backgroundColor, strokeColor);
        // The only entry is keyed on the negated pressed state, so it matches whenever the view is
        // not pressed.
        states.addState(new int[]{-android.R.attr.state_pressed}, solidBg);
        setBackground(states);
    }

    public void setCornerRadiusDp(int dp) {
        // Each dp setter stores the converted pixel value and rebuilds the background straight
        // away, so the change shows without another layout pass.
        cornerRadius = dpToPx(dp);
        applyBackground();
    }

    public void setStrokeWidthDp(int dp) {
        strokeWidth = dpToPx(dp);
        applyBackground();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (isCentered()) {
            // Integer division on the pixel height, so a height of 41 passes 20, which
            // setCornerRadiusDp then converts with dpToPx.
            setCornerRadiusDp(getHeight() / 2);
        } else {
            // Otherwise the background is rebuilt from the current fields on every layout pass.
            applyBackground();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square mode: measure both sides with the larger of the current width and height
        if (isSquare() && getWidth() > 0 && getHeight() > 0) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), View.MeasureSpec.EXACTLY);
            // Before the first layout getWidth and getHeight are 0, so this branch only applies on
            // later passes; a 100 x 60 view is measured as exactly 100 x 100.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // Overrides View's version so the colour goes into the gradient shape and keeps the
        // corners and stroke.
        applyBackground();
    }
}
