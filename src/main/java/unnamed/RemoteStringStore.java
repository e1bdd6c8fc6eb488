package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * The app's strings, with the texts of a values file fetched from a URL (an Android strings file:
 * {@code <string name="...">text</string>}) taking the place of the built-in ones of the same name.
 */
public final class RemoteStringStore {
    private static final RemoteStringStore INSTANCE = new RemoteStringStore();

    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    private volatile Map<String, String> overrides = new HashMap<>();
    private volatile String valuesFileUrl;

    private RemoteStringStore() {
    }

    public static RemoteStringStore getInstance() {
        return INSTANCE;
    }

    /** Fetches the values file in the background; its strings apply once loaded. */
    public void setValuesFileUrl(final String url) {
        valuesFileUrl = url;
        loader.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> loaded = fetch(url);
                if (loaded != null && url.equals(valuesFileUrl)) {
                    overrides = loaded;
                }
            }
        });
    }

    /** The fetched text of the string resource, else the built-in one; null for an unknown id. */
    public String getString(int resId) {
        Context context = SnsCapaAlbumExport.requireInstance();
        Resources resources = context.getResources();
        try {
            Map<String, String> current = overrides;
            if (!current.isEmpty()) {
                String text = current.get(resources.getResourceEntryName(resId));
                if (text != null) return text;
            }
            return resources.getString(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Drops the fetched strings; the built-in ones apply again. */
    public void release() {
        valuesFileUrl = null;
        overrides = new HashMap<>();
    }

    private static Map<String, String> fetch(String url) {
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) return null;
                return parse(body.byteStream());
            } finally {
                response.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, String> parse(InputStream in) throws Exception {
        Map<String, String> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())) {
                String name = parser.getAttributeValue(null, "name");
                String text = parser.nextText();
                if (name != null) map.put(name, text);
            }
        }
        return map;
    }
}
