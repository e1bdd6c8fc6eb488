/*
 * Holds one static KeyProvider. While none is set, applyProvider returns its input unchanged;
 * otherwise it requires an AppKeyProvider and returns SnsCapaAlbumExport.encodeKey of the input.
 */
package unnamed;

import subarea.filepath.axis.SnsCapaAlbumExport;

public final class ProviderHolder {
    public static KeyProvider provider;

    public static void setProvider(KeyProvider provider) {
        ProviderHolder.provider = provider;
    }

    public static String applyProvider(String s) {
        KeyProvider provider = ProviderHolder.provider;
        if(provider == null) {
            return s;
        }
        // Only the app's own provider is accepted here.
        ((AppKeyProvider) provider).getClass();
        return SnsCapaAlbumExport.encodeKey(s);
    }
}
