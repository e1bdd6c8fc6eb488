/*
 * A coroutine exception handler attached to photo-picker launches. When the failure's text
 * contains a specific marker, it retries the same request with a GET_CONTENT image chooser through
 * MediaPickerHelper.launchContract. The result of that retry is sent to a MultiUriResultHandler
 * built from the same limit, ratio and callback. Any other failure shows a toast and sends a log
 * report.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Holds the original request (limit, ratio, activity, callback) so the fallback can reproduce it.
 */
public final class GetContentErrorHandler extends ContextElement implements ErrorListener {
    public final FragmentActivity activity;
    public final MediaPickerHelper.Callback callback;
    public final int maxSelection;
    public final float ratio;

    public GetContentErrorHandler(ErrorListener.Companion key, int maxSelection, float ratio, FragmentActivity activity, MediaPickerHelper.Callback callback) {
        super(key);
        this.maxSelection = maxSelection;
        this.ratio = ratio;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onError(CoroutineContext context, Throwable throwable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Matching errors are retried with a GET_CONTENT picker
        if (StringsKt.contains(throwable.toString(), StringDecoder.decode("DhwDXAEGE0BNDAcRAx8bXCZNGgYBB1oaJwoSNwAHCUorFxQLXhcACgg="), false)) {
            int i = this.maxSelection;
            FragmentActivity fragmentActivity = this.activity;
            float f = this.ratio;
            MediaPickerHelper.Callback callback = this.callback;
            // Multiple selection is offered only for a limit above one with no crop. For example,
            // limit 9 with ratio 0 sets ALLOW_MULTIPLE, while limit 9 with ratio 1.5, or limit 1,
            // does not.
            boolean allowMultiple = i > 1 && f <= 0.0f;
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType(MimeTypes.IMAGE_ALL);
            if (allowMultiple) {
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            }
            // StartActivityForResult returns the raw ActivityResult, which MultiUriResultHandler
            // reads. launchContract runs under the default ExceptionHandler, so a failure of this
            // fallback does not come back to this handler.
            MediaPickerHelper.launchContract(MediaPickerHelper.INSTANCE, fragmentActivity, new ActivityResultContracts.StartActivityForResult(), intent, new MultiUriResultHandler<>(fragmentActivity, i, f, callback));
            // Matched errors stop here, with no toast and no report.
            return;
        }
        ToastUtil2.showToast(this.activity, StringDecoder.decode("KRMOQgsLVxpBQxoAChQMBkdPAE8WAkwWBEUWGAwGElwL="));
        String strDecode = StringDecoder.decode("DgIXcQoKFRtJ=");
        // The report carries the user id, build info and the throwable's full stack trace.
        String strDecodeFormat = StringDecoder.decodeFormat("IhsPTw8/HwFaDDoAChQMBjJaBwMETlsKDV8LGAcTBnFNXlFfAgcMEw8SCjsJSAFVGgdGAgg6RUNJQEttAR0YG1oKBwAjCQwXF1oHABkmTw0NCQMDTxMLTBsCVxpGEQYSBxMDF11DBwcWD3FAWkNV=", UserSession.getUserId(), DeviceInfo.getBuildInfo(), ThrowablesKt.stackTraceToString(throwable));
        RequestRecordStore.reportLog(strDecode, strDecodeFormat);
    }
}
