package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an input within maxLength characters: text typed past the limit is cut off, and with
 * keepCursorAtEnd the cursor goes back to the end. Subclasses add their own reactions and call
 * super.afterTextChanged.
 */
public class InputLengthWatcher implements TextWatcher {
    private final EditText editText;
    private final int maxLength;
    private final boolean keepCursorAtEnd;

    public InputLengthWatcher(EditText editText, int maxLength, boolean keepCursorAtEnd) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.keepCursorAtEnd = keepCursorAtEnd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
            if (keepCursorAtEnd) {
                editText.setSelection(s.length());
            }
        }
    }
}
