/*
 * Turns the raw ActivityResult of the GET_CONTENT fallback into URI lists for
 * MediaPickerHelper.handleUris. A RESULT_OK result with clip data becomes a multi-select list
 * under the stored limit. Without clip data, the single data URI is handled with limit 1 and the
 * stored ratio. Cancelled results and results without data produce nothing.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class MultiUriResultHandler<O> implements ActivityResultCallback {
    public final FragmentActivity activity;
    public final int maxSelection;
    public final float ratio;
    public final MediaPickerHelper.Callback callback;

    public MultiUriResultHandler(FragmentActivity activity, int maxSelection, float ratio, MediaPickerHelper.Callback callback) {
        this.activity = activity;
        this.maxSelection = maxSelection;
        this.ratio = ratio;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        handleResult((ActivityResult) obj);
    }

    public final void handleResult(ActivityResult activityResult) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // RESULT_OK is -1; a cancelled result or one without an intent reports nothing.
        if (activityResult.getData() == null || activityResult.getResultCode() != -1) {
            return;
        }
        Intent data = activityResult.getData();
        ClipData clipData;
        // Several picks arrive as clip data; the count is 0 when there is none.
        int itemCount = (data == null || (clipData = data.getClipData()) == null) ? 0 : clipData.getItemCount();
        if (itemCount > 0) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < itemCount; i++) {
                Intent data2 = activityResult.getData();
                ClipData clipData2;
                ClipData.Item itemAt = (data2 == null || (clipData2 = data2.getClipData()) == null) ? null : clipData2.getItemAt(i);
                Uri uri;
                // Items without a URI are skipped; for example, 3 clip items of which one has no
                // URI give a list of 2.
                if (itemAt != null && (uri = itemAt.getUri()) != null) {
                    arrayList.add(uri);
                }
            }
            // Sent as multi-select even when only one item came back. handleUrisInternal then cuts
            // the list to maxSelection and applies no crop.
            MediaPickerHelper.handleUris(MediaPickerHelper.INSTANCE, activity, true, arrayList, maxSelection, ratio, callback);
            return;
        }
        Intent data3 = activityResult.getData();
        // A single pick arrives as the intent's data URI; only then can the crop ratio apply.
        if ((data3 != null ? data3.getData() : null) != null) {
            Intent data4 = activityResult.getData();
            Uri data5 = data4 != null ? data4.getData() : null;
            if (data5 != null) {                MediaPickerHelper.handleUris(MediaPickerHelper.INSTANCE, activity, false, CollectionsKt.listOf(data5), 1, ratio, callback);
            }
        }
    }
}
