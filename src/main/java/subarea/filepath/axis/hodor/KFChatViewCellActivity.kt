/*
 * Shows an image handed over through static companion fields and, on confirm, saves the view's
 * captured bitmap as a JPEG in the temp directory and reports it to a callback. start() must fill
 * imageUri, opacity and callback before launching, because the Intent carries no extras and
 * onCreate reads those fields directly. Tapping confirm goes through confirmSave into saveBitmap.
 * saveBitmap compresses on Dispatchers.IO, then switches to the main thread to call
 * callback.onSelected or show a failure toast. Every outcome ends with finish(), and onDestroy
 * clears the shared callback only if no later start() replaced it.
 */
package subarea.filepath.axis.hodor

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ClipPictureBinding
import unnamed.DetailPackageInfo
import unnamed.DeviceCompat
import unnamed.FilePathUtils
import unnamed.MediaPickerHelper
import unnamed.Logger2
import unnamed.ResourceUtils
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.ViewInsets

class KFChatViewCellActivity : NewDiscoveryViewControllerActivity() {
    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so layoutInflater is
     * only used once the activity is created.
     */
    private val binding by lazy { inflateBinding(this) }
    /**
     * Holds the companion callback as it was when this instance was constructed. onDestroy
     * compares against it so a callback set by a newer start() is left alone.
     */
    private val startCallback = callback

