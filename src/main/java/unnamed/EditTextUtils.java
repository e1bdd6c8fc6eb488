package unnamed;

import android.widget.EditText;

public final class EditTextUtils {
    /**
     * Returns true if the input type of the EditText is non-zero.
     */
    public static boolean hasInputType(EditText editText) {
        // 0 is InputType.TYPE_NULL.
        return editText.getInputType() != 0;
    }
}
