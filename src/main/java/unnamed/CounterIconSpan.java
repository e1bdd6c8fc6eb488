package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** The counter icon in front of a seat's counter text (RadioSeatAdapter.bindCounter), centred on the text. */
public class CounterIconSpan extends ImageSpan {

    public CounterIconSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_CENTER);
    }
}
