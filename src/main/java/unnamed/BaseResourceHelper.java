package unnamed;

import android.content.Context;
import android.content.res.Resources;

import subarea.filepath.axis.SnsCapaAlbumExport;

/** Resource reads for code that has no Context at hand: a null context means the application. */
public class BaseResourceHelper {
    public static Resources getResources(Context context) {
        return (context != null ? context : SnsCapaAlbumExport.getInstance()).getResources();
    }

    public static String getString(int resId) {
        return getResources(null).getString(resId);
    }
}
