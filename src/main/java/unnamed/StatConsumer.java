package unnamed;

import subarea.filepath.frames.fecth.zipcode.subheader.UStickerStatActivity;

public final class StatConsumer implements ValueListener {
    @Override
    public final void onValue(Object value) {
        UStickerStatActivity.onStatResult((StatResult) value);
    }
}
