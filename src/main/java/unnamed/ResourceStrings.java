/*
 * Static entry points for colors and strings. Strings come from the RemoteStringStore singleton
 * and colors from ContextCompat. getStringSuspend does the same string lookup on a background
 * dispatcher through withContext and hands the result to the caller's continuation.
 * setValuesFileUrl and release pass straight through to the store.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ResourceStrings {
    static {
        // Builds one instance that is not kept anywhere. The private constructor stops other code
        // from creating more.
        new ResourceStrings();
    }

    private ResourceStrings() {
    }

    public static final void setValuesFileUrl(String valuesFileUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null valuesFileUrl throws here, before the store is touched.
        Intrinsics.checkNotNullParameter(valuesFileUrl, "valuesFileUrl");
        RemoteStringStore.getInstance().setValuesFileUrl(valuesFileUrl);
    }

    public static final int getColor(Context context, int resId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Throws on a null context. resId is passed through unchecked.
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.getColor(context, resId);
    }

    public static final String getString(int resId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null from the store becomes "", so callers of this method never see null.
        String s = RemoteStringStore.getInstance().getString(resId);
        return s != null ? s : "";
    }

    /**
     * Follows the Kotlin suspend convention: it returns either the string or the suspended marker,
     * and in the second case continuation2 is resumed later with the value.
     */
    public static final Object getStringSuspend(final int resId, Continuation<? super String> continuation2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        @DebugMetadata(c = "subarea.filepath.frames.system.BUNativeExpressVideoAdContext$getStringSuspend$2", f = "BUNativeExpressVideoAdContext.kt", l = {}, m = "invokeSuspend")
        final class GetStringBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            GetStringBlock(Continuation<? super GetStringBlock> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return (Continuation<Unit>) (Continuation) new GetStringBlock((Continuation) completion);
            }

            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> completion) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return ((GetStringBlock) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                CoroutineUtils3.getCoroutineSuspended();
                // Rethrows the failure if the block is resumed with a failed result, before any
                // lookup is made.
                ResultKt.throwOnFailure(obj);
                // This runs on the background dispatcher, so the store lookup happens off the
                // caller's thread.
                return ResourceStrings.getString(resId);
            }

            @Override
            public Object invoke(Object value, Object completion) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return invoke((CoroutineScope) value, (Continuation) completion);
            }
        }
        // withContext switches to the background dispatcher, runs the block and returns its result
        // in the caller's context.
        return BuildersKt.withContext(CoroutineDispatchers.background(), new GetStringBlock(null), continuation2);
    }

    public static final void release() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Passes straight through to the store singleton.
        RemoteStringStore.getInstance().release();
    }
}
