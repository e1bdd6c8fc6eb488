/*
 * Wraps a single list, hide, of RoomMemberInfo as a data object whose field name survives
 * shrinking through @Keep, while ratio, separator and timestamp are transient, so Java
 * serialization and Gson by default neither write nor fill them.
 */
package subarea.filepath.axis.lianghao;

import androidx.annotation.Keep;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RoomMemberInfo;

public class PBLongMsgManager {
    public transient float ratio;

    public transient char separator;
    public transient long timestamp;
    @Keep
    public List<RoomMemberInfo> hide;

    public void setRatio(float ratio) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float computeRatio(char parentView, char yxCardVB) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float getRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
