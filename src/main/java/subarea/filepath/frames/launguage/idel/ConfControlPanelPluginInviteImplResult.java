/*
 * Plain data holder for two RoomUserInfo entries, an int value, a level and a map of extra
 * properties, with @Keep keeping the class through code shrinking. Its methods ignore their
 * arguments and return fixed values.
 */
package subarea.filepath.frames.launguage.idel;

import androidx.annotation.Keep;

import java.util.Map;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RoomUserInfo;

@Keep
public class ConfControlPanelPluginInviteImplResult {
    /**
     * The transient modifier leaves these fields out of serializers that honour it, unlike level,
     * left, right, value and propers.
     */
    public transient float weight;
    public transient char flag;
    public transient long stamp;
    public int level;

    public RoomUserInfo left;
    public RoomUserInfo right;

    public int value;
    public Map<String, Object> propers;

    public float blend(float a, float b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float rateFor(long base) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }
}