    /**
     * These fields are static and shared by every instance. A second start() overwrites them
     * before or while an earlier activity still reads them.
     */
    companion object {
        var imageUri: Uri? = null
        var opacity = 0f
        var callback: MediaPickerHelper.Callback? = null

        /**
         * Assigns the three static fields first, then starts the activity, so they are already set
         * by the time onCreate runs.
         */
        fun start(
            activity: Activity, uri: Uri?, opacity: Float, callback: MediaPickerHelper.Callback?
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            imageUri = uri
            KFChatViewCellActivity.opacity = opacity
            KFChatViewCellActivity.callback = callback

            val intent =
                Intent(activity, KFChatViewCellActivity::class.java)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun inflateBinding(activity: KFChatViewCellActivity): ClipPictureBinding {
            return createBinding(activity)
        }

        private fun createBinding(activity: KFChatViewCellActivity): ClipPictureBinding {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return ClipPictureBinding.inflate(activity.layoutInflater)
        }

        @JvmStatic
        fun onCancelClicked(activity: KFChatViewCellActivity, v: View) {
            finishOnClick(activity, v)
        }

        @JvmStatic
        fun onConfirmClicked(
            yu: ClipPictureBinding, activity: KFChatViewCellActivity, v: View
        ) {
            confirmSave(yu, activity, v)
        }

        private fun finishOnClick(activity: KFChatViewCellActivity, v: View) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            activity.finish()
        }

        /**
         * Does nothing when the image view has no drawable. Otherwise it disables the confirm
         * button before the asynchronous save, so repeated taps cannot start a second save while
         * one is running. If capturing a bitmap fails, it shows the failure toast and closes the
         * screen.
         */
        private fun confirmSave(
            yu: ClipPictureBinding, activity: KFChatViewCellActivity, v: View
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            if (yu.mihaaProcessImg.drawable == null) {
                return
            }

            yu.mihaaBtnConfirm.isEnabled = false

            val bitmap = yu.mihaaProcessImg.captureBitmap()
            if (bitmap != null) {
                activity.saveBitmap(bitmap)
            } else {
                ToastUtils2.showToast(activity, R.string.mihaa_save_bg_photo_fail)
                activity.finish()
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the job is cancelled when the activity is destroyed. The bitmap
     * is owned here and recycled in finally, so callers must not use it afterwards.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val activity = this
        lifecycleScope.launch(Dispatchers.IO) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            var outputStream: FileOutputStream? = null
            var toysFilePath: String? = null

            try {
                // The timestamp is formatted with the device's default locale, and the formatted
                // text is inserted into the file-name pattern below.
                val dateFormat =
                    SimpleDateFormat(StringDecoder.decode("FgseVyMiEwpxKyEICwIc="), Locale.getDefault())
                val timeStamp = dateFormat.format(Date())

                val toysDirectoryPath = FilePathUtils.instance.getTempDirectory().absolutePath
                val fileName = String.format(StringDecoder.decode("DB4OXjEFBwtJPEwW="), timeStamp)
                // The path is the temp directory, then the formatted name, then a fixed decoded
                // suffix.
                toysFilePath = toysDirectoryPath + "/" + fileName + StringDecoder.decode("QRgXSQ===")

                outputStream = FileOutputStream(toysFilePath)

                // Quality 100 is the maximum JPEG quality. compress returns false rather than
                // throwing on some failures, and that result drives the branch below.
                val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                // Toasts, the callback and finish() all touch the UI, so they run on the main
                // thread after the file has been written.
                withContext(Dispatchers.Main) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    if (success) {
                        // imageUri is read from the companion when the save finishes, not when the
                        // bitmap was captured.
                        if (imageUri != null) {
                            if (toysFilePath == null || toysFilePath.isBlank()) {
                                ToastUtils2.showToast(activity, R.string.mihaa_save_bg_photo_fail)
                                activity.finish()
                            } else {
                                // On success the callback gets a one-element list pairing the
                                // source Uri with the saved file path, for example the picked
                                // content Uri and the new JPEG file in the temp directory.
                                callback?.onSelected(ArrayList<DetailPackageInfo>().apply {
                                        add(DetailPackageInfo(imageUri!!, toysFilePath))
                                    }
                                )
                                activity.finish()
                            }
                        } else {
                            ToastUtils2.showToast(activity, R.string.mihaa_save_bg_photo_fail)
                            activity.finish()
                        }
                    } else {
                        ToastUtils2.showToast(activity, R.string.mihaa_save_bg_photo_fail)
                        activity.finish()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.debugAsync(StringDecoder.decode("LB4OXj4GFBpbEQw=="), StringDecoder.decodeWithArg("Ck8KRwYOFjENUk9U=", e.message))

                withContext(Dispatchers.Main.immediate) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    ToastUtils2.showToast(
                        activity,
                        ResourceUtils.getString(R.string.mihaa_save_bg_photo_fail) + StringDecoder.decodeWithArg(
                            "VR8ORg8OKE0fRVg==", e.message
                        )
                    )
                    activity.finish()
                }
            } finally {
                // Cleanup failures are ignored
                runCatching {
                    bitmap.recycle()
                    outputStream?.flush()
                    outputStream?.close()
                }
            }
        }
    }

    /**
     * 设置状态栏
     */
    private fun setupStatusBar() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The status bar color is changed only when DeviceCompat.isFeatureEnabled() returns true.
        if (DeviceCompat.isFeatureEnabled()) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(StringDecoder.decode("TEFQHQ1cEw==="))
        }
    }

    /**
     * Turns the top and bottom insets into padding and keeps the existing start and end padding. A
     * null view is ignored.
     */
    override fun applyBottomInset(view: View?, insets: ViewInsets) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        view?.setPaddingRelative(
            view.paddingStart, insets.top, view.paddingEnd, insets.bottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onCreate(savedInstanceState)
        // Locks the screen to portrait, so rotation does not recreate the activity while a save is
        // running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        setContentView(binding.root)

        // finish() does not return from onCreate, so the setup below still runs. That is why the
        // image loading is guarded with imageUri?.let.
        if (imageUri == null) {
            finish()
        }

        setupStatusBar()

        binding.apply {
            // 设置标题
            mihaaTvTitle.text = ResourceUtils.getString(R.string.mihaa_selector_image)
            mihaaTvConfirm.text = ResourceUtils.getString(R.string.mihaa_selector_send)

            imageUri?.let {
                try {
                    // use closes the input stream even if decoding fails. If opening or decoding
                    // throws, the exception is printed and setBitmap is not called.
                    mihaaProcessImg.setBitmap(contentResolver.openInputStream(it).use { stream -> BitmapFactory.decodeStream(stream) })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mihaaProcessImg.setScale(opacity)
            mihaaBtnBack.setOnClickListener(
                { v: View -> onCancelClicked(this@KFChatViewCellActivity, v) }
            )
            // Passes the binding so confirmSave can read the image view and disable this button.
            mihaaBtnConfirm.setOnClickListener(
                { clicked: View -> onConfirmClicked(binding, this@KFChatViewCellActivity, clicked) }
            )
        }
    }

    override fun onDestroy() {
        // Clears the shared callback only on a real finish, and only if it is still the one this
        // instance captured. A callback from a newer start() survives.
        if (isFinishing && callback === startCallback) {
            callback = null
        }
        super.onDestroy()
    }
}
