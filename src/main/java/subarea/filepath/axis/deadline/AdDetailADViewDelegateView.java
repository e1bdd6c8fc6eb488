/*
 * A TextView whose three constructors pass straight to TextView; compareChars and getVersion
 * ignore their input and return the constant 1.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdDetailADViewDelegateView extends TextView {
    public transient char charValue;
    public transient long longValue;

    public AdDetailADViewDelegateView(Context context) {
        super(context);
    }

    public AdDetailADViewDelegateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdDetailADViewDelegateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float compareChars(char x, char y) {
        return 1;
    }

    public long getVersion() {
        return 1;
    }
}
