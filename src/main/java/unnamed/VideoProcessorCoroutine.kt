/*
 * Trims a picked video up to the view model's durationMs using its VideoTrimmer. The trimmer's
 * VideoInfo is passed to the callback as its landscape flag, duration, frame and output path. The
 * view model's load state is set true before the work and false after it, on both the normal path
 * and the throwing path.
 */
package unnamed

import unnamed.StringDecoder.decode
import unnamed.VideoTrimmer.VideoInfo
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * The flag is accepted but dropped, and only the fields of info reach the callback.
 */
private fun dispatchResult(callback: (Boolean, Long, Bitmap, String) -> Unit, info: VideoInfo, flag: Boolean) {
    reportResult(callback, info, flag)
}

private fun reportResult(callback: (Boolean, Long, Bitmap, String) -> Unit, info: VideoInfo, flag: Boolean) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    callback(info.landscape, info.duration, info.frame, info.outputPath)
}

fun processVideo(viewModel: PublishSheetCellViewModel, context: Context, uri: Uri, callback: (Boolean, Long, Bitmap, String) -> Unit) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    viewModel.launchLoadState(true)
    val dir = CacheUtils.getLogDir()
    try {
        // A RuntimeException from trimming is swallowed, and a toast is shown only when its
        // message contains the decoded marker.
        try {
            viewModel.getVideoTrimmer().trimVideo(
                context, uri, dir, 0, viewModel.durationMs.toLong(),
                { info, flag ->
                    dispatchResult(callback, info, flag)
                })
        } catch (e: RuntimeException) {
            e.message?.let { errorMsg ->
                if (errorMsg.contains(decode("GQI=="))) {
                    ToastUtils2.show(
                        SnsCapaAlbumExport.getInstance(),
                        ResourceUtils.getString(R.string.mihaa_txt_gift_custom_upload_video_format_non)
                    )
                }
            }
        } finally {
            // Runs whether trimming returns or throws, so the delete is always attempted.
            deleteTempFile(dir)
        }
    } catch (e: Throwable) {
        viewModel.launchLoadState(false)
        throw e
    }
    viewModel.launchLoadState(false)
}

/**
 * File.delete returns false for a non-empty directory instead of throwing, and runCatching
 * swallows anything it does throw.
 */
private fun deleteTempFile(dir: String) {
    runCatching { File(dir).delete() }
}
