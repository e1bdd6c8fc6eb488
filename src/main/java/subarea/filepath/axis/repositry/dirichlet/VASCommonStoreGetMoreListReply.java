/*
 * Generic reply holder whose only kept field is list, a List of T, with @Keep preserving its name
 * through shrinking, while the transient ratio, cursor and marker are left out by Java
 * serialization and by Gson by default.
 */
package subarea.filepath.axis.repositry.dirichlet;

import androidx.annotation.Keep;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class VASCommonStoreGetMoreListReply<T> {
    public transient float ratio;
    public transient long cursor;
    @Keep
    public List<T> list;

    public transient char marker;

    public int getSize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float computeScore(char key) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void setRange(long cursor, long mask) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
