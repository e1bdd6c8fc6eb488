package unnamed;

import java.io.Serializable;

/** One image of the album viewer: the chat screen fills a list of these and NovelNetUtilActivity pages through it. */
public class AlbumItem implements Serializable {
    public String url;
}
