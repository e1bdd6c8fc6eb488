/*
 * Manages an empty marker file named markerName inside a FileStore, so the file's presence records
 * a flag. create makes the file, exists checks for it and delete removes it. The path is
 * re-resolved through the store on every call.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class MarkerFile {
    public final String markerName;
    public final FileStore fileStore;

    private File getFile() {
        return this.fileStore.resolve(this.markerName);
    }

    public MarkerFile(String str, FileStore fileStore) {
        this.markerName = str;
        this.fileStore = fileStore;
    }

    public boolean create() {
        try {
            // createNewFile returns false when the file already exists, so create returns true
            // only on the call that made it. An IOException is logged and also yields false.
            return getFile().createNewFile();
        } catch (IOException e) {
            CrashlyticsLogger.getDefault().error("Error creating marker: " + this.markerName, e);
            return false;
        }
    }

    public boolean exists() {
        return getFile().exists();
    }

    public boolean delete() {
        return getFile().delete();
    }
}
