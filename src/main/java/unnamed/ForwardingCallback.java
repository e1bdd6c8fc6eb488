package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import subarea.filepath.axis.dete.remainder.C34OperatorActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.bilateral.collinear.MapLoginHandlerActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.insur.sroll.extend.NearbyAlbumEditViewActivity;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import kotlin.jvm.functions.Function1;

// Forwards each callback to a static handler, chosen by kind where several share one method.
public final class ForwardingCallback implements BaseRecyclerAdapter.OnItemClickListener, ItemPainter, ViewIndexingTrigger.OnShakeListener, TaskRunner, TaskFinishListener, CancelSignal.OnCancelListener, ResultSink, PlatformServiceClient.CompletedListener, TabLayoutMediator.TabConfigurationStrategy, RoomMsgAdapter.ActionListener, FileDownloadTask.Callback, Subscribable2.Subscriber, ProfileCacheManager.ProfileResultCallback, GoodNumPreviewDialog.Listener, LocalEventStore.Function {
    /**
     * Read only by onProfileResult, run, paint and onItemClick; every other callback ignores it.
     */
    public final int kind;
    /**
     * Both fields are cast to the types each handler expects only when a callback fires, so a
     * mismatched pair fails with ClassCastException at that point, not at construction.
     */
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, argument, kind, while fields are read back as target first and
     * argument second.
     */
    public ForwardingCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Returns whatever the query returns, using the database passed in by the store.
     */
    @Override
    public final Object apply(Object obj) {
        return LocalEventStore.runQuery((LocalEventStore) this.target, (String) this.argument, (SQLiteDatabase) obj);
    }

    @Override
    public final void onShake() {
        CodelessManager.b((FetchedAppSettings) this.target, (String) this.argument);
    }

    /**
     * Target and argument are both subscribers and are passed in that order, ahead of the result.
     */
    @Override
    public final void onResult(SubscriberResult result) {
        SubscriberRelay.relay((Subscribable2.Subscriber) this.target, (Subscribable2.Subscriber) this.argument, result);
    }

    /**
     * Here argument holds the animation info and target the Animator, the reverse of their order
     * in the call.
     */
    @Override
    public final void onCancel() {
        androidx.fragment.app.s.c animationInfo = (androidx.fragment.app.s.c) this.argument;
        androidx.fragment.app.c.y((Animator) this.target, animationInfo);
    }

    @Override
    public final void completed(Bundle bundle) {
        GetTokenLoginMethodHandler.a((GetTokenLoginMethodHandler) this.target, (LoginClient.Request) this.argument, bundle);
    }

