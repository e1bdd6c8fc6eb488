/*
 * Holds a list of SplashAdItem in data_list, which @Keep protects from removal or renaming by code
 * shrinking. The transient fields are skipped by Java serialization; getSlotCount always returns 1
 * and setBounds changes nothing.
 */
package subarea.filepath.frames.fecth.moderation;

import androidx.annotation.Keep;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.SplashAdItem;

public class AdSplashMediatorRequestSerializer {

    public transient int slotIndex;
    public transient float weight;
    @Keep
    public List<SplashAdItem> data_list;

    public int getSlotCount(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void setBounds(float left, float top) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
