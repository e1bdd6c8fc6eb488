/*
 * Wraps an inflated EditText in a RelativeLayout and relays its text-change events to one optional
 * TextChangeListener. The EditText is looked up only in onFinishInflate, which also sets its hint
 * and focus flags and attaches one TextWatcher. getInputField, getText and setText use that
 * reference afterwards. The watcher reads the textListener field on every event, so
 * setTextListener may be called before or after inflation, and a replaced or cleared listener
 * takes effect on the next edit.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ResourceStrings;

public class TLSMethodArgumentItem extends RelativeLayout {

    public transient int count;
    public transient float factor;
    /**
     * Receiver for forwarded edits. While it is null, which is the case until setTextListener is
     * called, the events are dropped.
     */
    public TextChangeListener textListener;
    /**
     * Assigned only in onFinishInflate. It stays null for an instance built in code without
     * inflating children, so the accessors below depend on inflation having run.
     */
    public EditText editText;

    public TLSMethodArgumentItem(Context context) {
        super(context);
    }

    public TLSMethodArgumentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TLSMethodArgumentItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float computeRatio(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public EditText getInputField() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return editText;
    }

    /**
     * Returns a String of the current content, which is empty for an empty field. Calling it
     * before onFinishInflate dereferences the still-null editText.
     */
    public String getText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return editText.getText().toString();
    }

    /**
     * Setting text in code also fires the attached TextWatcher, so a registered listener sees
     * these changes just as it sees typed ones.
     */
    public void setText(CharSequence text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        editText.setText(text);
    }

    public void setTextListener(TextChangeListener textListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.textListener = textListener;
    }

    @Override
    public void onFinishInflate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onFinishInflate();
        // The layout inflated into this view must contain a child with this id; otherwise
        // findViewById returns null and the next call throws.
        editText = findViewById(R.id.mihaa_edit_item_input);
        editText.setHint(ResourceStrings.getString(R.string.mihaa_enter_chat_hint));
        // Both flags are set so the field can take focus from a tap as well as from key
        // navigation.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The watcher keeps no text state of its own and passes each callback on unchanged, with
        // the same arguments, to whatever textListener holds at that moment.
        editText.addTextChangedListener(new TextWatcher() {
            public transient long stamp;
            public transient int flags;
            public transient float level;

            public void track(long from, long to) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long measure(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The null check runs on every callback because the listener is optional and can
                // be swapped or cleared at any time.
                if (textListener != null) {
                    textListener.beforeTextChanged(charSequence, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (textListener != null) {
                    textListener.onTextChanged(charSequence, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (textListener != null) {
                    textListener.afterTextChanged(editable);
                }
            }
        });
    }

    /**
     * Mirrors the three TextWatcher callbacks with the same argument order, so an implementer gets
     * the standard before, on and after sequence for each edit without touching the EditText.
     */
    public interface TextChangeListener {
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after);

        public void onTextChanged(CharSequence charSequence, int start, int before, int count);

        public void afterTextChanged(Editable editable);
    }
}
