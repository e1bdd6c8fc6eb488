/*
 * Immutable description of a video: orientation, duration, an optional cover bitmap, a required
 * path, an optional Uri and three integer modes. equals, hashCode and toString cover all eight
 * fields in declaration order. A mask-based constructor fills omitted arguments with defaults,
 * then delegates to the full constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoItem {
    public final boolean landscapeScreen;
    public final long duration;
    public final Bitmap cover;
    public final String path;
    public final Uri uri;
    public final int playVideoMode;
    public final int openTemplateSound;
    public final int openVideoSound;

    /**
     * Passes mask 255, which sets all eight bits, so every argument takes its default.
     * landscapeScreen becomes false, duration 0, and cover and uri null. The path is empty, and
     * playVideoMode, openTemplateSound and openVideoSound become 1.
     */
    public VideoItem() {
        this(false, 0L, (Bitmap) null, (String) null, (Uri) null, 0, 0, 0, 255, (DefaultConstructorMarker) null);
    }

    public final boolean landscapeScreen() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return landscapeScreen;
    }

    public final String getPath() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return path;
    }

    public final Uri uri() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return uri;
    }

    @Override
    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Fields are compared in declaration order, and the first difference returns false. cover,
        // path and uri use null-safe equality.
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoItem)) {
            return false;
        }
        VideoItem item = (VideoItem) other;
        if (landscapeScreen != item.landscapeScreen) {
            return false;
        }
        if (duration != item.duration) {
            return false;
        }
        // Bitmap does not override equals, so two covers match only if they are the same object.
        if (!Intrinsics.areEqual(cover, item.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(path, item.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(uri, item.uri)) {
            return false;
        }
        if (playVideoMode != item.playVideoMode) {
            return false;
        }
        if (openTemplateSound != item.openTemplateSound) {
            return false;
        }
        return openVideoSound == item.openVideoSound;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Starts from 1231 or 1237, the values Boolean.hashCode uses for true and false. The
        // running value is multiplied by 31 before each later field is added.
        int result = (landscapeScreen ? 1231 : 1237) * 31;
        long duration = this.duration;
        Bitmap cover = this.cover;
        // Folds duration's high 32 bits into its low ones and counts a null cover as 0.
        // HashUtils2.combineHash then combines the running value with path.
        int pathHash = HashUtils2.combineHash(((result + (int) (duration ^ duration >>> 32)) * 31 + (cover == null ? 0 : cover.hashCode())) * 31, 31, path);
        Uri uri = this.uri;
        // A null uri adds 0. The three int modes are added as they are, each after a multiply by
        // 31.
        return (((pathHash + (uri != null ? uri.hashCode() : 0)) * 31 + playVideoMode) * 31 + openTemplateSound) * 31 + openVideoSound;
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "VideoItem(landscapeScreen=" + landscapeScreen + ", duration=" + duration +
                ", cover=" + cover + ", path=" + path + ", uri=" + uri + ", playVideoMode=" + playVideoMode +
                ", openTemplateSound=" + openTemplateSound + ", openVideoSound=" + openVideoSound + ")";
    }

    public VideoItem(boolean landscapeScreen, long duration, Bitmap cover, String path, Uri uri, int playVideoMode, int openTemplateSound, int openVideoSound) {
        // Throws if path is null, so every VideoItem has a non-null path; cover and uri may be
        // null.
        Intrinsics.checkNotNullParameter(path, "path");
        this.landscapeScreen = landscapeScreen;
        this.duration = duration;
        this.cover = cover;
        this.path = path;
        this.uri = uri;
        this.playVideoMode = playVideoMode;
        this.openTemplateSound = openTemplateSound;
        this.openVideoSound = openVideoSound;
    }

    // Bits of the mask select the default value of the matching argument
    public VideoItem(boolean landscapeScreen, long duration, Bitmap cover, String path, Uri uri, int playVideoMode, int openTemplateSound, int openVideoSound, int mask, DefaultConstructorMarker marker) {
        // Bits 0x20, 0x40 and 0x80 default to 1, not 0. For example, mask 0x21 gives
        // landscapeScreen false and playVideoMode 1, and the other six arguments pass through. A
        // null path with bit 8 clear still reaches the null check and throws.
        this((mask & 1) != 0 ? false : landscapeScreen, (mask & 2) != 0 ? 0L : duration, (mask & 4) != 0 ? null : cover,
                (mask & 8) != 0 ? "" : path, (mask & 0x10) == 0 ? uri : null, (mask & 0x20) != 0 ? 1 : playVideoMode,
                (mask & 0x40) != 0 ? 1 : openTemplateSound, (mask & 0x80) == 0 ? openVideoSound : 1);
    }
}
