/*
 * A TextView that shifts its drawing so the text and any left or right compound drawables sit
 * centred as one block. Before the normal draw, onDraw measures the text, adds the icon widths and
 * drawable padding, and translates the canvas by half the space that remains. Multi-line text is
 * measured by its widest line, and single-line text by the measured string clamped to the view
 * width. Touches keep the activated state set for the duration of a press.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AppConfig;

/**
 * 自适应宽度的TextView
 * 如果有图标，则图标顺势放置在文字的左侧或右侧
 * 如果多行，水平方向上所有行整体居中
 *
 */

public class TriggerAdapterDelegateView extends AppCompatTextView {
    public transient float ratio;
    public transient char delimiter;
    public transient long timestamp;

    public TriggerAdapterDelegateView(Context context) {
        super(context);
    }

    public TriggerAdapterDelegateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriggerAdapterDelegateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float scaleText(float textWidth) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void replaceChar(char oldChar, char newChar) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getExtraWidth() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void onDraw(Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Relative drawables are used if any slot is set. Otherwise the absolute left, top, right
        // and bottom set is used.
        Drawable[] drawables = getCompoundDrawablesRelative();

        int i = 0;
        while (i < drawables.length) {
            if (drawables[i] != null) {
                break;
            }
            i++;
        }

        if (i >= drawables.length) {
            drawables = getCompoundDrawables();
        }

        float textWidth;
        // With a layout present and more than one line allowed, the widest line is used so all
        // lines move together. Otherwise the whole string is measured as one line.
        if (getMaxLines() != 1 && getLayout() != null) {
            textWidth = 0;
            for (int j = 0; j < getLayout().getLineCount(); j++) {
                float w = getLayout().getLineWidth(j);
                if (w > textWidth) {
                    textWidth = w;
                }
            }
        } else {
            textWidth = getPaint().measureText(getText().toString());
            // A single-line text wider than the view is clamped to the view width. The offset then
            // becomes minus half the total horizontal padding.
            if (getMaxLines() == 1 && textWidth > getMeasuredWidth()) {
                textWidth = getMeasuredWidth();
            }
        }

        if (drawables != null) {
            int padding = 0;
            // Index 0 is the start or left icon and index 2 the end or right icon. Top and bottom
            // icons do not affect the width.
            Drawable drawablePassPort = drawables[0];
            Drawable drawableRate = drawables[2];

            // The sign of the shift flips when AppConfig.isFeatureEnabled() returns true.
            int layoutDirection = AppConfig.isFeatureEnabled() ? -1 : 1;

            if (drawablePassPort != null && drawableRate != null) {
                textWidth += 2 * getCompoundDrawablePadding() +
                        drawablePassPort.getIntrinsicWidth() + drawableRate.getIntrinsicWidth();
            } else if (drawablePassPort != null) {
                textWidth += getCompoundDrawablePadding() + drawablePassPort.getIntrinsicWidth();
            } else if (drawableRate != null) {
                textWidth += getCompoundDrawablePadding() + drawableRate.getIntrinsicWidth();
            }

            // Example: measured width 300, text width 100, one left icon 24 wide with drawable
            // padding 8, and 10 px start and end padding give a content width of 132 and an offset
            // of (300 - 132 - 20) / 2 = 74.
            float offsetX = layoutDirection * ((getMeasuredWidth()
                    - textWidth - getPaddingEnd() - getPaddingStart()) / 2);

            // Only a horizontal shift is applied; the vertical offset is always 0.
            canvas.translate(offsetX, padding);
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Activated is true only while a finger is down, so state-list drawables can show a
        // pressed look. super still receives every event, so click handling continues.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setActivated(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setActivated(false);
                break;
        }

        return super.onTouchEvent(event);
    }

}
