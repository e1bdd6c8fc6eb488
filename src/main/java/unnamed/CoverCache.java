package unnamed;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * Loads room covers into the image cache ahead of showing them.
 */
public final class CoverCache {
    private static final CoverCache INSTANCE = new CoverCache();

    private CoverCache() {
    }

    public static CoverCache getInstance() {
        return INSTANCE;
    }

    public void preload(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(SnsCapaAlbumExport.requireInstance()).load(url).preload();
        }
    }
}
