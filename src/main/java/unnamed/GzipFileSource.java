/*
 * Supplies one file's contents as a named, gzip-compressed payload entry. openStream opens the
 * file only when it exists as a regular file. readGzipBytes compresses that stream fully into
 * memory, and toPayload wraps the bytes with name into a FileEntry. A missing file or an
 * IOException gives null at each step instead of an exception.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipFileSource implements DataSource2 {
    public final String name;
    public final String fileName;
    public final File file;
    public GzipFileSource(String name, String fileName, File file) {
        this.name = name;
        this.fileName = fileName;
        this.file = file;
    }
    private byte[] readGzipBytes() {
        // Try-with-resources closes the file stream, the byte buffer and the gzip writer on every
        // exit path. A null stream is allowed here and is simply not closed.
        try (InputStream inputStream = openStream();) {
            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
                    if (inputStream == null) {
                        return null;
                    }
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    // Copies in 8 KB chunks until read returns -1 at the end of the file. The
                    // whole compressed result is kept in memory.
                    while ((bytesRead = inputStream.read(buffer)) > 0) {
                        gzipOutputStream.write(buffer, 0, bytesRead);
                    }
                    // finish writes the gzip trailer before the bytes are taken. Without it the
                    // array would end before the trailer.
                    gzipOutputStream.finish();
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }
    @Override
    public String getFileName() {
        return fileName;
    }
    @Override
    public InputStream openStream() {
        if (file.exists() && file.isFile()) {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
        return null;
    }
    @Override
    public Identity.Payload.FileEntry toPayload() {
        byte[] byteArray = readGzipBytes();
        if (byteArray != null) {
            return Identity.Payload.FileEntry.builder().setContents(byteArray).setName(name).build();
        }
        // Reached when the file is missing, cannot be opened or fails to read.
        return null;
    }
}
