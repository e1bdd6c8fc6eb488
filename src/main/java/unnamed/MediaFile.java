package unnamed;

import java.io.Serializable;

/** A picked or shown picture: its path or URL. */
public class MediaFile implements Serializable {
    public String path;

    public MediaFile(String path) {
        this.path = path;
    }
}
