package subarea.filepath.axis.repositry.partitions;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.UserBadgeUtils;

public class NearbyTagDataAdapter extends TypeAdapter {

    public transient long lastSeen;
    public transient int count;
    public transient float progress;

    public int compareRange(long val, long itemCreateTime) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getDuration() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long durationOf(float face_score) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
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
                // Any JSON number is accepted here, so 3 comes back as the Double 3.0, while the
                // null branch above returns the Integer 0.
                return in.nextDouble();
            }
            Number minGiftCount = UserBadgeUtils.toDoubleSafe(in.nextString());
            return minGiftCount;
        } catch (Exception e) {
            e.printStackTrace();
            // Runs when the try block throws; nextString then reads whatever token is current as
            // text and throws again for an object, array or boolean.
            Number minGiftCount = UserBadgeUtils.toDoubleSafe(in.nextString());
            return minGiftCount;
        }
    }

    public void write(JsonWriter out, Number minGiftCount) throws IOException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // JsonWriter.value(Number) writes null for a null argument and, unless the writer is
        // lenient, throws IllegalArgumentException for NaN or infinite values.
        out.value(minGiftCount);
    }
}
