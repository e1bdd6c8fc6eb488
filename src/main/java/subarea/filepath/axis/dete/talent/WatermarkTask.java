/*
 * Runs on the IO queue to stamp a text watermark with the poster's nickname onto a downloaded
 * bitmap, write it under the public Pictures directory and register it with the media scanner. The
 * file name joins the item id and the page index, the same name updateDownloadButton checks. Any
 * exception leaves success false, and the outcome is posted back to the UI thread as a
 * SaveResultTask.
 */
package subarea.filepath.axis.dete.talent;

import android.graphics.Bitmap;
import android.os.Environment;

import org.nown.ciefq.R;

import unnamed.ImageWatermark;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;

public final class WatermarkTask implements Runnable {
    public final DownloadCallback downloadCallback;
    public final Bitmap bitmap;

    public WatermarkTask(DownloadCallback downloadCallback, Bitmap bitmap) {
        this.downloadCallback = downloadCallback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        boolean success = false;
        Bitmap bitmap = WatermarkTask.this.bitmap;
        final DownloadCallback callback = downloadCallback;
        StringBuilder builder = new StringBuilder();
        try {
            // watermark metrics scale with the image width
            int textSize = (int) (bitmap.getWidth() * 0.010167f);
            int offsetX = (int) (bitmap.getWidth() * 0.012967f);
            int offsetY = (int) (bitmap.getWidth() * 0.011134f);
            Bitmap watermarked = ImageWatermark.addTextWatermark(callback.activity.getActivity(), WatermarkTask.this.bitmap,
                    UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_watermark), callback.activity.item.getNickname()), textSize,
                    callback.activity.getResources().getColor(R.color.mihaa_pure_white_60), offsetX, offsetY);
            builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + callback.itemId + callback.pageIndex + StringDecoder.decode("QRgXSQ==="));
            success = callback.activity.saveBitmap(watermarked, builder.toString());
            if (success) {
                callback.activity.scanMediaFile(builder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try block, so SaveResultTask runs even after an exception and
        // always dismisses the loading dialog.
        callback.activity.runOnUiThread(new SaveResultTask(WatermarkTask.this, success));
    }
}
