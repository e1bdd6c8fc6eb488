package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An analytics event: a name and its properties. send() writes it to the log as JSON (no
 * analytics service is set up).
 */
public class EventReport {
    private static final String TAG = "EventReport";

    public final String event;
    public final JSONObject properties;

    public EventReport(String event) {
        this(event, new JSONObject());
    }

    private EventReport(String event, JSONObject properties) {
        this.event = event;
        this.properties = properties;
    }

    public EventReport put(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public void send() {
        Log.i(TAG, event + " " + properties);
    }

    /** Adds the property (key is a hidden literal) to the builder's event and sends it. */
    public static void report(String key, Builder builder, String value) {
        builder.put(StringDecoder.decode(key), value).build().send();
    }

    /** Adds the hidden value under the key to the builder's event and sends it. */
    public static void putEncodedAndApply(String value, Builder builder, String key) {
        builder.put(key, StringDecoder.decode(value)).build().send();
    }

    /** Collects the properties of one event. */
    public static class Builder {
        private final String event;
        private final JSONObject properties = new JSONObject();

        public Builder(String event) {
            this.event = event;
        }

        public Builder put(String key, Object value) {
            try {
                properties.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public EventReport build() {
            return new EventReport(event, properties);
        }
    }

    /** The builder of an item's event. */
    public static class Item extends Builder {
        public Item(String event) {
            super(event);
        }
    }
}
