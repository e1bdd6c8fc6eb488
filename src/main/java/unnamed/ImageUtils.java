package unnamed;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Picture file helpers of the media picker: save a bitmap as JPEG, read the EXIF orientation, pick a decode sample size. */
public final class ImageUtils {
    /** The longest side a picked picture is decoded to, at most. */
    private static final int MAX_SIDE = 1920;

    private ImageUtils() {
    }

    /** Writes the bitmap to the file as JPEG; false when it can't be written. */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** The EXIF orientation tag of the file (ExifInterface.ORIENTATION_*), or ORIENTATION_NORMAL when it has none. */
    public static int readExifOrientation(String path) {
        try {
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /** The power of two to divide width and height by so that neither exceeds MAX_SIDE. */
    public static int calculateInSampleSize(int width, int height) {
        int sampleSize = 1;
        while (width / sampleSize > MAX_SIDE || height / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
