/*
 * Keeps the app's storage directory paths and a set of small file I/O helpers as static methods.
 * The directory paths live in static fields. initPaths fills all of them together the first time
 * any getter finds its own field empty, and most getters also re-create their directory on every
 * call. The other helpers check, delete, rename and clear files, copy streams, and read or write
 * text, bytes, serialized objects and bitmaps. They mostly report failure through return values or
 * printed stack traces instead of exceptions, and they share closeQuietly as the closing step.
 * hasFreeSpace keeps a ten-second cached result in two static fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Callers use this final class through its static members; no static method here reads its three
 * instance fields or calls the instance methods at the end.
 */
public final class CacheUtils {
   public static final String logTag;
   public static final String lineMarker;
   /**
    * Every directory field starts null. initPaths assigns all of them in one pass, and each getter
    * uses TextUtils.isEmpty on its own field to decide whether that pass still has to run.
    */
   public static String baseDir;
   public static String cacheDir;
   public static String thumbDir;
   public static String tempDir;
   public static String imageDir;
   public static String dataDir;
   public static String exportDir;
   public static String snapshotDir;
   public static String photoDir;
   public static String albumDir;
   public static String downloadDir;
   public static String logDir;
   public static String crashDir;
   public static String crashLogDir;
   /**
    * Time of the last real free-space check in SystemClock.elapsedRealtime milliseconds, used with
    * lastSpaceResult as hasFreeSpace's cache; nothing here synchronizes the two fields.
    */
   public static long lastSpaceCheck;
   private static boolean lastSpaceResult = true;
   public transient long lastAccess;
   public transient int accessCount;
   public transient float scale;

