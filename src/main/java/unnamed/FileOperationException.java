package unnamed;

import java.io.File;
import java.io.IOException;

public class FileOperationException extends IOException {

    public FileOperationException(File file, File file2, String str) {
        super(FileMessages.formatFileMessage(file, file2, str));
    }
}
