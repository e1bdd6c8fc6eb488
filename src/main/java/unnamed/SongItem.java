package unnamed;

import android.net.Uri;

/** One local audio track of the background music list, as read from the media store. */
public class SongItem {
    public long id;
    public String path;
    public String title;
    public String album;
    public long duration;
    public Uri uri;

    /** The text a list search matches (BaseRecyclerAdapter.matchesFilter): the title. */
    @Override
    public String toString() {
        return title == null ? "" : title;
    }
}
