package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** A LinearLayout that the layouts and bindings name; subclasses set their orientation. */
public class DownloadModelTransferLayout extends LinearLayout {

    public DownloadModelTransferLayout(Context context) {
        super(context);
    }

    public DownloadModelTransferLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadModelTransferLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
