/*
 * AutoValue value type that pairs a File with an Identity and a name; create is its factory.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.io.File;

@AutoValue
public abstract class FileEntry {

    public abstract File getFile();

    public abstract Identity getIdentity();

    public abstract String getName();

    public static FileEntry create(Identity identity, String name, File file) {
        // The generated constructor takes the file first, so the arguments are reordered from the
        // order create receives them in.
        return new AutoValue_FileEntry(file, identity, name);
    }
}
