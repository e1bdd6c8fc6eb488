/*
 * An IOException whose message FileMessages builds from two files and a reason.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {

    public FileOperationException(File file, File other, String reason) {
        super(FileMessages.formatFileMessage(file, other, reason));
    }
}
