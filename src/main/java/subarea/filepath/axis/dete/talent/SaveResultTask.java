/*
 * Runs on the UI thread after WatermarkTask has tried to save an image, with success telling
 * whether the file was written. The download button and toast are only touched when the pager
 * still shows the saved page, while the loading dialog is dismissed in every case.
 */
package subarea.filepath.axis.dete.talent;

import android.view.View;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;

import unnamed.ResourceStrings;
import unnamed.DialogUtils;
import unnamed.ToastUtil2;

public final class SaveResultTask implements Runnable {
    public final WatermarkTask watermarkTask;
    public final boolean success;

    public SaveResultTask(WatermarkTask watermarkTask, boolean success) {
        this.watermarkTask = watermarkTask;
        this.success = success;
    }

    @Override
    public void run() {
        if (watermarkTask.downloadCallback.activity.pager.getCurrentItem() == watermarkTask.downloadCallback.pageIndex) {
            if (success) {
                // A successful save makes the button INVISIBLE, the same state
                // updateDownloadButton picks once the file exists; GONE wins whenever downloads
                // are hidden.
                watermarkTask.downloadCallback.activity.downloadButton.setVisibility(SnsCapaAlbumExport.isDownloadHidden() ? View.GONE : View.INVISIBLE);
                ToastUtil2.show(watermarkTask.downloadCallback.activity, ResourceStrings.getString(R.string.mihaa_moment_pic_download_success));
            } else {
                watermarkTask.downloadCallback.activity.downloadButton.setVisibility(SnsCapaAlbumExport.isDownloadHidden() ? View.GONE : View.VISIBLE);
                ToastUtil2.show(watermarkTask.downloadCallback.activity, ResourceStrings.getString(R.string.mihaa_moment_pic_download_fail));
            }
        }
        DialogUtils.dismissLoading();
    }
}
