/*
 * Receives the result of the asynchronous image fetch started by the activity's download button.
 * On failure it closes the loading dialog, restores the download button and shows an error toast.
 * On success it closes the dialog and hands the bitmap to a WatermarkTask on the IO queue, which
 * reports back through SaveResultTask.
 */
package subarea.filepath.axis.dete.talent;

import android.graphics.Bitmap;
import android.view.View;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;

import unnamed.DialogUtils;
import unnamed.ImageTarget;
import unnamed.ResourceStrings;
import unnamed.ThreadUtils;
import unnamed.ToastUtil2;

public final class DownloadCallback extends ImageTarget<Bitmap> {
    public final TLSModalHostViewInteractorActivity activity;
    public final int itemId;
    public final int pageIndex;

    public DownloadCallback(TLSModalHostViewInteractorActivity activity, int itemId, int pageIndex) {
        this.activity = activity;
        this.itemId = itemId;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onLoadCleared() {
    }

    @Override
    public void onLoadFailed() {
        DialogUtils.dismissLoading();
        // pageIndex was captured at click time, so if the user has paged away the button now
        // belongs to another photo and is left alone.
        if (activity.pager.getCurrentItem() == pageIndex) {
            activity.downloadButton.setVisibility(SnsCapaAlbumExport.isDownloadHidden() ? View.GONE : View.VISIBLE);
        }
        ToastUtil2.show(activity, ResourceStrings.getString(R.string.mihaa_moment_pic_download_fail));
    }

    @Override
    public void onResourceReady(Bitmap result) {
        onBitmapReady((Bitmap) result);
    }

    /**
     * The loading dialog is dismissed here, before the watermark and save work runs on the IO
     * queue.
     */
    public void onBitmapReady(Bitmap bitmap) {
        DialogUtils.dismissLoading();
        ThreadUtils.executeOnIoQueue(new WatermarkTask(DownloadCallback.this, bitmap));
    }
}
