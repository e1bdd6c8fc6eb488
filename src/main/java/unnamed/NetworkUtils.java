package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * Whether the device is online, and over which kind of network. The no-argument forms ask about
 * the app's own context.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** The active network as seen at one moment. */
    public static final class NetworkState {
        public final boolean connected;
        public final int type;

        NetworkState(boolean connected, int type) {
            this.connected = connected;
            this.type = type;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** Null when the app context or the connectivity service is not there. */
    public static NetworkState getNetworkState() {
        Context context = SnsCapaAlbumExport.getInstance();
        if (context == null || context.getSystemService(Context.CONNECTIVITY_SERVICE) == null) {
            return null;
        }
        NetworkInfo info = activeNetwork(context);
        return new NetworkState(info != null && info.isConnected(), info == null ? -1 : info.getType());
    }

    public static boolean isConnected() {
        NetworkState state = getNetworkState();
        return state != null && state.connected;
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static boolean isAvailable() {
        return isConnected();
    }

    public static boolean isActive() {
        return isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
