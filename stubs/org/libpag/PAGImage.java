/* Stand-in for libpag (com.tencent.tav:libpag, org.libpag; served but native, it cannot run on the JVM). Decodes and plays nothing: it calls back as a player would. */
package org.libpag;

import android.graphics.Bitmap;

public class PAGImage {
    final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }
}
