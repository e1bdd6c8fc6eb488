package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView that the layouts and bindings name (hot values, prices). */
public class PolymerAppSearchV1SearchBannerCardView extends AppCompatTextView {

    public PolymerAppSearchV1SearchBannerCardView(Context context) {
        super(context);
    }

    public PolymerAppSearchV1SearchBannerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolymerAppSearchV1SearchBannerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
