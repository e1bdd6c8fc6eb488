/*
 * Turns font data into read-only memory-mapped ByteBuffers. The data comes either from a raw
 * resource, copied first into a uniquely named temporary cache file, or straight from content URIs
 * opened through the ContentResolver. Each path reports failure by returning null instead of
 * throwing. loadUriBuffers maps every successful URI once into an unmodifiable map.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import androidx.core.provider.FontsContractCompat;

public final class TypefaceCompatUtil {

  public static void closeQuietly(Closeable stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        // ignore
      }
    }
  }

  public static ByteBuffer createFromResource(
      Context context, Resources resources, int id) {
    // A MappedByteBuffer stays valid after its channel closes and, on Android's Linux file system,
    // after the file is deleted, so the finally can remove the file even on success.
    File tmpFile = createTempFontFile(context);
    if (tmpFile == null) {
      return null;
    }
    try {
      if (!copyResourceToFile(tmpFile, resources, id)) {
        return null;
      }
      return mapFile(tmpFile);
    } finally {
      //noinspection ResultOfMethodCallIgnored
      tmpFile.delete();
    }
  }

  public static boolean copyResourceToFile(
      File file, Resources resources, int id) {
    InputStream in = null;
    try {
      in = resources.openRawResource(id);
      return copyStreamToFile(file, in);
    } finally {
      closeQuietly(in);
    }
  }

  // Uses StrictMode internally.
  public static boolean copyStreamToFile(File file, InputStream in) {
    // Disk writes are allowed on this thread only during the copy, and the previous policy is
    // restored in finally even if the copy fails.
    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
    FileOutputStream out = null;
    try {
      // Passing false truncates the file, so no stale bytes remain after the new data.
      out = new FileOutputStream(file, false);
      byte[] buffer = new byte[1024];
      int readLen;
      while ((readLen = in.read(buffer)) != -1) {
        out.write(buffer, 0, readLen);
      }
      return true;
    } catch (IOException e) {
      Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
      return false;
    } finally {
      closeQuietly(out);
      StrictMode.setThreadPolicy(oldPolicy);
    }
  }


  public static ByteBuffer mapUriToBuffer(
      Context context, CancellationSignal cancellationSignal, Uri uri) {
    try (ParcelFileDescriptor parcelFileDescriptor =
            context.getContentResolver().openFileDescriptor(uri, "r", cancellationSignal)) {
      if (parcelFileDescriptor == null) {
        return null;
      }
      try (FileInputStream fileInputStream =
          new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
        FileChannel fileChannel = fileInputStream.getChannel();
        long fileSize = fileChannel.size();
        return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fileSize);
      }
    } catch (IOException e) {
      return null;
    }
  }

  public static File createTempFontFile(Context context) {
    File cacheDir = context.getCacheDir();
    if (cacheDir == null) {
      return null;
    }
    // Process and thread ids keep concurrent callers apart. Up to 100 suffixes are tried, for
    // example .font1234-5678-0 and then -1, before null is returned.
    String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
    for (int i = 0; i < 100; ++i) {
      File file = new File(cacheDir, prefix + i);
      try {
        // createNewFile returns false if the name already exists, which sends the loop on to the
        // next suffix.
        boolean created = file.createNewFile();
        if (created) {
          return file;
        }
      } catch (IOException e) {
        // Failed to create the file, try next.
      }
    }
    return null;
  }

  private static ByteBuffer mapFile(File file) {
    try (FileInputStream in = new FileInputStream(file)) {
      FileChannel channel = in.getChannel();
      long size = channel.size();
      return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
    } catch (IOException e) {
      return null;
    }
  }

  public static Map<Uri, ByteBuffer> loadUriBuffers(
      Context context,
      FontsContractCompat.FontInfo[] entries,
      CancellationSignal cancellationSignal) {
    Map<Uri, ByteBuffer> uriBuffers = new HashMap<>();
    for (FontsContractCompat.FontInfo entry : entries) {
      // Only entries with result code 0 are mapped; all others are left out of the map.
      if (entry.getResultCode() != 0) {
        continue;
      }

      Uri uri = entry.getUri();
      // A duplicate URI is mapped once. A failed mapping is still stored, as a null value, so
      // callers must check values as well as keys.
      if (uriBuffers.containsKey(uri)) {
        continue;
      }
      uriBuffers.put(uri, TypefaceCompatUtil.mapUriToBuffer(context, cancellationSignal, uri));
    }
    uriBuffers = Collections.unmodifiableMap(uriBuffers);
    return uriBuffers;
  }
}
