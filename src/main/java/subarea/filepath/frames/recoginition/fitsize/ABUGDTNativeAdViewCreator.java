package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The search field of the music list: a plain text input. */
public class ABUGDTNativeAdViewCreator extends AppCompatEditText {
    public ABUGDTNativeAdViewCreator(Context context) {
        super(context);
    }

    public ABUGDTNativeAdViewCreator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ABUGDTNativeAdViewCreator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
