package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * The phone zones that the login screen and the zone picker offer, read from the app's data file
 * assets/country_zones.json (sorted by group). A request answers from the loaded list at once
 * (onCountriesLoaded) or loads it on a worker thread and answers on the main thread
 * (onCountriesUpdated); a retry always loads it again.
 */
public final class CountryRepository {
    public static final String ZONES_FILE = "country_zones.json";
    private static final CountryRepository INSTANCE = new CountryRepository();

    public interface Listener {
        void onCountriesLoaded(boolean success, ArrayList<CountryZone> list, int requestCode);

        void onCountriesUpdated(boolean success, ArrayList<CountryZone> list, int requestCode);

        default void onLoadProgress(int requestCode) {
        }
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile ArrayList<CountryZone> zones;

    public static CountryRepository getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void requestCountries(int requestCode) {
        ArrayList<CountryZone> loaded = zones;
        if (loaded != null) {
            for (Listener listener : listeners) {
                listener.onCountriesLoaded(true, new ArrayList<>(loaded), requestCode);
            }
            return;
        }
        retryRequestCountries(requestCode);
    }

    public void retryRequestCountries(int requestCode) {
        for (Listener listener : listeners) {
            listener.onLoadProgress(requestCode);
        }
        ThreadUtils.executeOnIoQueue(() -> {
            ArrayList<CountryZone> list = null;
            try (Reader reader = new InputStreamReader(
                    SnsCapaAlbumExport.requireInstance().getAssets().open(ZONES_FILE), StandardCharsets.UTF_8)) {
                list = new Gson().fromJson(reader, new TypeToken<ArrayList<CountryZone>>() { }.getType());
            } catch (Exception e) {
                Logger2.error(ZONES_FILE, e);
            }
            ArrayList<CountryZone> result = list;
            MainThread.post(() -> {
                if (result != null) {
                    zones = result;
                }
                for (Listener listener : listeners) {
                    listener.onCountriesUpdated(result != null, result == null ? null : new ArrayList<>(result), requestCode);
                }
            });
        });
    }
}
