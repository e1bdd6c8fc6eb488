/*
 * Numeric PIN-style entry field. It hides the real EditText text by making it fully transparent,
 * and instead paints maxLength rounded boxes filled with dots or the typed characters. Each
 * constructor first reads styled attributes into the size and color fields, then runs init() to
 * create the paints, the box list and the empty text. onMeasure makes the view one box tall.
 * onTextChanged keeps text no longer than maxLength and notifies the listener, and onDraw repaints
 * the boxes, highlight, cursor and content from text and the fields on every frame.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import org.nown.ciefq.R;

public class WeaponProcThreadInfo extends AppCompatEditText {

    public final Context context;

    public transient char marker;
    public transient long stamp;

    /**
     * Number of boxes and the upper limit on accepted characters, 6 by default; onDraw and
     * onMeasure divide by it, so it must not be zero.
     */
    public int maxLength;
    public int paddingX;
    public int paddingY;
    public int strokeWidth;
    public int cornerRadius;
    public int dotRadius;
    public int textSize;
    public int activeColor;
    public int borderColor;
    public int boxColor;
    public int textColor;
    public int cursorColor;
    public boolean maskText;
    public boolean showCursor;
    /**
     * Last accepted input, copied from the editable in onTextChanged; it is null until init() runs
     * and never longer than maxLength after that.
     */
    public String text;
    public TextListener listener;
    public Paint textPaint;
    public Paint linePaint;
    public Paint fillPaint;
    /**
     * Box bounds in position order, refilled on every onDraw; the second drawing loop finds each
     * character's box here by its index.
     */
    public ArrayList rects;


    private void init() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Alpha is zero, so the platform's own text drawing is invisible and only what onDraw
        // paints shows.
        setTextColor(0x00FFFFFF);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        linePaint = new Paint();
        fillPaint = new Paint();
        textPaint = new Paint();
        // Centered alignment lets drawText place each character by its box's center x.
        textPaint.setTextAlign(Paint.Align.CENTER);
        rects = new ArrayList();
        text = "";
        // With no background, long press, selection or native cursor, no built-in editing UI is
        // drawn over the custom boxes.
        setBackgroundDrawable(null);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCursorVisible(false);
    }

    private void readAttributes(AttributeSet attributeSet) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // When attributeSet is null, as from the one-argument constructor, no layout values are
        // read, so the defaults below apply unless the theme supplies them.
        TypedArray typedArray = this.context.obtainStyledAttributes(attributeSet, R.styleable.PwdEditText);
        if (typedArray != null) {
            maxLength = typedArray.getInt(10, 6);
            // Horizontal and vertical insets read the same attribute index, so boxes are inset
            // equally on both axes; each default is converted from dp (sp for textSize) to pixels
            // for the current display.
            paddingX = typedArray.getDimensionPixelSize(7, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
            paddingY = typedArray.getDimensionPixelSize(7, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
            strokeWidth = typedArray.getDimensionPixelSize(8, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
            cornerRadius = typedArray.getDimensionPixelSize(6, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
            dotRadius = typedArray.getDimensionPixelSize(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics()));
            textSize = typedArray.getDimensionPixelSize(11, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            activeColor = typedArray.getColor(1, 0xFF44CE61);
            borderColor = typedArray.getColor(3, 0xFFD0D0D0);
            boxColor = typedArray.getColor(0, 0xFFF1F1F1);
            textColor = typedArray.getColor(9, 0xFF444444);
            cursorColor = typedArray.getColor(12, 0xFF444444);
            maskText = typedArray.getBoolean(4, true);
            showCursor = typedArray.getBoolean(5, false);
            // Returns the array to the framework; it must not be read after this.
            typedArray.recycle();
        }
    }

    // 定义接口
    public interface TextListener {
        /**
         * Called with text after every change, including an over-length change, which is rejected;
         * then the previous accepted value is passed.
         */
        void onInputChanged(String input);
    }

    public int getDotMode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void onTick(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public WeaponProcThreadInfo(Context context) {
        super(context);
        this.context = context;
        readAttributes(null);
        init();
    }

    public WeaponProcThreadInfo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        readAttributes(attributeSet);
        init();
    }

    public WeaponProcThreadInfo(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        readAttributes(attributeSet);
        init();
    }

    public int getMaxLength() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.maxLength;
    }

    public void setListener(TextListener textListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        listener = textListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDraw(canvas);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth((float) strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(borderColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(boxColor);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        // Each box gets an equal share of the width and is made square using the smaller of that
        // share and the height; width 600, height 90 and maxLength 6 give shares of 100 and
        // squareSize 90, leaving 60 pixels unused on the right.
        int w = getMeasuredWidth() / maxLength;
        int h = getMeasuredHeight();
        int squareSize = Math.min(h, w);
        // boxes are rebuilt on every draw so the list matches the current size
        rects.clear();
        for (int i = 0; i < maxLength; i++) {
            // Boxes up to and including index text.length() use activeColor, so with two
            // characters entered boxes 0, 1 and 2 are outlined as active and the rest use
            // borderColor.
            if (text.length() >= i) {
                linePaint.setColor(activeColor);
            } else {
                linePaint.setColor(borderColor);
            }
            // Padding shrinks the box inside its square: with squareSize 90 and padding 8, box 1
            // spans x 98 to 172 and y 8 to 82.
            RectF rectF = new RectF(squareSize * i + paddingX, paddingY, squareSize * i + squareSize - paddingX, squareSize - paddingY);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, linePaint);
            rects.add(rectF);
            // The cursor sits in the first empty box; once text.length() equals maxLength, no loop
            // index matches and no cursor is drawn.
            if (showCursor && i == text.length()) {
                Paint linePaint = new Paint();
                linePaint.setStrokeWidth(3.0f);
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(cursorColor);
                // Vertical line through the box center, two fifths of squareSize long; with
                // squareSize 100 it runs from y 30 to 70 at x 100*i+50.
                int y = squareSize / 2;
                int x = squareSize / 5;
                canvas.drawLine(squareSize * i + y, y - x, squareSize * i + y, y + x, linePaint);
            }
        }
        // Depends on the first loop having filled rects and on text never being longer than
        // maxLength, so rects.get(i) stays in range.
        for (int i = 0; i < text.length(); i++) {
            if (maskText) {
                canvas.drawCircle(((RectF) rects.get(i)).centerX(), ((RectF) rects.get(i)).centerY(), dotRadius, textPaint);
            } else {
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Adding half the font height and subtracting the descent shifts the baseline so
                // each glyph is centered vertically on its box.
                canvas.drawText(text.substring(i, i + 1), ((RectF) rects.get(i)).centerX(), ((RectF) rects.get(i)).centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom, textPaint);
            }
        }
    }

    @Override
    public void onMeasure(int w, int h) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onMeasure(w, h);
        int modeH = MeasureSpec.getMode(h);
        // Height starts as the spec size, which is what an UNSPECIFIED spec keeps.
        int squareSize = MeasureSpec.getSize(h);
        int widthSize = MeasureSpec.getSize(w);
        // Under AT_MOST the height becomes one box width, so width 600 and maxLength 6 give height
        // 100; EXACTLY keeps the given height.
        if (modeH == MeasureSpec.AT_MOST) {
            squareSize = widthSize / maxLength;
        } else if (modeH == MeasureSpec.EXACTLY) {
            squareSize = MeasureSpec.getSize(h);
        }
        setMeasuredDimension(widthSize, squareSize);
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onTextChanged(cs, start, before, count);
        // text is null until init() assigns it, so changes reported before then are skipped and
        // neither maxLength nor listener is used.
        if (text == null) {
            return;
        }
        // Input within the limit is accepted. Longer input is undone by writing back the last
        // accepted text, which re-enters this method with that shorter value, and the selection is
        // then moved to the end.
        if (cs.toString().length() <= maxLength) {
            text = cs.toString();
        } else {
            setText(text);
            setSelection(getText().toString().length());
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (listener != null) {
            listener.onInputChanged(text);
        }
    }

}
