/*
 * Turns the prize-list response into a queued dialog. A non-empty list produces a ClickHandlerHost
 * carrying the prizes and the caller's callback, queued only while the requesting view is active;
 * an empty list reports false to the callback instead. Null data, a null list or a failed request
 * shows nothing and leaves the callback uncalled.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import subarea.filepath.axis.repositry.dirichlet.VASCommonStoreGetMoreListReply;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrizesLoadCallback implements RequestCallback {

    public final ViewContract view;

    public final Function1<Boolean, Unit> callback;

    public final DialogQueueManager dialogQueue;

    public PrizesLoadCallback(ViewContract baseView, Function1<? super Boolean, Unit> function1, DialogQueueManager dialogQueueManager) {
        this.view = baseView;
        // Unchecked cast; the callback is only ever invoked with Boolean values.
        this.callback = (Function1<Boolean, Unit>) function1;
        this.dialogQueue = dialogQueueManager;
    }

    public static Unit invokeShowFragment(ClickHandlerHost clickHandlerHost, FragmentActivity activity) {
        return showFragment$lambda$1(clickHandlerHost, activity);
    }

    /**
     * Runs when the dialog queue reaches this entry, showing the fragment through the activity's
     * support fragment manager under a fixed tag.
     */
    private static final Unit showFragment$lambda$1(ClickHandlerHost clickHandlerHost, FragmentActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "$fragment");
        clickHandlerHost.show(activity.getSupportFragmentManager(), StringDecoder.decode("ARcQcRscEhw=="));
        return Unit.INSTANCE;
    }

    @Override
    public void onFailure(int code, String message, int requestId, Object extra) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onSuccess(int code, ApiResponse2<VASCommonStoreGetMoreListReply<ClickHandlerHost.UserPrize>> content, int requestId, Object extra) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(content, "content");
        ViewContract baseView = this.view;
        // The activity is captured now and used later, when the queue shows the fragment.
        FragmentActivity activity = baseView.getActivity();
        VASCommonStoreGetMoreListReply reply = content.data;
        if (reply != null) {
            List list = reply.list;
            if (list != null) {
                boolean empty = list.isEmpty();
                Function1<Boolean, Unit> function = this.callback;
                if (!empty) {
                    Bundle bundle = new Bundle();
                    ClickHandlerHost fragment = new ClickHandlerHost();
                    fragment.setArguments(bundle);
                    // The callback is attached before queueing so that dismissing the dialog can
                    // report true to it.
                    ClickHandlerHost.access$setOnDismissCallback$p(fragment, function);
                    fragment.setPrizes(list);
                    if (baseView.isActive()) {
                        DialogQueueInfo show = new DialogQueueInfo(fragment, () -> invokeShowFragment(fragment, activity));
                        // Kotlin default-argument bridge: mask 2 marks the second parameter as
                        // defaulted, so the false passed here is replaced by that parameter's
                        // default.
                        DialogQueueManager.enqueue$default(this.dialogQueue, show, false, 2, null);
                    }
                } else if (baseView.isActive() && function != null) {
                    function.invoke(Boolean.FALSE);
                }
            }
        }
    }

    @Override
    public void onResponse(int code, Object content, int requestId, Object extra) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unchecked cast; content of any other type throws ClassCastException here.
        onSuccess(code, (ApiResponse2) content, requestId, extra);
    }
}
