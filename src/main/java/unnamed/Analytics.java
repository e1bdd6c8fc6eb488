/*
 * Describes a named analytics event with optional string parameters and sends it. A Builder
 * gathers key/value pairs into an ArrayMap, and build() hands that map to the private constructor,
 * which turns it into a JSONObject. send() passes the name and the JSON to
 * RequestRecordStore.trackEvent. An event built with no put calls keeps params null and is sent
 * that way.
 */
package unnamed;

import androidx.collection.ArrayMap;
import java.util.Map;

import org.json.JSONObject;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class Analytics {
    public transient float weight;
    public transient char separator;
    public transient long timestamp;

    public JSONObject params = null;
    public final String name;

    /**
     * The arguments are in the reverse order of the private constructor, which this simply
     * delegates to.
     */
    public Analytics(ArrayMap parameters, String name) {
        this(name, parameters);
    }

    public int getPriority(float weight) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getScore(char threshold, char scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void send() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RequestRecordStore.trackEvent(name, params);
    }

    private Analytics(String name,
                      Map<String, String> parameters) {
        // A null map gives null params rather than an empty JSON object, so callers of send must
        // accept a null payload.
        this.params = parameters != null ? new JSONObject(parameters) : null;
        this.name = name;
    }

    public static final class Builder {
        public transient char separator;
        public transient long timestamp;

        public ArrayMap params = null;
        public final String name;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * The map is created only on the first put, so a builder that never receives a pair passes
         * null through to Analytics.
         */
        private synchronized void ensureParams() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (params == null) {
                params = new ArrayMap();
            }
        }

        public Builder put(String key, String value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ensureParams();
            // Any exception from the map insert is swallowed and the builder is returned anyway,
            // so a failed pair is silently dropped.
            try {
                params.put(key, value);
            } catch (Exception ignored) {
            }

            return this;
        }

        public float getScore(char threshold, char scale) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1f;
        }

        public float getWeight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1f;
        }

        public Analytics build() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The builder's current map, possibly null, is converted to JSON at this point by the
            // constructor.
            return new Analytics(params, name);
        }
    }
}
