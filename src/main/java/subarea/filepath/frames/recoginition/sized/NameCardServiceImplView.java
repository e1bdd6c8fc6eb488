/*
 * Shows text that folds to a line limit and can be expanded with a toggle icon. initViews inflates
 * a text view and an icon into this layout and binds them in FoldViewHolder. After the text is
 * set, a posted check compares the laid-out line count with maxLines; if the text is longer, it
 * clamps the text and shows the icon. The icon's listener then animates maxLines between the limit
 * and the full line count over 100 ms. expanded, collapsedLineCount, needsMeasure and foldEnabled
 * are shared between the posted check and the toggle listener.
 */
package subarea.filepath.frames.recoginition.sized;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;

import unnamed.Dimens2;

public class NameCardServiceImplView extends MimeTypeSpecLayout {
    public transient char spareChar;
    public transient long spareLong;
    /**
     * Kept so a toggle can cancel an animation that is still running.
     */
    public ValueAnimator animator = null;
    /**
     * True when every line is shown, either because the text was short or because it was toggled
     * open.
     */
    public boolean expanded = false;
    /**
     * Holds the text's full line count, read before clamping, and serves as the expanded end of
     * the animation.
     */
    public int collapsedLineCount = 0;
    /**
     * Set by each text setter and cleared by the first posted check that runs; if text is set
     * twice before layout, the first check measures the newest text and the second returns early.
     */
    public boolean needsMeasure = true;
    public int maxLines = 3;
    /**
     * When false, both the posted check and the toggle listener do nothing.
     */
    public boolean foldEnabled = true;
    public View.OnClickListener foldClickListener;
    /**
     * Assigned in initViews, which every constructor calls; several setters use it without a null
     * check.
     */
    public FoldViewHolder foldViews;

    public NameCardServiceImplView(Context context) {
        super(context);
        initViews();
    }

    public NameCardServiceImplView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NameCardServiceImplView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // Static entry points to the private animation helpers
    public static void applyAnimatedMaxLines(NameCardServiceImplView view, ValueAnimator valueAnimator) {
        // getAnimatedValue is an Integer here because the animator is built with
        // ValueAnimator.ofInt.
        view.updateMaxLines(valueAnimator);
    }

    public static void startMaxLinesAnimation(NameCardServiceImplView view, int startLines, int endLines) {
        view.animateMaxLines(startLines, endLines);
    }

    private void initViews() {
        // attachToRoot is true, so the inflated children become children of this view and
        // FoldViewHolder can find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.mihaa_view_widget_foldtextview, this, true);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        foldViews = new FoldViewHolder(this);
    }

    private void updateMaxLines(ValueAnimator valueAnimator) {
        int maxLines = (int) valueAnimator.getAnimatedValue();
        foldViews.text.setMaxLines(maxLines);
    }

    private void animateMaxLines(int startLines, int endLines) {
        if (foldViews == null) {
            return;
        }
        if (foldViews.text == null) {
            return;
        }
        animator = ValueAnimator.ofInt(startLines, endLines);
        animator.setDuration(100);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each frame applies the current integer, so going from 3 to 10 lines steps through the
        // intermediate line counts.
        animator.addUpdateListener(animation -> applyAnimatedMaxLines(this, animation));
        animator.start();
    }

    public void reset() {
    }

    public TextView getTextView() {
        if (foldViews == null) {
            return null;
        }
        return foldViews.text;
    }

    public void handleKeyPair(char c0, char c1) {
    }

