/*
 * Value object describing one picture by index, uri, local path, width, height and url. index,
 * width and height are final; uri, path and url can be replaced through setters. equals and
 * hashCode both cover all six fields. Changing uri, path or url after the object is stored in a
 * hashed collection therefore changes its hash. The constructor taking a mask fills in defaults:
 * bits 2, 4, 8, 0x10 and 0x20 null or zero the uri, path, width, height and url.
 */
package unnamed;

import android.net.Uri;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PicItem
{
    public final int index;
    public Uri uri;
    public String path;
    public final int getWidth() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.width; }
    public final int width;
    public final int height;
    public String url;
    @Override
    public boolean equals(Object other)
    {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The same instance returns true at once. Otherwise every field must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if(this != other) {
            if((other instanceof PicItem)) {
                if(this.index == ((PicItem)other).index) {
                    if(Intrinsics.areEqual(this.uri, ((PicItem)other).uri)) {
                        if(Intrinsics.areEqual(this.path, ((PicItem)other).path)) {
                            if(this.width == ((PicItem)other).width) {
                                if(this.height == ((PicItem)other).height) {
                                    if(Intrinsics.areEqual(this.url, ((PicItem)other).url)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }
    public final String getPath() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.path; }
    public final Uri getUri() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.uri; }
    public final int getHeight() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.height; }
    public final String getUrl() { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return this.url; }
    public final void setPath(String path) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; this.path = path; }
    public final void setUri(Uri uri) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; this.uri = uri; }
    public final void setUrl(String url) { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; this.url = url; }
    public PicItem(int index, Uri uri, String path, int width, int height, String url) { super(); this.index = index; this.uri = uri; this.path = path; this.width = width; this.height = height; this.url = url; }
    // bits of mask select default values for the optional arguments
    public PicItem(int index, Uri uri, String path, int width, int height, String url, int mask, DefaultConstructorMarker marker) { this(index, (mask & 2) != 0 ? null : uri, (mask & 4) != 0 ? null : path, (mask & 8) != 0 ? 0 : width, (mask & 0x10) == 0 ? height : 0, (mask & 0x20) == 0 ? url : null); }
    @Override
    public int hashCode()
    {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Uses a 31-multiplier chain over the fields in equals order, with null fields adding 0.
        // Example: index 1, width 2, height 3 and all references null gives 31, then 961, then
        // 961, then 29793, then (29793*31+3)*31 = 28631166. Overflow wraps silently.
        int result = this.index * 31;
        int urlHash = 0;
        Uri uri = this.uri;
        int withUri = (result + ((uri == null) ? 0 : uri.hashCode())) * 31;
        String path = this.path;
        int withPath = withUri + ((path == null) ? 0 : path.hashCode());
        int withWidth = withPath * 31 + this.width;
        int withHeight = (withWidth * 31 + this.height) * 31;
        String url = this.url;
        if(url != null) {
            urlHash = url.hashCode();
        }
        return withHeight + urlHash;
    }
    @Override
    public String toString()
    {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Width and height are printed under the short labels w and h.
        return "PicItem(index=" + this.index + ", uri=" + this.uri + ", path=" + this.path + ", w=" + this.width + ", h=" + this.height + ", url=" + this.url + ")";
    }
}
