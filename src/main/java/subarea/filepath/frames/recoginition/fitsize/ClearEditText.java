/*
 * An EditText that shows a clear icon in the right compound-drawable slot while it has focus and
 * holds text, and empties the field when a touch is released over that icon. initClearButton
 * registers the view as its own focus listener and text watcher, so onFocusChange and
 * onTextChanged decide when the icon shows. hasFocus carries the latest focus state between those
 * two callbacks, so text edits can reveal the icon only while focused. A focus listener set from
 * outside is stored, not registered, and is called after the icon has been updated.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public transient float alpha;
    public transient int scrollOffset;
    /**
     * Either the right drawable given in XML or the fallback resource; it is reused each time the
     * icon is shown.
     */
    public Drawable clearDrawable;
    /**
     * Holds the caller's listener, because the view's real focus-listener slot is taken by this
     * class itself.
     */
    public View.OnFocusChangeListener focusChangeListener;

    /**
     * Mirrors the last value passed to onFocusChange and starts false, so text set before the
     * first focus never shows the icon.
     */
    public boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearButton();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearButton();
    }

    public int scaleToValue(float percent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getDefaultValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    private void initClearButton() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Index 2 is the right drawable in the left, top, right, bottom order of
        // getCompoundDrawables.
        this.clearDrawable = getCompoundDrawables()[2];
        if (this.clearDrawable == null) {
            this.clearDrawable = getResources().getDrawable(R.drawable.mihaa_edit_clear);
        }
        // setCompoundDrawables uses the drawable's existing bounds, so without this the icon would
        // have zero size and not appear.
        this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());
        // super is called because the overridden setOnFocusChangeListener below only stores the
        // listener and would never register this view.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // Starts hidden; focus or typing reveals it later.
        showClearButton(false);
    }

    public void showClearButton(boolean show) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Drawable rightDrawable = show ? clearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // swapped.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // For example, focusing a field holding "abc" shows the icon, while focusing an empty
            // field keeps it hidden.
            showClearButton(getText().length() > 0);
        } else {
            showClearButton(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Changes made while unfocused leave the icon as it is, because leaving focus already hid
        // it.
        if (this.hasFocus) {
            showClearButton(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A tap released over the right-hand drawable clears the text
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Total right padding includes the drawable's width, so the hit zone runs from there
            // to the right edge; with width 600 and total right padding 72, x must lie strictly
            // between 528 and 600.
            int touchStart = getWidth() - getTotalPaddingRight();
            int touchEnd = getWidth();
            if (event.getX() > touchStart && event.getX() < touchEnd) {
                // Clearing fires onTextChanged with an empty sequence, which hides the icon while
                // focused.
                setText("");
            }
        }
        // The event always reaches super, so cursor placement and the keyboard still respond to
        // the same tap.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Deliberately skips super; onFocusChange forwards to this listener.
        this.focusChangeListener = onFocusChangeListener;
    }

}