   /**
    * Builds every directory path and creates each one that is missing. Each path is a root, then
    * "/", then AppConfig.dirName, then a decoded suffix. Calling it again recomputes every field,
    * so a getter that triggers it also refreshes all the others.
    */
   private static void initPaths() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      baseDir = computeBaseDir();
      cacheDir = new StringBuilder().append(baseDir).append("/").append(AppConfig.dirName).append(StringDecoder.decode("Cx0QQAIAFgo==")).toString();
      mkdirsIfAbsent(cacheDir);
      thumbDir = baseDir + "/" + AppConfig.dirName + StringDecoder.decode("HxsEWhsdEh0==");
      mkdirsIfAbsent(thumbDir);
      tempDir = baseDir + "/" + AppConfig.dirName + StringDecoder.decode("CxMTT0ELFR0==");
      mkdirsIfAbsent(tempDir);
      // This directory is created, but its path is stored in no field, so no getter returns it.
      mkdirsIfAbsent(baseDir + "/" + AppConfig.dirName + StringDecoder.decode("DhEIQx4OGRcB="));
      dataDir = baseDir + "/" + AppConfig.dirName + StringDecoder.decode("HAQAT0E==");
      mkdirsIfAbsent(dataDir);
      photoDir = baseDir + "/" + AppConfig.dirName + StringDecoder.decode("BAYRcQwIGh0==");
      mkdirsIfAbsent(photoDir);
      imageDir = baseDir + "/" + AppConfig.dirName + StringDecoder.decode("HB0SQAocWA===");
      mkdirsIfAbsent(imageDir);
      crashLogDir = baseDir + "/" + AppConfig.dirName + StringDecoder.decode("DBoGWjENEB0B=");
      mkdirsIfAbsent(crashLogDir);
      albumDir = baseDir + "/" + AppConfig.dirName + StringDecoder.decode("GB0VSh1A=");
      mkdirsIfAbsent(albumDir);
      // Second root: the files directory from SnsCapaAlbumExport.requireInstance(). The export,
      // log, snapshot and crash paths go under it whatever computeBaseDir chose for baseDir.
      String filesRoot = SnsCapaAlbumExport.requireInstance().getFilesDir().getAbsolutePath();
      exportDir = new StringBuilder().append(filesRoot).append("/").append(AppConfig.dirName).append(StringDecoder.decode("GRMLWwscWA===")).toString();
      mkdirsIfAbsent(exportDir);
      logDir = new StringBuilder().append(filesRoot).append("/").append(AppConfig.dirName).append(StringDecoder.decode("CRMESx1A=")).toString();
      mkdirsIfAbsent(logDir);
      snapshotDir = new StringBuilder().append(filesRoot).append("/").append(AppConfig.dirName).append(StringDecoder.decode("HAQATzEEBQFBDkY==")).toString();
      mkdirsIfAbsent(snapshotDir);
      crashDir = new StringBuilder().append(filesRoot).append("/").append(AppConfig.dirName).append(StringDecoder.decode("CwsJTwMGFEE==")).toString();
      mkdirsIfAbsent(crashDir);
      downloadDir = baseDir + "/" + AppConfig.dirName + StringDecoder.decode("CBsBWjEZHgpLDEY==");
      mkdirsIfAbsent(downloadDir);
   }

   /**
    * Prefers the external files directory when external storage is mounted or is not removable.
    * getExternalFilesDir can return null; the NullPointerException that follows, like any other
    * failure, lands in the catch and falls back to the cache directory. A removable card that is
    * not mounted goes straight to the cache directory.
    */
   public static String computeBaseDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      String path;
      if("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
         try {
            path = SnsCapaAlbumExport.requireInstance().getExternalFilesDir((String)null).getPath();
         } catch (Exception e) {
            path = SnsCapaAlbumExport.requireInstance().getCacheDir().getPath();
         }
      } else {
         path = SnsCapaAlbumExport.requireInstance().getCacheDir().getPath();
      }

      return path;
   }

   /**
    * The first call made while baseDir is empty runs initPaths, which fills every other path as
    * well.
    */
   public static String getBaseDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(baseDir)) {
         initPaths();
      }

      return baseDir;
   }

   /**
    * Directory of the smaller of CacheManager's two disk caches, inside the cache directory.
    */
   public static String getPrimaryCacheDir() {
      return getCacheDir2() + "/primary";
   }

   /**
    * Directory of the larger of CacheManager's two disk caches, inside the cache directory.
    */
   public static String getSecondaryCacheDir() {
      return getCacheDir2() + "/secondary";
   }

   /**
    * Parent of the primary and secondary cache directories. It only returns the path, so a
    * directory deleted since initPaths is not re-created here.
    */
   public static String getCacheDir2() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(cacheDir)) {
         initPaths();
      }

      return cacheDir;
   }

   public static String getThumbDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(thumbDir)) {
         initPaths();
      }

      return thumbDir;
   }

   public static String getTempDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(tempDir)) {
         initPaths();
      }

      return tempDir;
   }

   /**
    * Unlike getBaseDir, getCacheDir2, getThumbDir, getTempDir and getLogDir, this getter calls
    * mkdirsIfAbsent on every call, so the directory comes back even after deleteRecursive has
    * removed it.
    */
   public static String getDataDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(dataDir)) {
         initPaths();
      }

      mkdirsIfAbsent(dataDir);
      return dataDir;
   }

   public static String getPhotoDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(photoDir)) {
         initPaths();
      }

      mkdirsIfAbsent(photoDir);
      return photoDir;
   }

   public static String getImageDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(imageDir)) {
         initPaths();
      }

      mkdirsIfAbsent(imageDir);
      return imageDir;
   }

   public static String getCrashLogDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(crashLogDir)) {
         initPaths();
      }

      mkdirsIfAbsent(crashLogDir);
      return crashLogDir;
   }

   public static String getLogDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(logDir)) {
         initPaths();
      }

      return logDir;
   }

   public static String getSnapshotDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(snapshotDir)) {
         initPaths();
      }

      mkdirsIfAbsent(snapshotDir);
      return snapshotDir;
   }

   public static String getCrashDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(crashDir)) {
         initPaths();
      }

      mkdirsIfAbsent(crashDir);
      return crashDir;
   }

   public static String getExportDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(exportDir)) {
         initPaths();
      }

      mkdirsIfAbsent(exportDir);
      return exportDir;
   }

   public static String getAlbumDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(albumDir)) {
         initPaths();
      }

      mkdirsIfAbsent(albumDir);
      return albumDir;
   }

   public static String getDownloadDir() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(downloadDir)) {
         initPaths();
      }

      mkdirsIfAbsent(downloadDir);
      return downloadDir;
   }

   // Key is built from the hash codes of both halves of the URL without its query.
   public static String buildCacheKey(String url) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Uri uri = Uri.parse(url);
      Uri u2 = uri.buildUpon().clearQuery().build();
      String url2 = u2.toString();
      int midIdx = url2.length() / 2;
      String s2 = url2.substring(0, midIdx);
      String s = url2.substring(midIdx);
      String filename = StringBuilders.of(String.valueOf(s2.hashCode())).append(String.valueOf(s.hashCode())).toString();
      return filename;
   }

   /**
    * Returns false for a null or empty path before any File is built, and true for a directory as
    * well as a file.
    */
   public static boolean fileExists(String path) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return !TextUtils.isEmpty(path) && (new File(path)).exists();
   }

   /**
    * Returns false for an empty path, a missing path, or a delete the file system refuses;
    * File.delete does not remove a non-empty directory.
    */
   public static boolean deleteFile(String path) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(TextUtils.isEmpty(path)) {
         return false;
      } else {
         File file = new File(path);
         return file.exists() && file.delete();
      }
   }

   /**
    * Returns false when either path is empty or the source is missing, and otherwise the result of
    * File.renameTo, which reports failure as false instead of throwing.
    */
   public static boolean renameFile(String oldPath, String newPath) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(!TextUtils.isEmpty(oldPath) && !TextUtils.isEmpty(newPath)) {
         File file = new File(oldPath);
         return file.exists() && file.renameTo(new File(newPath));
      } else {
         return false;
      }
   }

   /**
    * Returns true for any existing path, a regular file included. Otherwise it returns the result
    * of mkdirs, which also creates missing parent directories.
    */
   public static boolean mkdirsIfAbsent(String path) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(path == null) {
         return false;
      } else {
         File dir = new File(path);
         return dir.exists()?true:dir.mkdirs();
      }
   }

   // Deletes the files inside the directory tree, leaving the directories in place.
   public static void clearDirectory(File dir) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(dir != null && dir.exists()) {
         // listFiles returns null for a non-directory or on an I/O error, so a plain file passed
         // in here is left untouched.
         File[] children = dir.listFiles();
         if(children == null) {
            return;
         }

         for(File child : children) {
            if(child.isDirectory()) {
               clearDirectory(child);
            } else {
               child.delete();
            }
         }
      }

   }

   /**
    * Unlike clearDirectory, this removes the directory itself after its contents. Delete results
    * are ignored, so a child that fails to delete also keeps its parents in place. f must not be
    * null.
    */
   public static void deleteRecursive(File f) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(f.exists()) {
         if(f.isFile()) {
            f.delete();
         } else {
            File[] files = f.listFiles();
            if(files != null && files.length > 0) {
               for(File file : files) {
                  if(file != null) {
                     if(file.isFile()) {
                        file.delete();
                     } else if(file.isDirectory()) {
                        deleteRecursive(file);
                     }
                  }
               }

               // Runs only after the children are handled, because File.delete removes only empty
               // directories.
               f.delete();
            } else {
               f.delete();
            }
         }
      }

   }

   public static boolean isExternalMounted() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return "mounted".equals(Environment.getExternalStorageState());
   }

   // Checks for more than 100 MB of free space, at most once every 10 seconds.
   public static boolean hasFreeSpace() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

      try {
         // Within 10 s (10000 ms) of the last real check this repeats the last result without
         // looking. If the app starts less than 10 s after boot, the first calls also skip the
         // check and report true, because lastSpaceCheck starts at 0.
         if(SystemClock.elapsedRealtime() - lastSpaceCheck < 10000L) {
            return lastSpaceResult;
         }

         lastSpaceCheck = SystemClock.elapsedRealtime();
         // 104857600 is 100 * 1024 * 1024 bytes. The timestamp is stored before the lookup, so if
         // the lookup throws, the catch stores true and that true is returned again for the next
         // 10 s.
         lastSpaceResult = SnsCapaAlbumExport.requireInstance().getExternalFilesDir((String)null).getUsableSpace() > 104857600L;
         return lastSpaceResult;
      } catch (Exception e) {
         lastSpaceResult = true;
         return true;
      }
   }

   /**
    * Uncached variant with a threshold the caller chooses. The space must be strictly greater than
    * minBytes, and any failure, including a null external files directory, counts as enough space.
    */
   public static boolean hasFreeSpaceAtLeast(long minBytes) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

      try {
         return SnsCapaAlbumExport.requireInstance().getExternalFilesDir((String)null).getUsableSpace() > minBytes;
      } catch (Exception e) {
         return true;
      }
   }

   /**
    * Copies in 1 KB chunks until read returns -1. Both streams are closed in every case, success
    * or failure, so callers must not use either one afterwards. Returns false for a null stream or
    * any exception, and in that case out may already hold part of the data.
    */
   public static boolean copyStream(InputStream in, OutputStream out) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(in == null || out == null) {
         return false;
      }

      boolean copied;
      try {
         byte[] buffer = new byte[1024];

         int length;
         while((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
         }

         out.flush();
         copied = true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      } finally {
         closeQuietly(new Closeable[]{in, out});
      }

      return copied;
   }

   /**
    * Overwrites the file. Failures are printed and swallowed, so the caller gets no exception and
    * no result telling it the write failed.
    */
   public static void writeBytes(File file, byte[] bytes) throws IOException {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      OutputStream os = null;

      try {
         os = new FileOutputStream(file);
         os.write(bytes);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         closeQuietly(new Closeable[]{os});
      }

   }

   // Reads the whole file and strips the marker lines from it.
   public static String readText(File file) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Returns an empty string for a null file, for a missing file, or when external storage is
      // not mounted, even if the file is on internal storage. Each read logs the size in KB, and
      // the division truncates: a 5000-byte file logs 4.
      if(file != null && isExternalMounted()) {
         if(file.exists()) {
            Logger2.errorAsync(logTag, StringDecoder.decode("h9zny+H5kfiph9LT=") + file.getAbsolutePath() + "," + file.length() / 1024L);
         } else {
            Logger2.warnAsync(logTag, StringDecoder.decode("ieTgytXZ=") + file.getAbsolutePath() + StringDecoder.decode("i8rqy8P3kvKG="));
            return "";
         }

         String fileStr = "";
         ByteArrayOutputStream bos = null;
         FileInputStream fis = null;

         try {
            // All the bytes are gathered in memory, so the whole file must fit in the heap as a
            // single String.
            fis = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            bos = new ByteArrayOutputStream();

            int n;
            while((n = fis.read(buffer)) != -1) {
               bos.write(buffer, 0, n);
            }

            bos.flush();
            bos.close();
            // Decodes with the platform default charset. Only a lineMarker directly followed by
            // CRLF or LF is removed; a marker at the very end of the file without a line break
            // stays in the text.
            fileStr = bos.toString().replace(lineMarker + "\r\n", "").replace(lineMarker + "\n", "");
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            if(fis != null) {
               try {
                  fis.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

            if(bos != null) {
               try {
                  bos.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

         }

         return fileStr;
      } else {
         return "";
      }
   }

   /**
    * With checkLog false this simply calls readText. With checkLog true it only logs the path and
    * size in KB and returns an empty string without reading the file. A null file or unmounted
    * storage also gives an empty string.
    */
   public static String readTextWithLog(File file, boolean checkLog) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(!checkLog) {
         return readText(file);
      } else if(file != null && isExternalMounted()) {
         String fileStr = StringDecoder.decode("h9zny+H5kfiph9LT=") + file.getAbsolutePath() + "," + file.length() / 1024L;
         Logger2.errorAsync(logTag, fileStr);
         return "";
      } else {
         return "";
      }
   }

   /**
    * Deserializes one object. Returns null when the file is missing or unreadable, or when it
    * names a class that cannot be loaded, so the caller has to check and cast the result.
    */
   public static Object readObject(File file) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Object obj = null;
      ObjectInputStream stream = null;
      FileInputStream fis = null;

      try {
         fis = new FileInputStream(file);
         stream = new ObjectInputStream(fis);
         obj = stream.readObject();
      } catch (IOException e) {
         e.printStackTrace();
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      } finally {
         if(stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         closeQuietly(new Closeable[]{fis});
      }

      return obj;
   }

   /**
    * Returns at once, and the write happens whenever TaskRunner2 runs the task. obj is serialized
    * at that point, and a read made straight after this call can still see the old file.
    */
   public static void saveObjectAsync(final Object obj, final File file) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      TaskRunner2.execute(new Runnable() {
         public transient char marker;
         public transient long startTime;

         // Fixed values; run uses neither weight nor priority, nor the two fields above.
         public float weight(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
         }

         public int priority() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
         }

         @Override
         public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ObjectOutputStream stream = null;

            try {
               // Truncates the file first. ObjectOutputStream writes its header in the
               // constructor, so an object that fails to serialize (NotSerializableException is an
               // IOException) still leaves a file behind, which the catch then deletes.
               stream = new ObjectOutputStream(new FileOutputStream(file));
               stream.writeObject(obj);
               stream.flush();
            } catch (IOException e) {
               // A failed write must not leave a partial file behind.
               try {
                  CacheUtils.deleteFile(file.getPath());
               } catch (Exception ignored) {
                  ;
               }
            } finally {
               CacheUtils.closeQuietly(new Closeable[]{stream});
            }

         }
      });
   }

   /**
    * Opens the file in append or overwrite mode and writes line followed by the platform line
    * separator. PrintWriter reports its own write errors through checkError, not exceptions, so
    * those errors are not printed here.
    */
   public static void writeLine(File file, String line, boolean append) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      FileOutputStream fos = null;
      PrintWriter writer = null;

      try {
         fos = new FileOutputStream(file, append);
         writer = new PrintWriter(fos);
         writer.println(line);
         writer.flush();
         fos.flush();
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         // writer is closed before fos; the writer's close also closes fos, and closing fos a
         // second time has no effect.
         closeQuietly(new Closeable[]{writer, fos});
      }

   }

   /**
    * Same as writeLine but adds no line terminator, so text written by appending calls runs
    * together.
    */
   public static void writeText(File file, String text, boolean append) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      FileOutputStream fos = null;
      PrintWriter writer = null;

      try {
         fos = new FileOutputStream(file, append);
         writer = new PrintWriter(fos);
         writer.print(text);
         writer.flush();
         fos.flush();
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         closeQuietly(new Closeable[]{writer, fos});
      }

   }

   /**
    * A null bitmap is ignored. Quality 100 is passed, but PNG compression is lossless and ignores
    * the quality value.
    */
   public static void saveBitmap(File file, Bitmap bitmap) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(bitmap != null) {
         saveBitmapWithQuality(file, bitmap, 100);
      }
   }

   /**
    * Compresses the whole bitmap into memory before writing, so the full PNG has to fit in the
    * heap. Nothing is written when external storage is not mounted, even if file is on internal
    * storage.
    */
   public static void saveBitmapWithQuality(File file, Bitmap bitmap, int iQuality) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(bitmap != null && isExternalMounted()) {
         ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
         bitmap.compress(Bitmap.CompressFormat.PNG, iQuality, byteOutputStream);
         byte[] byteArray = byteOutputStream.toByteArray();

         try {
            writeBytes(file, byteArray);
            byteOutputStream.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Tries each closeable in turn. A null entry is skipped, and a failing close is printed without
    * stopping the rest, so callers list a wrapping stream before the stream it wraps.
    */
   public static final void closeQuietly(Closeable... closeables) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if(closeables != null && closeables.length > 0) {
         for(Closeable closeable : closeables) {
            try {
               if(closeable != null) {
                  closeable.close();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   /**
    * Ignores value and returns 1.
    */
   public long normalize(long value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1L;
   }

   /**
    * Ignores both arguments and returns 1, so it gives no ordering.
    */
   public int compare(int first, int second) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1;
   }

   /**
    * Returns 1.
    */
   public int version() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1;
   }

   static {
      // Decoded once when the class loads. readText's log messages use logTag, and its marker
      // stripping uses lineMarker.
      logTag = StringDecoder.decode("IhsPTw8pHgJLNh0MCg===");
      lineMarker = StringDecoder.decode("Sz4uYCtL=");
      lastSpaceCheck = 0L;
   }
}
