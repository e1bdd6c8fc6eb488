/*
 * Converts a JSON value to a Long for Gson and writes any Number back; read and write only hand
 * off to readNumber and the typed write, and the Object write casts, so a non-Number argument
 * throws ClassCastException. JSON numbers go through nextLong, JSON strings through
 * UserBadgeUtils.toLongSafe, and JSON null becomes 0. The transient fields and the other public
 * methods are not used on this path.
 */
package subarea.filepath.axis.repositry.partitions;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.UserBadgeUtils;

public class HeyPresentViewInteractiveDelegateAdapter extends TypeAdapter {

    public transient long lastSeen;
    public transient int count;
    public transient float progress;

    public float scaleOf(long frame) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float ratioOf(int snapchatScore, int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public long getTimestamp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return readNumber(reader);
    }

    @Override
    public void write(JsonWriter writer, Object minTime) throws IOException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        write(writer, (Number) minTime);
    }

    public Number readNumber(JsonReader reader) throws IOException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            // The null token is consumed so the reader moves on; the literal 0 boxes to an
            // Integer, unlike the Long from nextLong.
            return 0;
        }

        // The value may also arrive as a string
        try {
            if (reader.peek() == JsonToken.NUMBER) {
                return reader.nextLong();
            }
            Number minGiftCount = UserBadgeUtils.toLongSafe(reader.nextString());
            return minGiftCount;
        } catch (Exception e) {
            e.printStackTrace();
            // nextLong throws NumberFormatException for a number such as 1.5 without consuming it,
            // so this reads that token as the text "1.5"; for an object, array or boolean
            // nextString throws again and the exception leaves the method.
            Number minGiftCount = UserBadgeUtils.toLongSafe(reader.nextString());
            return minGiftCount;
        }
    }

    public void write(JsonWriter writer, Number minGiftCount) throws IOException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        writer.value(minGiftCount);
    }
}
