/*
 * Builds one shared Gson instance at class load, with custom adapters for int, long, double and
 * float in both primitive and boxed form, and offers static helpers around it. The parse helpers
 * return null instead of throwing for empty input or any parse failure, and toJson returns "{}"
 * for null or failing input, so callers never see Gson exceptions.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

import subarea.filepath.axis.repositry.partitions.HeyPresentViewInteractiveDelegateAdapter;
import subarea.filepath.axis.repositry.partitions.NearbyTagDataAdapter;
import subarea.filepath.axis.repositry.partitions.PreviewPlaybackModule20TourGuardSettingViewAdapter;
import subarea.filepath.axis.repositry.partitions.QMSBicyclingRouteSearchResultAdapter;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GsonUtils {
    /**
     * Both fields point to the same instance, as do getGson, gson, get and getSharedGson.
     */
    public static final Gson gson;
    public static final Gson GSON;

    public transient int count;
    public transient float ratio;


    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson looks adapters up by exact type, so int.class and Integer.class each need their own
        // registration; without the boxed one, Integer fields would bypass the custom adapter.
        gsonBuilder.registerTypeAdapter(int.class, new PreviewPlaybackModule20TourGuardSettingViewAdapter());
        gsonBuilder.registerTypeAdapter(Integer.class, new PreviewPlaybackModule20TourGuardSettingViewAdapter());
        gsonBuilder.registerTypeAdapter(long.class, new HeyPresentViewInteractiveDelegateAdapter());
        gsonBuilder.registerTypeAdapter(Long.class, new HeyPresentViewInteractiveDelegateAdapter());
        gsonBuilder.registerTypeAdapter(double.class, new NearbyTagDataAdapter());
        gsonBuilder.registerTypeAdapter(Double.class, new NearbyTagDataAdapter());
        gsonBuilder.registerTypeAdapter(float.class, new QMSBicyclingRouteSearchResultAdapter());
        gsonBuilder.registerTypeAdapter(Float.class, new QMSBicyclingRouteSearchResultAdapter());
        // The built instance is passed through GsonWrapper, and the wrapped result is what every
        // helper uses.
        gson = GsonWrapper.INSTANCE.wrap(gsonBuilder.create());
        GSON = gson;
    }

    public static Gson getGson() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return gson;
    }

    public static Gson gson() {
        return gson;
    }

    public static Gson get() {
        return gson;
    }

    public static Gson getSharedGson() {
        return gson;
    }

    public static <T> T fromJson(JsonReader jsonReader, Type type) {
        return fromJsonReader(jsonReader, type);
    }

    public int addInts(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * A null reader yields null without touching Gson; any exception is printed and swallowed, so
     * null can mean absent input, a JSON null or a failed parse. The cast to T is unchecked.
     */
    public static <T> T fromJsonReader(JsonReader jsonReader, Type type) {
        T result = null;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (jsonReader != null) {
            try {
                result = (T) gson.fromJson(jsonReader, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either returns null at once; on a
     * parse failure this returns null the same way fromJsonReader does.
     */
    public static <T> T fromJson(String str, Class<T> cls) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        T t = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                t = gson.fromJson(str, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    public static <T> T fromJsonType(String str, Type type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        T t = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                t = gson.fromJson(str, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * The "{}" fallback is returned whatever the type of obj, so a failed list or string still
     * comes back as an empty object literal.
     */
    public static String toJson(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (obj == null) {
            return "{}";
        }
        try {
            return gson.toJson(obj);
        } catch (Exception e) {
            return "{}";
        }
    }
}