    /**
     * Kind 23 routes to the message record; every other kind, not only one value, goes to the
     * follow tip.
     */
    @Override
    public final void onResult(boolean z, FeedItem userProfile2, Object obj) {
        switch (this.kind) {
            case 23:
                ImSessionManager.recordMessage((SearchResultItem) this.target, (String) this.argument, z, userProfile2, obj);
                return;
            default:
                MusicRoomFragment.showFollowTipStatic((RoomInfoParam) this.target, (MusicRoomFragment) this.argument, z, userProfile2, obj);
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        DynamicFeedFragment.bindTabView((DynamicFeedFragment) this.target, (ArrayList) this.argument, tab, i);
    }

    @Override
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) this.target, (Model) this.argument, file);
    }

    public final void onChildItemEvent(RecyclerView.Adapter hVar, View view, int i) {
        ChatListController.onChatItemClick((ChatListController) this.target, (ViewGroup) this.argument, hVar, view, i);
    }

    @Override
    public final void finish(Continuation3 continuation3) {
        IntentTaskHandler.onIntentTaskFinished((IntentTaskHandler) this.target, (Intent) this.argument, continuation3);
    }

    /**
     * Kinds 7, 8, 9 and 13 each have a handler; any other kind falls to the messaging handler, so
     * a new kind added without its own case runs that one instead.
     */
    @Override
    public final Object run(Continuation3 continuation3) {
        switch (this.kind) {
            case 7:
                Date date = (Date) this.argument;
                return com.google.firebase.remoteconfig.internal.c.c((com.google.firebase.remoteconfig.internal.c) this.target, date, continuation3);
            case 8:
                HashMap map = (HashMap) this.argument;
                return com.google.firebase.remoteconfig.internal.c.d((com.google.firebase.remoteconfig.internal.c) this.target, map, continuation3);
            case 9:
                return com.google.firebase.remoteconfig.internal.e.a((com.google.firebase.remoteconfig.internal.e) this.target, (Continuation3) this.argument, continuation3);
            case 13:
                return IntentProcessor.process((Context) this.target, (Intent) this.argument, continuation3);
            default:
                return com.google.firebase.messaging.e.a((com.google.firebase.messaging.e) this.target, (String) this.argument, continuation3);
        }
    }

    /**
     * Kinds 3, 5 and 15 are listed; any other kind goes to the delete confirmation, so an unlisted
     * kind deletes rather than doing nothing.
     */
    @Override
    public final void paint(DialogCallback dialogCallback, int i) {
        // Kinds 3 and 5 both take a CountdownDialog as target but differ in the activity type
        // expected as argument.
        switch (this.kind) {
            case 3:
                AudioKit6AKDripActivity.onCountdownDialogAction((CountdownDialog) this.target, (AudioKit6AKDripActivity) this.argument, dialogCallback, i);
                return;
            case 5:
                BalanceCheckFragment.dismissDialogWithActivity((CountdownDialog) this.target, (NewDiscoveryViewControllerActivity) this.argument, dialogCallback, i);
                return;
            case 15:
                GroupNoticeFeedsDataServiceFragment.onNoticeDialogAction((GroupNoticeFeedsDataServiceFragment) this.target, (LessonInfo) this.argument, dialogCallback, i);
                return;
            default:
                RecordHistoryFragment.onDeleteConfirmed((RecordHistoryFragment) this.target, (LessonInfo) this.argument, dialogCallback, i);
                return;
        }
    }

    /**
     * Kinds 0, 1, 2, 4, 16, 19 and 21 are listed; every other kind is sent to the nav tab handler.
     */
    @Override
    public final void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                // The adapter passed in is forwarded alongside target and argument; the handler
                // receives the clicked position unchanged.
                SelectionFragment.onSelectionClick((SelectionAdapter) this.target, (SelectionFragment) this.argument, baseRecyclerAdapter, view, i);
                return;
            case 1:
                RoomListAdapter2.handleRoomClick((RecyclerView.ViewHolder) this.target, (RoomListAdapter2) this.argument, baseRecyclerAdapter, view, i);
                return;
            case 2:
                BottomSheetListDialog.onSheetItemClick((BottomSheetListDialog.BottomSheetAdapter) this.target, (BottomSheetListDialog) this.argument, baseRecyclerAdapter, view, i);
                return;
            case 4:
                C34OperatorActivity.onProductClick((C34OperatorActivity.ProductAdapter) this.target, (C34OperatorActivity) this.argument, baseRecyclerAdapter, view, i);
                return;
            case 16:
                RingRecordFragment.onRingRecordClick((RingRecordFragment) this.target, (RingRecordViewModel) this.argument, baseRecyclerAdapter, view, i);
                return;
            case 19:
                MapLoginHandlerActivity.handleItemClick((MedalListAdapter) this.target, (MapLoginHandlerActivity) this.argument, baseRecyclerAdapter, view, i);
                return;
            case 21:
                NearbyAlbumEditViewActivity.onTabClicked((StoresBackpackBinding) this.target, (NearbyAlbumEditViewActivity) this.argument, baseRecyclerAdapter, view, i);
                return;
            default:
                QzoneSettingShimmeringNickViewControllerActivity.onTabItemClick((StoresNavBinding) this.target, (QzoneSettingShimmeringNickViewControllerActivity) this.argument, baseRecyclerAdapter, view, i);
                return;
        }
    }

    public final void onBillingUpdate(com.android.billingclient.api.BillingResult aVar, BillingDetails billingDetails) {
        BillingHelper.onBillingResult((Function1) this.target, (BillingHelper) this.argument, aVar, billingDetails);
    }
}
