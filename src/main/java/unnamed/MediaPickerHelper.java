/*
 * A singleton entry point for getting images from the camera or from the system photo picker
 * (single or multiple), with a GET_CONTENT fallback. Every launch goes through startContract or
 * launchPickerFlow. Both start a coroutine on a lazily built main-thread scope that registers the
 * contract under a unique key and unregisters it afterwards. launchPickerFlow attaches a
 * GetContentErrorHandler, startContract the shared ExceptionHandler. Results end in
 * handleUrisInternal, onCameraResult or cropImage, which turn URIs into DetailPackageInfo lists
 * for the Callback. A camera capture keeps its target URI and path in static fields between launch
 * and result, so only one capture can be pending at a time.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.hodor.KFChatViewCellActivity;
import subarea.filepath.axis.repositry.BWABLWebViewViewControllerProtocol;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class MediaPickerHelper {

    /**
     * The single instance the static entry points use for their instance methods.
     */
    public static final MediaPickerHelper INSTANCE = new MediaPickerHelper();

    /**
     * Built on first use by createScopeInternal.
     */
    public static final Lazy scope = LazyKt.lazy(() -> createScope());

    /**
     * Written by createCameraIntent before the camera opens and read by onCameraResult; each new
     * capture clears both first.
     */
    public static Uri pendingImageUri;
    public static String pendingImagePath;

    /**
     * Computed once through zeroLimit, so its value is 0.
     */
    public static final Lazy maxSelection = LazyKt.lazy(() -> initialMaxSelection());

    /**
     * Used by pickImageWithLimit as the camera limit; with the shown initializer it returns 0.
     */
    public final int getMaxSelection() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((Number) maxSelection.getValue()).intValue();
    }

    private final CoroutineScope getScope() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (CoroutineScope) scope.getValue();
    }
    /**
     * Shared by both coroutine classes to build a distinct registry key per launch; being atomic,
     * concurrent launches never draw the same number.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger();
    /**
     * The handler for every startContract launch: it shows a toast and reports the user id, build
     * info and stack trace.
     */
    public static final ExceptionHandler exceptionHandler = new ExceptionHandler(ErrorListener.KEY);

    static final class ExceptionHandler extends ContextElement implements ErrorListener {
        public ExceptionHandler(ErrorListener.Companion companion) {
            super(companion);
        }

        @Override
        public void onError(CoroutineContext context, Throwable throwable) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            ToastUtil2.showToast(SnsCapaAlbumExport.companion.getContext(), StringDecoder.decode("IAICXA8bHgFAQw8EDx0KFg==="));
            String strDecode = StringDecoder.decode("DgIXcQoKFRtJ=");
            String strDecodeFormat = StringDecoder.decodeFormat("IhsPTw8/HwFaDDoAChQMBjJaBwMETlsKDV8LGAcTBnFNXlFfAgcMEw8SCjsJSAFVGgdGAgg6RUNJQEttAR0YG1oKBwAjCQwXF1oHABkmTw0NCQMDTwYPXAEYFgxCBlMIDxkOEzgNXUlE=", UserSession.getUserId(), DeviceInfo.getBuildInfo(), ThrowablesKt.stackTraceToString(throwable));
            RequestRecordStore.reportLog(strDecode, strDecodeFormat);
        }
    }

    /**
     * Receives the picked images, each pairing a URI with its resolved file path. On the
     * handleUrisInternal and onCameraResult paths the list always holds at least one entry.
     */
    public interface Callback {

        void onSelected(List<DetailPackageInfo> list);
    }

    private MediaPickerHelper() {
    }

    /**
     * Launches the capture intent. When no camera app resolves, createCameraIntent returns null
     * and a toast is shown instead.
     */
    private final void launchCamera(final FragmentActivity activity, float cropRatio, final Callback callback, final int maxLimit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intent cameraIntent = createCameraIntent(activity,maxLimit);
        if (cameraIntent != null) {                startContract(activity, new ActivityResultContracts.StartActivityForResult(), cameraIntent, new CallbackRelay2(cropRatio,activity,callback));
            return;
        }        ToastUtil2.showToast(activity, StringDecoder.decode("IAICXA8bHgFAQwYDRgUHF0dNDwISHE9DDwQPHQoW="));
    }

        /**
         * Reports a photo only when the camera returned RESULT_OK (-1) and both pending fields are
         * set with a non-blank path; otherwise no callback runs. A positive crop ratio sends the
         * photo to the crop screen instead of the callback.
         */
        private static final void onCameraResult(float cropRatio, FragmentActivity activity, Callback callback, ActivityResult result) {

        Uri uri;
                String imgUrl;

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (result.getResultCode() == -1 && (uri = pendingImageUri) != null && (imgUrl = pendingImagePath) != null && !StringsKt.isBlank(imgUrl)) {

            if (cropRatio > 0.0f) {

                INSTANCE.cropImage(activity, uri, cropRatio, callback);

            } else if (callback != null) {

                ArrayList arrayList = new ArrayList();

                arrayList.add(new DetailPackageInfo(uri, imgUrl));

                callback.onSelected(arrayList);
            }
        }

    }

    /**
     * Opens the single-image photo picker. If the launch coroutine fails, the
     * GetContentErrorHandler gets limit 1 and this crop ratio, so any fallback stays
     * single-select.
     */
    private final void launchGallery(final FragmentActivity activity, float cropRatio, final Callback callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityResultContracts.PickVisualMedia pickVisualMediaContract = new ActivityResultContracts.PickVisualMedia();
        PickVisualMediaRequest pickRequestBuild = PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                ActivityResultCallback<Uri> resultCallbackConfirmCancelListener2 = new CallbackRelay2(activity,cropRatio,callback);
        final int i = 1;
                launchPickerFlow(activity, pickVisualMediaContract, pickRequestBuild, resultCallbackConfirmCancelListener2, i, cropRatio, callback);
    }

        /**
         * A null URI, as the single picker contract returns when nothing is chosen, is ignored.
         * Otherwise the URI becomes a one-element, single-select list with limit 1.
         */
        private static final void handleSingleUri(FragmentActivity activity, float cropRatio, Callback callback, Uri uri) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (uri != null) {

            INSTANCE.handleUrisInternal(activity, false, CollectionsKt.listOf(uri), 1, cropRatio, callback);
        }

    }

    /**
     * Goes through checkStoragePermission first, with the activity, limit and callback passed
     * along in a DeferredCall.
     */
    public static final void pickMultipleImages(final FragmentActivity activity, final int maxLimit, final Callback callback) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "activity");                INSTANCE.checkStoragePermission(activity, new DeferredCall(activity,maxLimit,callback,2));
    }

        /**
         * The photo picker receives maxLimit as its cap. The error path gets the same limit with
         * ratio 0, so a fallback allows multiple picks when the limit is above one.
         */
        private static final Unit launchMultipleGallery(FragmentActivity activity, int maxLimit, Callback callback) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityResultContracts.PickMultipleVisualMedia galleryMultiContract = new ActivityResultContracts.PickMultipleVisualMedia(maxLimit);
        PickVisualMediaRequest pickRequestBuild = PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
        ActivityResultCallback<List<Uri>> resultCallbackMultiPickCallback = list -> dispatchMultiUris(activity, maxLimit, callback, list);
        INSTANCE.launchPickerFlow(activity, galleryMultiContract, pickRequestBuild, resultCallbackMultiPickCallback, maxLimit, 0.0f, callback);
        return Unit.INSTANCE;
    }

        /**
         * Multi-select results are never cropped: the ratio is fixed at 0.
         */
        private static final void handleMultiUris(FragmentActivity activity, int maxLimit, Callback callback, List<? extends Uri> list) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        INSTANCE.handleUrisInternal(activity, true, list, maxLimit, 0.0f, callback);
    }

    /**
     * With a positive crop ratio the picker opens directly; otherwise the storage check runs first
     * and opens it from its callback.
     */
    public static final void pickImage(final FragmentActivity activity, float cropRatio, final Callback callback) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "activity");

        MediaPickerHelper mediaPickerHelper = INSTANCE;
        if (cropRatio > 0.0f) {

            mediaPickerHelper.launchGallery(activity, cropRatio, callback);
        } else {            mediaPickerHelper.checkStoragePermission(activity, () -> runLaunchGalleryAction(cropRatio, activity, callback));
        }
    }

        private static final Unit launchGalleryAction(FragmentActivity activity, float cropRatio, Callback callback) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        INSTANCE.launchGallery(activity, cropRatio, callback);
        return Unit.INSTANCE;
    }

    /**
     * When CAMERA is already granted the camera opens at once; otherwise a permission request is
     * launched and onCameraPermissionResult decides.
     */
    public static final void checkCameraPermission(final FragmentActivity activity, float cropRatio, final int maxLimit, final Callback callback) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "activity");        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {

            INSTANCE.launchCamera(activity, cropRatio, callback, maxLimit);
        } else {
            INSTANCE.startContract(activity, new ActivityResultContracts.RequestPermission(), "android.permission.CAMERA", isGranted -> onCameraPermissionResult(activity, cropRatio, callback, maxLimit, (boolean) isGranted));
        }
    }

    /**
     * Passes getMaxSelection as the limit, which is 0 given zeroLimit.
     */
    public static final void pickImageWithLimit(final FragmentActivity activity, float cropRatio, final Callback callback) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "activity");
        checkCameraPermission(activity,cropRatio, INSTANCE.getMaxSelection(), callback);
    }

    /**
     * If denied, the camera tip text is formatted with the app name twice and shown in the
     * settings dialog.
     */
    private static final void onCameraPermissionResult(FragmentActivity activity, float cropRatio, final Callback callback, final int maxLimit, boolean isGranted) {
        final String sb;

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "$activity");        if (isGranted) {
MediaPickerHelper.INSTANCE.launchCamera(activity,cropRatio,callback,maxLimit);
        } else {
            sb = UserBadgeUtils.formatSafe(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_permission_camera_tip), ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_app_name), ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_app_name));
            Intrinsics.checkNotNullExpressionValue(sb, "format(...)");
            MediaPickerHelper.INSTANCE.showPermissionDialog(activity,sb);
        }
    }

    /**
     * Mode flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. takePersistableUriPermission throws
     * for URIs that offer no persistable grant; that is swallowed so the URI is still handled.
     */
    private final void persistUriPermission(FragmentActivity activity, Uri uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (uri != null) {
            try {
                activity.getContentResolver().takePersistableUriPermission(uri, 1);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The message is centred. Cancel dismisses the dialog, and the positive button opens
     * this app's system settings page.
     */
    private final void showPermissionDialog(Activity activity, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CountdownDialog countdownDialog = new CountdownDialog(activity);
        countdownDialog.setGravity(Gravity.CENTER);
        countdownDialog.setMessage(message);
        countdownDialog.setNegativeButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel), new HashUtils2(8));
        countdownDialog.setPositiveButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_go_to_settings), (dialogCallback, which) -> dispatchSettingsClick(activity, dialogCallback, which));
        countdownDialog.show();
    }

        private static final void dismissDialog(DialogCallback dialogCallback, int which) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        dialogCallback.cancel();

    }

        /**
         * Opens this package's system settings page through ActivityRouter, using the application
         * context.
         */
        private static final void openAppSettings(Activity activity, DialogCallback dialogCallback, int which) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ActivityRouter.openAppSettings(activity.getApplicationContext(), activity.getPackageName());
    }

    /**
     * Runs StartContractCoroutine on the shared scope under the default ExceptionHandler. Because
     * the dispatcher is Main.immediate, a call from the main thread registers and launches the
     * contract before this method returns.
     */
    private final <I, O> void startContract(final FragmentActivity activity, final ActivityResultContract<I, O> contract, final I input, final ActivityResultCallback<O> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BuildersKt.launch(getScope(), exceptionHandler, CoroutineStart.DEFAULT, new StartContractCoroutine(activity, contract, input, callback, null));
    }

    /**
     * Static forwarders used by the lambdas and helper callbacks that reach private members.
     */
    public static void dispatchCameraResult(float cropRatio, FragmentActivity activity, Callback callback, ActivityResult result) {
        onCameraResult(cropRatio, activity, callback, result);
    }

    public static Unit runLaunchGalleryAction(float cropRatio, FragmentActivity activity, Callback callback) {
        return launchGalleryAction(activity, cropRatio, callback);
    }

    public static Unit runLaunchMultipleGallery(FragmentActivity activity, int maxLimit, Callback callback) {
        return launchMultipleGallery(activity, maxLimit, callback);
    }

    public static CoroutineScope createScope() {
        return createScopeInternal();
    }

    public static void dispatchSettingsClick(Activity activity, DialogCallback dialogCallback, int which) {
        openAppSettings(activity, dialogCallback, which);
    }

    public static int initialMaxSelection() {
        return zeroLimit();
    }

    public static void dispatchSingleUri(FragmentActivity activity, float cropRatio, Callback callback, Uri uri) {
        handleSingleUri(activity, cropRatio, callback, uri);
    }

    public static void dispatchDismiss(DialogCallback dialogCallback, int which) {
        dismissDialog(dialogCallback, which);
    }

    public static void dispatchMultiUris(FragmentActivity activity, int maxLimit, Callback callback, List list) {
        handleMultiUris(activity, maxLimit, callback, list);
    }

    public static void dispatchStoragePermissionResult(Function0 onGranted, FragmentActivity activity, boolean isGranted) {
        onStoragePermissionResult(onGranted, activity, isGranted);
    }

    /**
     * Static access to handleUrisInternal, used by MultiUriResultHandler.
     */
    public static final void handleUris(MediaPickerHelper helper, FragmentActivity activity, boolean isMultiSelect, List list, int maxLimit, float cropRatio, Callback callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        helper.handleUrisInternal(activity, isMultiSelect, list, maxLimit, cropRatio, callback);
    }

    /**
     * Read by both coroutine classes when they build a registry key.
     */
    public static final AtomicInteger getRequestCounter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return requestCounter;
    }

    /**
     * Static access to startContract, used by GetContentErrorHandler for its fallback launch.
     */
    public static final void launchContract(MediaPickerHelper helper, FragmentActivity activity, ActivityResultContract contract, Object input, ActivityResultCallback callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        helper.startContract(activity, contract, input, callback);
    }

    /**
     * Same as startContract, except that the error handler keeps the limit, ratio and callback, so
     * a failed launch can be retried with a GET_CONTENT chooser.
     */
    private final <I, O> void launchPickerFlow(FragmentActivity activity, ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback, int errorMaxLimit, float errorCropRatio, Callback errorCallback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        BuildersKt.launch(getScope(), new GetContentErrorHandler(ErrorListener.KEY, errorMaxLimit,errorCropRatio,activity,errorCallback), CoroutineStart.DEFAULT, new ContractLauncherCoroutine(activity, contract, input, callback, null));

    }

    private final void checkStoragePermission(final FragmentActivity activity, final Function0<Unit> function0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Below Android 13 (TIRAMISU), READ_EXTERNAL_STORAGE is checked and requested if needed;
        // from 13 on the action runs with no check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                function0.invoke();
            } else {

                startContract(activity, new ActivityResultContracts.RequestPermission(), "android.permission.READ_EXTERNAL_STORAGE", isGranted -> dispatchStoragePermissionResult(function0, activity, (boolean) isGranted));            }
        } else {
            function0.invoke();
        }
    }

        /**
         * If granted the deferred action runs; if denied, the storage message is formatted with
         * the app name and shown in the settings dialog.
         */
        private static final void onStoragePermissionResult(Function0<Unit> onGranted, FragmentActivity activity, boolean isGranted) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Intrinsics.checkNotNullParameter(onGranted, "$action");

        Intrinsics.checkNotNullParameter(activity, "$activity");

        if (isGranted) {

            onGranted.invoke();
        } else {
            String strFormatSafe = UserBadgeUtils.formatSafe(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_storage_permission_request_content), ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_app_name));

            Intrinsics.checkNotNullExpressionValue(strFormatSafe, "format(...)");

            INSTANCE.showPermissionDialog(activity, strFormatSafe);
        }

    }

    /**
     * Writes a copy with the same name into the thumbnail directory, decoded with subsampling and
     * EXIF rotation. Returns null for a null or blank path, a missing file, a failed save or any
     * exception.
     */
    public static final File compressImageFile(String filePath) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (filePath != null && !StringsKt.isBlank(filePath)) {
            try {

                File file = new File(filePath);
                File file2 = new File(CacheUtils.getThumbDir(), file.getName());
                if (file.exists()) {
                    Bitmap bitmapDecodeRotatedBitmap = INSTANCE.decodeRotatedBitmap(file.getAbsolutePath());
                    boolean zSaveBitmap = ImageUtils.saveBitmap(bitmapDecodeRotatedBitmap, file2);
                    // The bitmap is recycled whether or not the save worked, since only the file
                    // is returned.
                    if (bitmapDecodeRotatedBitmap != null && !bitmapDecodeRotatedBitmap.isRecycled()) {
                        bitmapDecodeRotatedBitmap.recycle();
                    }
                    if (zSaveBitmap) {
                        return file2;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

        private static final CoroutineScope createScopeInternal() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A SupervisorJob keeps one failed launch from cancelling the scope's other launches.
        // Main.immediate runs work on the main thread without a re-dispatch when already there.
        return CoroutineScopes.createScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
    }

    /**
     * The file name comes from the current time formatted with a pattern, plus an extension,
     * inside the temp directory.
     */
    private final File createImageFile(FragmentActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String str = new SimpleDateFormat(StringDecoder.decode("FgseVyMiEwpxKyEICwIc="), Locale.getDefault()).format(new Date());
        kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
        String str2 = ImageOptions.withExtension(EventReporter.formatArgs(new Object[]{str}, 1, StringDecoder.decode("JSIiaTFKBDFNAgQAFBA=="), "format(...)"), StringDecoder.decode("QRgXSQ==="));
                File file = FilePathUtils.instance.getTempDirectory();
        return new File(file, str2);
    }

    /**
     * Ignores a null or empty list. Multi-select cuts the list to maxLimit and drops URIs whose
     * file path cannot be resolved; the callback runs only if something remains. For example, 12
     * URIs with limit 9 keep the first 9 and show a toast, and limit 0 keeps none. Single-select
     * uses the first URI only and crops it when the ratio is positive.
     */
    private final void handleUrisInternal(FragmentActivity activity, boolean isMultiSelect, List<? extends Uri> uris, int maxLimit, float cropRatio, Callback callback) {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (uris != null && !uris.isEmpty()) {

            if (isMultiSelect) {

                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();

                if (uris.size() > maxLimit) {
                    arrayList2.addAll(uris.subList(0, maxLimit));
                    ToastUtil2.showToast(activity, UserBadgeUtils.formatSafe(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_the_maximum_number_of_images_can_be_selected), StringDecoder.decodeFormat("AhsPTw8wVF8IUg===", Integer.valueOf(maxLimit))));
                } else {

                    arrayList2.addAll(uris);
                }

                // Each URI's access is persisted before its path is resolved, so a later read of
                // the URI can still succeed.
                for (Uri uri : (ArrayList<Uri>) arrayList2) {
                    persistUriPermission(activity, uri);

                    String filePath = FilePathUtils.getFilePath(activity, uri);

                    if (filePath != null && !StringsKt.isBlank(filePath)) {

                        arrayList.add(new DetailPackageInfo(uri, filePath));
                    }
                }


                if (!arrayList.isEmpty() && callback != null) {

                    callback.onSelected(arrayList);
                }
            } else {

                // Any URIs after the first are ignored in single-select mode.
                Uri uri = uris.get(0);

                persistUriPermission(activity, uri);

                if (cropRatio > 0.0f) {

                    cropImage(activity, uri, cropRatio, callback);
                } else {
                    String filePath2 = FilePathUtils.getFilePath(activity, uri);


                    if (filePath2 != null && !StringsKt.isBlank(filePath2) && callback != null) {
                        ArrayList arrayList3 = new ArrayList();
                        arrayList3.add(new DetailPackageInfo(uri, filePath2));
                        callback.onSelected(arrayList3);
                    }
                }
            }
        }
    }

        private static final int zeroLimit() {

        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 0;

    }

    /**
     * Both pending fields are cleared first, so a stale capture is never reported. Returns null
     * only when no activity handles IMAGE_CAPTURE. If the file or URI cannot be made, the intent
     * is still returned, but with no output and with pendingImageUri null, so onCameraResult drops
     * the result.
     */
    private final Intent createCameraIntent(FragmentActivity activity, int maxLimit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Uri uriFromFile = null;
        pendingImageUri = null;
        pendingImagePath = null;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File fileCreateImageFile = createImageFile(activity);
            if (fileCreateImageFile != null) {
                pendingImagePath = fileCreateImageFile.getAbsolutePath();
                if (DeviceCompat.isNougatOrLater()) {

                    uriFromFile = BWABLWebViewViewControllerProtocol.getFileUri(fileCreateImageFile);
                } else {
                    uriFromFile = Uri.fromFile(fileCreateImageFile);
                }


            }
            pendingImageUri = uriFromFile;
            if (uriFromFile != null) {
                // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera saves the full image
                // to the file at pendingImagePath.
                intent.putExtra("output", uriFromFile);
                // The camera app may write to the output URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(StringDecoder.decode("DhwDXAEGE0BHDR0ACAVBFx9aHA4EQG0iJCA0MDA0Jm0nITA=="), maxLimit);
            }
            return intent;
        }
        return null;
    }

    /**
     * Decodes in two passes: a bounds-only decode gives the dimensions for the sample size, then
     * the real decode runs. The bitmap is then rotated to its EXIF orientation using Glide's
     * bitmap pool.
     */
    private final Bitmap decodeRotatedBitmap(String filePath) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        int exifOrientation = ImageUtils.readExifOrientation(filePath);

        options.inSampleSize = ImageUtils.calculateInSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(filePath, options);
        Context context = SnsCapaAlbumExport.companion.getContext();

        return TransformationUtils.rotateImageExif(Glide.get(context).getBitmapPool(), bitmapDecodeFile, exifOrientation);
    }

    /**
     * Does nothing for a null URI or a non-positive ratio. Otherwise it starts the crop screen and
     * hands it the callback.
     */
    public final void cropImage(Activity activity, Uri uri, float aspectRatio, Callback callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (uri != null && !(aspectRatio <= 0.0f)) {

            KFChatViewCellActivity.Companion.start(activity, uri, aspectRatio, callback);
        }
    }
}
