/*
 * Copies a native library out of the app's APK files into a target file. findLibInApks scans the
 * base APK and then each split APK for lib/<abi>/<libName>, trying the ABIs in the given order,
 * and returns the still-open zip together with the entry. extractLibrary copies that entry to the
 * target with up to five attempts, checks the written length, sets the file's permissions, and
 * closes the zip at the end.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibExtractor implements LibraryLoader.Installer {
    public NativeLibExtractor() {
    }

    public void extractLibrary(Context context, String[] abis, String libName, File targetFile, LinkerLogger logger) {
        NativeLibExtractor.ApkLibEntry entry = null;

        try {
            // If no APK holds the entry, MissingLibraryException is thrown; the finally block
            // still runs but has no zip to close.
            entry = this.findLibInApks(context, abis, libName, logger);
            if (entry == null) {
                throw new MissingLibraryException(libName);
            }

            int attempts = 0;

            while(attempts++ < 5) {
                logger.logFormat("Found %s! Extracting...", new Object[]{libName});

                try {
                    // If the file neither exists nor can be created, this attempt does nothing and
                    // the loop moves on to the next one.
                    if (targetFile.exists() || targetFile.createNewFile()) {
                        FileOutputStream fos = null;
                        InputStream is = null;

                        try {
                            is = entry.zipFile.getInputStream(entry.zipEntry);
                            // Opening the stream truncates any existing file, so each attempt
                            // writes into an empty target.
                            fos = new FileOutputStream(targetFile);
                            long totalBytesExtracted = this.copyStream(is, fos);
                            fos.getFD().sync();
                            // After sync, the file length must equal the bytes copied. For
                            // example, 120000 copied but 118000 on disk sends control to the next
                            // attempt; the finally block closes both streams on this path and on
                            // break alike.
                            if (totalBytesExtracted != targetFile.length()) {
                                continue;
                            }

                            // Read and execute are granted to everyone because ownerOnly is false;
                            // write is granted to the owner only.
                            targetFile.setReadable(true, false);
                            targetFile.setExecutable(true, false);
                            targetFile.setWritable(true);
                            break;
                        } catch (FileNotFoundException e) {
                            continue;
                        } catch (IOException e) {
                            continue;
                        } finally {
                            this.closeQuietly(is);
                            this.closeQuietly(fos);
                        }
                    }
                } catch (IOException ignored) {
                }
            }

            // the counter only passes 5 when every attempt has failed
            if (attempts > 5) {
                logger.log("FATAL! Couldn't extract the library from the APK!");
                return;
            }
        } finally {
            // The zip returned by findLibInApks stays open during the copy and is closed here,
            // both after a success and after all attempts fail.
            if (entry != null && entry.zipFile != null) {
                try {
                    entry.zipFile.close();
                } catch (IOException ignored) {
                }
            }

        }

    }

    private ApkLibEntry findLibInApks(Context context, String[] abis, String libName, LinkerLogger logger) {
        ApkLibEntry entry = null;
        String[] paths = this.getApkPaths(context);
        ZipFile zipFile = null;

        for (int index = 0; index < paths.length; ++index) {
            String path = paths[index];
            zipFile = null;

            // Each APK gets up to five tries to open in read mode. If all of them fail, zipFile
            // stays null and that APK is skipped.
            for (int openAttempts = 0; openAttempts++ < 5; ) {
                try {
                    zipFile = new ZipFile(new File(path), 1);
                    break;
                } catch (IOException ignored) {
                }
            }

            if (zipFile != null) {
                for (int passes = 0; passes++ < 5; ) {
                    for (int abiIndex = 0; abiIndex < abis.length; ++abiIndex) {
                        String abi = abis[abiIndex];
                        // Example: abi "x86" and libName "libfoo.so" with '/' as the separator
                        // give "lib/x86/libfoo.so". The first ABI in the array that has an entry
                        // wins, and its zip is returned open for the caller to read.
                        String entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libName;
                        logger.logFormat("Looking for %s in APK %s...", new Object[]{entryPath, path});
                        ZipEntry zipEntry = zipFile.getEntry(entryPath);
                        if (zipEntry != null) {
                            entry = new ApkLibEntry(zipFile, zipEntry);
                            return entry;
                        }
                    }
                }

                try {
                    // Reached only when no ABI matched, so this APK's zip is closed before the
                    // next path is tried.
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }

        return entry;
    }

    private String[] getApkPaths(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] splitSourceDirs = appInfo.splitSourceDirs;
        // The base APK comes first, then the splits: two split dirs give a three-element array
        // with sourceDir at index 0.
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] result = new String[splitSourceDirs.length + 1];
            result[0] = appInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, result, 1, splitSourceDirs.length);
            return result;
        } else {
            return new String[]{appInfo.sourceDir};
        }
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }

    }

    /**
     * Copies in 4096-byte chunks until read returns -1, then flushes and returns the byte total;
     * an empty stream gives 0.
     */
    private long copyStream(InputStream in, OutputStream out) throws IOException {
        long totalBytesRead = 0L;
        byte[] buffer = new byte[4096];

        while(true) {
            int bytesRead = in.read(buffer);
            if (bytesRead == -1) {
                out.flush();
                return totalBytesRead;
            }

            out.write(buffer, 0, bytesRead);
            totalBytesRead += (long)bytesRead;
        }
    }

    /**
     * Pairs an open ZipFile with the entry found in it; whoever holds it must close the zip.
     */
    public static final class ApkLibEntry {
        public final ZipFile zipFile;
        public final ZipEntry zipEntry;

        public ApkLibEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }
}
