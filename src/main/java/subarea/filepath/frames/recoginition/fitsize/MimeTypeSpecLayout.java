package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** A RelativeLayout that the layouts and bindings name; subclasses inflate their rows into it. */
public class MimeTypeSpecLayout extends RelativeLayout {

    public MimeTypeSpecLayout(Context context) {
        super(context);
    }

    public MimeTypeSpecLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MimeTypeSpecLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
