/*
 * Converts a JSON value to an Integer for Gson and writes any Number back; read and write only
 * hand off to readNumber and the typed write. JSON numbers are read with nextInt, strings go
 * through UserBadgeUtils.toIntSafe, and null becomes 0. The transient fields and the other public
 * methods are not on this path.
 */
package subarea.filepath.axis.repositry.partitions;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.UserBadgeUtils;

public class PreviewPlaybackModule20TourGuardSettingViewAdapter extends TypeAdapter {
    public transient float ratio;
    public transient long timestamp;
    public transient char separator;

    public float blendRatio(float ratio, float ratioB) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public long getWindow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float toRatio(long window) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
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
                // nextInt throws NumberFormatException without consuming the token for 2.5 or for
                // 3000000000, which exceeds Integer.MAX_VALUE, and the catch below then passes
                // that text to toIntSafe.
                return in.nextInt();
            }
            Number minGiftCount = UserBadgeUtils.toIntSafe(in.nextString());
            return minGiftCount;
        } catch (Exception e) {
            e.printStackTrace();
            // If the token is an object, array or boolean, nextString throws here as well and the
            // exception leaves the method.
            Number minGiftCount = UserBadgeUtils.toIntSafe(in.nextString());
            return minGiftCount;
        }
    }

    public void write(JsonWriter out, Number minGiftCount) throws IOException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        out.value(minGiftCount);
    }
}
