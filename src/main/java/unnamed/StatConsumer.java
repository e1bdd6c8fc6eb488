/*
 * LiveData observer that casts each change to an androidx Pair and hands it to
 * UStickerStatActivity.onGiftStateChanged.
 */
package unnamed;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import subarea.filepath.frames.fecth.zipcode.subheader.UStickerStatActivity;

public final class StatConsumer implements Observer {
    @Override
    public final void onChanged(Object value) {
        UStickerStatActivity.onGiftStateChanged((Pair) value);
    }
}
