package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The TextView that AKuaishanSelectCollectionViewView (a text view with a height limit) extends. */
public class TLSTextView extends AppCompatTextView {

    public TLSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
