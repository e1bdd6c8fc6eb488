/*
 * Converts a JSON value to a Float for Gson and writes any Number back, with read and write only
 * handing off to readNumber and the typed write. JSON numbers are read as doubles and narrowed,
 * strings go through UserBadgeUtils.toFloatSafe, and null becomes the Integer 0. The transient
 * fields and the other public methods take no part.
 */
package subarea.filepath.axis.repositry.partitions;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.UserBadgeUtils;

public class QMSBicyclingRouteSearchResultAdapter extends TypeAdapter {

    public transient long lastSeen;
    public transient int count;
    public transient float progress;

    public void setRange(long first, long lastSeen) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void clearCache() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int toIndex(float p) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return readNumber(in);
    }

    @Override
    public void write(JsonWriter out, Object number) throws IOException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        write(out, (Number) number);
    }

    public Number readNumber(JsonReader in) throws IOException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }

        // The value may also arrive as a string
        try {
            if (in.peek() == JsonToken.NUMBER) {
                // Narrowing keeps about seven significant digits, so 16777217 comes back as
                // 16777216.0.
                return (float) in.nextDouble();
            }
            Number minGiftCount = UserBadgeUtils.toFloatSafe(in.nextString());
            return minGiftCount;
        } catch (Exception e) {
            e.printStackTrace();
            Number minGiftCount = UserBadgeUtils.toFloatSafe(in.nextString());
            // Reached when the try block throws; this reads the current token as text and throws
            // again if it is an object, array or boolean.
            return minGiftCount;
        }
    }

    public void write(JsonWriter out, Number minGiftCount) throws IOException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Passing a Float NaN or infinity makes JsonWriter throw IllegalArgumentException unless
        // the writer is lenient.
        out.value(minGiftCount);
    }
}
