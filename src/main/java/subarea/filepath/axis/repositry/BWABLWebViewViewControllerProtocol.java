/*
 * Acts as a FileProvider subclass with one static helper that turns a File into a content URI; the
 * setters do not write the transient fields, and the helper reads none of them.
 */
package subarea.filepath.axis.repositry;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.StringDecoder;

public class BWABLWebViewViewControllerProtocol extends FileProvider {
    public transient float zoomLevel;
    public transient char delimiter;
    public transient long lastModified;

    /**
     * Uses SnsCapaAlbumExport.requireInstance() as the context; the authority must match a
     * provider declared in the manifest, and FileProvider.getUriForFile throws
     * IllegalArgumentException when the file lies outside that provider's configured paths.
     */
    public static Uri getFileUri(File util) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Authority is the package name plus an encoded suffix
        return FileProvider.getUriForFile(SnsCapaAlbumExport.requireInstance(),
                SnsCapaAlbumExport.requireInstance().getPackageName() + StringDecoder.decode("QRQOQgtBBxxBFQABAwM=="), util);
    }

    public void setPanOffset(float x, float y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void setLastModified(long lastModified) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
