package unnamed;

import java.io.File;

/**
 * Holds the files of one folder; a name resolves to the file of that name in it.
 */
public class FileStore {
    private final File root;

    public FileStore(File root) {
        this.root = root;
    }

    public File resolve(String name) {
        return new File(this.root, name);
    }
}
