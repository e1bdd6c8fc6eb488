/*
 * Coroutine body that applies a picker result to one grid slot. PhotoPickerFragment launches it
 * with the chosen photos, the slot's PicItem and its position. invokeSuspend takes the first photo
 * and asks the fragment's view model, through checkUri, about that photo's original uri. Only when
 * that returns false does it store the uri and the last result path in the item and refresh that
 * position.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "subarea.filepath.frames.launguage.bach.bootstrap.stamped.GroupEmotionInfoFragment$onPhotoAdd$1$onPhotoResult$1", f = "GroupEmotionInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class PhotoResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<DetailPackageInfo> $photoList;
    public final PhotoPickerFragment this$0;
    public final PicItem $item;
    public final int $position;

    public PhotoResultLambda(List<DetailPackageInfo> list, PhotoPickerFragment photoPickerFragment, PicItem picItem, int i, Continuation<? super PhotoResultLambda> continuation) {
        // The arity 2 matches the Function2 shape (scope, continuation); the captured values are
        // kept in the final fields below.
        super(2, (Continuation) continuation);
        this.$photoList = list;
        this.this$0 = photoPickerFragment;
        this.$item = picItem;
        this.$position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Each start gets a fresh instance that copies the captured list, fragment, item and
        // position.
        return (Continuation<Unit>) (Continuation) new PhotoResultLambda(this.$photoList, this.this$0, this.$item, this.$position, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((PhotoResultLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CoroutineUtils3.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure result, before any slot is touched.
        ResultKt.throwOnFailure(obj);

        // Only the first photo is used; the list must hold at least one entry, or get(0) throws
        // IndexOutOfBoundsException.
        DetailPackageInfo detailPackageInfo = this.$photoList.get(0);
        Uri originalUri = detailPackageInfo.getOriginalUri();
        PublishSheetCellViewModel viewModel = PhotoPickerFragment.access$getViewModel(this.this$0);
        // When checkUri returns true, the item is left untouched and nothing is refreshed.
        if (!viewModel.checkUri(originalUri)) {
            PicItem picItem = this.$item;
            picItem.setUri(originalUri);
            picItem.setPath(detailPackageInfo.getLastResultPath());
            PhotoPickerFragment.access$refreshItem(this.this$0, this.$position);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Untyped bridge for Function2; it casts its arguments and calls the typed invoke, which
        // creates a fresh instance and runs its body.
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }
}
