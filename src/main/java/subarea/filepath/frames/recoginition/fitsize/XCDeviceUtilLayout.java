package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout that the layouts and bindings name (the *_cl ids). */
public class XCDeviceUtilLayout extends ConstraintLayout {

    public XCDeviceUtilLayout(Context context) {
        super(context);
    }

    public XCDeviceUtilLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCDeviceUtilLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