    public void setFoldVisible(boolean visible) {
        // Hiding the icon also disables folding, so later posted checks and toggles return early.
        foldEnabled = visible;
        foldViews.toggleIcon.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    public void setCollapsedLines(int collapsedLines) {
        maxLines = collapsedLines;
        // Only stores the new limit; it takes effect on the next text set or toggle, and
        // invalidate does not re-run the fold check.
        invalidate();
    }

    public void setLineSpacingDp(float lineSpacingDp) {
        float spacingPx = Dimens2.dpToPx(getContext(), lineSpacingDp);
        // The dp value is converted to pixels and passed as extra spacing, keeping the current
        // multiplier.
        foldViews.text.setLineSpacing(spacingPx, foldViews.text.getLineSpacingMultiplier());
    }

    public void setToggleIcon(int resId) {
        if (foldViews != null && foldViews.toggleIcon != null) {
            foldViews.toggleIcon.setImageResource(resId);
        }
    }

    public void setFoldClickListener(View.OnClickListener listener) {
        // Read when the text is clicked, so a listener set after the text still applies once the
        // posted check has wired the text view.
        foldClickListener = listener;
    }

    public final void setFoldText(CharSequence text) {
        foldViews.text.setText(text);
        needsMeasure = true;
        // Line count is only known after layout, so decide on folding once the text view is laid out
        foldViews.text.post(new Runnable() {
            @Override
            public void run() {
                if (!foldEnabled) {
                    return;
                }
                if (!needsMeasure) {
                    return;
                }
                // For example, text that wraps to 7 lines with maxLines 3 is clamped to 3 lines,
                // the icon is shown and expanded is false; text of 2 lines hides the icon and sets
                // expanded to true.
                collapsedLineCount = foldViews.text.getLineCount();
                foldViews.text.getMeasuredHeight();
                if (collapsedLineCount > maxLines) {
                    foldViews.text.setMaxLines(maxLines);
                    // Measuring with 0 for both specs means UNSPECIFIED on each axis.
                    foldViews.text.measure(0, 0);
                    foldViews.text.getMeasuredHeight();
                    foldViews.toggleIcon.setVisibility(View.VISIBLE);
                    foldViews.toggleIcon.setOnClickListener(toggleListener);
                    expanded = false;
                } else {
                    foldViews.toggleIcon.setVisibility(View.GONE);
                    expanded = true;
                }

                foldViews.text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (foldClickListener != null) {
                            foldClickListener.onClick(v);
                        }
                    }
                });
                // Clearing the flag makes any further posted check for the same text return early.
                needsMeasure = false;
            }
        });
    }

    public void setFoldTextString(String text) {
        // Same flow as setFoldText, but taking a String.
        foldViews.text.setText(text);
        needsMeasure = true;
        // Line count is only known after layout, so decide on folding once the text view is laid out
        foldViews.text.post(new Runnable() {
            @Override
            public void run() {
                if (!foldEnabled) {
                    return;
                }
                if (!needsMeasure) {
                    return;
                }
                collapsedLineCount = foldViews.text.getLineCount();
                foldViews.text.getMeasuredHeight();
                if (collapsedLineCount > maxLines) {
                    foldViews.text.setMaxLines(maxLines);
                    foldViews.text.measure(0, 0);
                    foldViews.text.getMeasuredHeight();
                    foldViews.toggleIcon.setVisibility(View.VISIBLE);
                    foldViews.toggleIcon.setOnClickListener(toggleListener);
                    expanded = false;
                } else {
                    foldViews.toggleIcon.setVisibility(View.GONE);
                    expanded = true;
                }

                foldViews.text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (foldClickListener != null) {
                            foldClickListener.onClick(v);
                        }
                    }
                });
                needsMeasure = false;
            }
        });
    }

    public final View.OnClickListener toggleListener = new OnClickListener() {
        @Override
        public void onClick(View t) {
            if (!foldEnabled) {
                return;
            }
            // Cancelling first stops two animations from setting maxLines against each other.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            if (expanded) {
                // Collapsing animates from the full line count down to the limit and marks the
                // icon selected, the same state the holder sets at construction.
                animateMaxLines(collapsedLineCount, maxLines);
                foldViews.toggleIcon.setSelected(true);
                expanded = false;
            } else {
                animateMaxLines(maxLines, collapsedLineCount);
                foldViews.toggleIcon.setSelected(false);
                expanded = true;
            }
        }
    };

    public final static class FoldViewHolder {
        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;
        public final TextView text;
        public final ImageView toggleIcon;

        public FoldViewHolder(View top) {
            text = (TextView)top.findViewById(R.id.mihaa_tvFold);
            toggleIcon = (ImageView) top.findViewById(R.id.mihaa_ivFold);
            // Selected marks the collapsed state, which the toggle listener keeps in step with
            // expanded.
            toggleIcon.setSelected(true);
        }

        public long stamp() {
            return 1L;
        }

        public void mark(char value) {
        }

        public float ratio(long first, long second) {
            return 1.0F;
        }
    }

    public void toggle() {
        if (foldViews != null) {
            // Runs toggleListener only if the posted check attached it, which happens only when
            // the text exceeded maxLines.
            foldViews.toggleIcon.callOnClick();
        }
    }

    public void setFoldTextColorValue(int rgb) {
        foldViews.text.setTextColor(rgb);
    }

    public void setFoldTextSizeValue(int dp) {
        // The size is applied in dp units, so it scales with screen density.
        foldViews.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }
}
