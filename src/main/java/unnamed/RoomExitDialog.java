/*
 * Shows a side-sheet dialog with minimize and close buttons and a refreshable list of rooms from a
 * recommendation request for the current room id. The window is 190dp wide, full height, and
 * pinned to the right edge, or to the left in RTL layouts. Each view reference is a Lazy that
 * calls requireView() on first use, so no getter may run before onCreateView has returned a view.
 * onViewCreated wires the buttons, list and pull-to-refresh, then calls loadData. The request
 * callback ends the refresh spinner, fills the adapter and switches the empty and error views, and
 * it does nothing once isActive() is false. Tapping a room opens it and sends an analytics event
 * carrying the room's 1-based position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.deadline.KGLyricDaoLayout;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.frames.launguage.idel.AuthInfoParam;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The listener is kept only in a field, so it has to be set through create, newInstance or
 * setListener before the buttons are used.
 */
public final class RoomExitDialog extends BaseDialogFragment3 {

    /**
     * Holds the factory used by newInstance; it keeps no state of its own.
     */
    public static final Companion companion = new Companion();

    /**
     * None of these Lazy fields touches the view hierarchy when it is built; each one resolves its
     * view on the first getValue() and returns that cached object afterwards.
     */
    public final Lazy closeButton$delegate;
    public final Lazy minButton$delegate;
    public final Lazy moreRoomView$delegate;
    public final Lazy noDataView$delegate;
    public final Lazy loadingView$delegate;
    public final Lazy recyclerView$delegate;
    public final Lazy refreshLayout$delegate;
    public final Lazy adapter$delegate;
    /**
     * Can be null, and both button handlers check for that; a non-null value must also implement
     * RoomExitCallback, because the handlers cast it to that type before calling it.
     */
    public ExitListener listener;

    /**
     * Declares no methods; callers get their callbacks only through the RoomExitCallback cast in
     * the click handlers.
     */
    public interface ExitListener {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The arguments Bundle stays empty and the listener goes only into the field, so an
         * instance rebuilt by the framework through the no-argument constructor has a null
         * listener, and its buttons then only dismiss.
         */
        public final RoomExitDialog create(ExitListener listener) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RoomExitDialog dialog = new RoomExitDialog();
            Bundle bundle = new Bundle();
            dialog.setListener(listener);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    /**
     * Only the providers are stored here; each runs on its first getValue(), and every view
     * provider calls requireView(), which throws when no view exists yet.
     */
    public RoomExitDialog() {
        this.closeButton$delegate = LazyKt.lazy(new RoomExitDialogViewProvider(this, 1));
        this.minButton$delegate = LazyKt.lazy(new RoomExitDialogViewProvider(this, 2));
        this.moreRoomView$delegate = LazyKt.lazy(new RoomExitDialogViewProvider(this, 3));
        this.noDataView$delegate = LazyKt.lazy(new RoomExitDialogViewProvider(this, 4));
        this.loadingView$delegate = LazyKt.lazy(new RoomExitDialogViewProvider(this, 5));
        this.recyclerView$delegate = LazyKt.lazy(new RoomExitDialogViewProvider(this, 6));
        this.refreshLayout$delegate = LazyKt.lazy(new RoomExitDialogViewProvider(this, 0));
        this.adapter$delegate = LazyKt.lazy(new ThunkDispatcher(21));
    }

    /**
     * Static shortcut that hands straight to Companion.create, so both paths build the same
     * empty-argument dialog.
     */
    public static final RoomExitDialog newInstance(ExitListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return companion.create(listener);
    }

    /**
     * Body of the refresh-layout provider, reached through createRefreshLayout; the cast assumes
     * the layout's refresh id is a KGLyricDaoLayout.
     */
    private static final KGLyricDaoLayout refreshLayout_delegate$lambda$1(RoomExitDialog roomExitDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (KGLyricDaoLayout) roomExitDialog.requireView().findViewById(R.id.mihaa_refreshLayout);
    }

    /**
     * Needs no view, so the adapter can be created and filled even before the layout is inflated.
     */
    private static final RoomListAdapter adapter_delegate$lambda$2() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new RoomListAdapter();
    }

    private static final ImageView closeButton_delegate$lambda$3(RoomExitDialog roomExitDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (ImageView) roomExitDialog.requireView().findViewById(R.id.mihaa_ivClose);
    }

    private static final RecyclerView recyclerView_delegate$lambda$4(RoomExitDialog roomExitDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (RecyclerView) roomExitDialog.requireView().findViewById(R.id.mihaa_recyclerview);
    }

    private static final GProQueryRecommendGuildInfoCallbackView loadingView_delegate$lambda$6(RoomExitDialog roomExitDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (GProQueryRecommendGuildInfoCallbackView) roomExitDialog.requireView().findViewById(R.id.mihaa_loadingView);
    }

    private static final TextView moreRoomView_delegate$lambda$5(RoomExitDialog roomExitDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (TextView) roomExitDialog.requireView().findViewById(R.id.mihaa_tvMoreRoom);
    }

    /**
     * The title is set once, on the first access, and every later showNoData call shows that same
     * title.
     */
    private static final SBJson5StreamParserStateObjectGotKey noDataView_delegate$lambda$7(RoomExitDialog roomExitDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SBJson5StreamParserStateObjectGotKey noDataView = (SBJson5StreamParserStateObjectGotKey) roomExitDialog.requireView().findViewById(R.id.mihaa_noDataView);
        noDataView.setTitleRes(R.string.mihaa_no_data_room_commend);
        return noDataView;
    }

    private static final ImageView minButton_delegate$lambda$8(RoomExitDialog roomExitDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (ImageView) roomExitDialog.requireView().findViewById(R.id.mihaa_ivMin);
    }

    public final void setListener(ExitListener exitListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = exitListener;
    }

    /**
     * Animation and window size are set here, on the new Dialog, before the fragment shows it.
     */
    @Override
    @SuppressLint({"RestrictedApi"})
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Gravity.LEFT and Gravity.RIGHT are absolute edges that do not mirror themselves, so the
        // RTL check picks both the edge and the matching slide-in animation.
        boolean isRtl = UserBadgeUtils.isRtlLayout();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(isRtl ? R.style.mihaa_showFromLeft : R.style.mihaa_showFromRight);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // The attributes object is edited in place before the dialog is shown; the 190dp width
            // is turned into pixels for the current screen density by Dimens2.dpToPx.
            WindowManager.LayoutParams layoutParams = window2.getAttributes();
            if (layoutParams != null) {
                layoutParams.width = Dimens2.dpToPx(190.0f);
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = isRtl ? Gravity.LEFT : Gravity.RIGHT;
            }
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the dialog fragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(R.layout.mihaa_kroom_fragment_room_exit, container, false);
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroyView();
    }

    /**
     * The window style is applied after super.onStart(); requireDialog() throws when the fragment
     * has no dialog.
     */
    @Override
    @SuppressLint({"RestrictedApi"})
    public void onStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStart();
        Window window = requireDialog().getWindow();
        if (window != null) {
            WindowColorUtils.setStatusBarLight(window, false);
        }
    }

    /**
     * All getters below are safe to use from here on, because the view passed in is what
     * requireView() returns.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        getMoreRoomView().setText(ResourceStrings.getString(R.string.mihaa_more_parties));
        getMinButton().setOnClickListener(new ClickDispatcher9(this, 0));
        getCloseButton().setOnClickListener(new ClickDispatcher9(this, 1));
        // The close button is pushed below the status bar by adding its height to the existing top
        // margin; for example, a 16px margin with a 24px status bar becomes 40px.
        ViewGroup.LayoutParams layoutParams = getCloseButton().getLayoutParams();
        if (layoutParams != null && (layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.topMargin = marginLayoutParams.topMargin + Dimens2.getStatusBarHeight(view.getContext());
        }
        // The adapter is attached before its click listener is set, and the listeners are wired
        // before loadData, so the first response already finds everything in place.
        getRecyclerView().setLayoutManager(new PanDownloadSettingHeaderManager(getActivity()));
        getRecyclerView().setAdapter(getAdapter());
        // The same RoomExitDialogListListener class serves as both the item-click and the refresh
        // listener; the static entry points below lead item clicks to onItemClicked and refreshes
        // to loadData.
        getAdapter().setOnItemClickListener(new RoomExitDialogListListener(this));
        getRefreshLayout().setOnRefreshListener(new RoomExitDialogListListener(this));
        loadData();
    }

    /**
     * Minimize handler: it dismisses first and notifies after that; dismissAllowingStateLoss does
     * not throw if the activity state has already been saved.
     */
    private static final void onViewCreated$lambda$0(RoomExitDialog roomExitDialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        roomExitDialog.dismissAllowingStateLoss();
        ExitListener exitListener = roomExitDialog.listener;
        if (exitListener != null) {
            ((RoomExitCallback) exitListener).onMinimize();
        }
    }

    /**
     * Close handler: it uses the same dismiss-then-notify order as minimize, but calls onExit
     * instead of onMinimize.
     */
    private static final void onViewCreated$lambda$1(RoomExitDialog roomExitDialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        roomExitDialog.dismissAllowingStateLoss();
        ExitListener exitListener = roomExitDialog.listener;
        if (exitListener != null) {
            ((RoomExitCallback) exitListener).onExit();
        }
    }

    /**
     * An item that comes back null for the tapped position leads to no navigation and no event.
     */
    private static final void onItemClicked(RoomExitDialog roomExitDialog, BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomItem item = (RoomItem) roomExitDialog.getAdapter().getItem(position);
        if (item != null) {
            RoomInfo2 params = new RoomInfo2();
            // The room id is the item's numeric id turned into a string; it is the only field set
            // on the RoomInfo2 passed to openRoomActivity.
            params.setRoomId(String.valueOf(item.getIdValue()));
            RoomController.getInstance().openRoomActivity(params, 0, null, 0.0F, StringDecoder.decode("HR0IQy8LFh5aBhssEhQCMQtHDQQ=="));
            new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                    .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("ifrYx/nbnu6uhu7fgP/Hmuq+i+fgho/L="))
                    .put(StringDecoder.decode("HR0IQzEABQpLEQ==="), String.valueOf(position + 1)).build().send();
        }
    }

    /**
     * Refresh path: it calls loadData again, which turns the spinner back on and sends a new
     * request.
     */
    private static final void onViewCreated$lambda$10$lambda$9(RoomExitDialog roomExitDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        roomExitDialog.loadData();
    }

    /**
     * The first call runs the close-button provider, and later calls return the cached ImageView;
     * the other getters below work the same way.
     */
    public final ImageView getCloseButton() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.closeButton$delegate.getValue();
        return (ImageView) value;
    }

    public final ImageView getMinButton() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.minButton$delegate.getValue();
        return (ImageView) value;
    }

    public final GProQueryRecommendGuildInfoCallbackView getLoadingView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.loadingView$delegate.getValue();
        return (GProQueryRecommendGuildInfoCallbackView) value;
    }

    public final SBJson5StreamParserStateObjectGotKey getNoDataView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.noDataView$delegate.getValue();
        return (SBJson5StreamParserStateObjectGotKey) value;
    }

    public final RecyclerView getRecyclerView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.recyclerView$delegate.getValue();
        return (RecyclerView) value;
    }

    public final KGLyricDaoLayout getRefreshLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.refreshLayout$delegate.getValue();
        return (KGLyricDaoLayout) value;
    }

    /**
     * Unlike the view getters, this one needs no view, because its provider builds a fresh
     * RoomListAdapter.
     */
    public final RoomListAdapter getAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (RoomListAdapter) this.adapter$delegate.getValue();
    }

    public final TextView getMoreRoomView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.moreRoomView$delegate.getValue();
        return (TextView) value;
    }

    /**
     * The spinner is turned on before the request; each callback path turns it off again, unless
     * isActive() is false by then.
     */
    public final void loadData() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        getRefreshLayout().setRefreshing(true);
        // The request is built from the room id that RoomController holds at the moment of this
        // call, not the one from when the dialog was opened.
        HttpClient.request(RequestParams4.recommendRooms(RoomController.getInstance().getRoomId()), new RequestCallback() {
            @Override
            public void onFailure(int code, String message, int networkState, Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RoomExitDialog roomExitDialog = RoomExitDialog.this;
                // The callback can arrive after the dialog has closed; this guard keeps it from
                // touching views or the adapter then.
                if (!roomExitDialog.isActive()) {
                    return;
                }
                roomExitDialog.getRefreshLayout().setRefreshing(false);
                // A failure changes the views only when the adapter is empty, so a failed refresh
                // over a filled list keeps the old rooms and shows no error.
                if (roomExitDialog.getAdapter().getDataSize() <= 0) {
                    if (roomExitDialog.getNoDataView() != null) {
                        roomExitDialog.getNoDataView().hide();
                    }
                    if (roomExitDialog.getLoadingView() != null) {
                        roomExitDialog.getLoadingView().hide();
                    }
                    if (roomExitDialog.getNoDataView() != null) {
                        // Both state views are hidden first, and then the server message is shown
                        // as a custom state with code 0.
                        roomExitDialog.getNoDataView().showCustomState(0, message);
                    }
                }
            }

            public void onSuccess(int code, ApiResponse2<AuthInfoParam> result, int networkState, Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RoomExitDialog roomExitDialog = RoomExitDialog.this;
                if (!roomExitDialog.isActive()) {
                    return;
                }
                roomExitDialog.getRefreshLayout().setRefreshing(false);
                // The list is null if the response, its data or its list is null; a null list
                // leaves the adapter unchanged, so the emptiness check below sees the old data.
                List<RoomItem> list = (result == null || result.data == null || result.data.list == null) ? null : result.data.list;
                if (list != null) {
                    roomExitDialog.getAdapter().setNewData(list);
                }
                // An empty adapter shows the no-data state; otherwise both state views are hidden
                // so the list can be seen.
                if (roomExitDialog.getAdapter().getDataSize() <= 0) {
                    if (roomExitDialog.getNoDataView() != null) {
                        roomExitDialog.getNoDataView().showNoData();
                    }
                } else {
                    if (roomExitDialog.getNoDataView() != null) {
                        roomExitDialog.getNoDataView().hide();
                    }
                    if (roomExitDialog.getLoadingView() != null) {
                        roomExitDialog.getLoadingView().hide();
                    }
                }
            }

            // This is the path into onSuccess; the result is cast to ApiResponse2, so any other
            // result type throws ClassCastException here.
            @Override
            public void onResponse(int code, Object result, int networkState, Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onSuccess(code, (ApiResponse2) result, networkState, obj);
            }
        });
    }

    // Entry points called by the lambda classes.
    public static void onViewCreated$lambda$13(RoomExitDialog roomExitDialog, BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        onItemClicked(roomExitDialog, baseRecyclerAdapter, view, i);
    }

    public static void onExitClicked(RoomExitDialog roomExitDialog, View view) {
        onViewCreated$lambda$1(roomExitDialog, view);
    }

    /**
     * The create* methods are the provider bodies for the Lazy fields; each one runs only once per
     * field, on the first getter call.
     */
    public static GProQueryRecommendGuildInfoCallbackView createLoadingView(RoomExitDialog roomExitDialog) {
        return loadingView_delegate$lambda$6(roomExitDialog);
    }

    public static SBJson5StreamParserStateObjectGotKey createNoDataView(RoomExitDialog roomExitDialog) {
        return noDataView_delegate$lambda$7(roomExitDialog);
    }

    public static TextView createMoreRoomView(RoomExitDialog roomExitDialog) {
        return moreRoomView_delegate$lambda$5(roomExitDialog);
    }

    public static void refreshData(RoomExitDialog roomExitDialog) {
        onViewCreated$lambda$10$lambda$9(roomExitDialog);
    }

    public static KGLyricDaoLayout createRefreshLayout(RoomExitDialog roomExitDialog) {
        return refreshLayout_delegate$lambda$1(roomExitDialog);
    }

    public static ImageView createCloseButton(RoomExitDialog roomExitDialog) {
        return closeButton_delegate$lambda$3(roomExitDialog);
    }

    public static void onMinimizeClicked(RoomExitDialog roomExitDialog, View view) {
        onViewCreated$lambda$0(roomExitDialog, view);
    }

    public static ImageView createMinButton(RoomExitDialog roomExitDialog) {
        return minButton_delegate$lambda$8(roomExitDialog);
    }

    public static RecyclerView createRecyclerView(RoomExitDialog roomExitDialog) {
        return recyclerView_delegate$lambda$4(roomExitDialog);
    }

    /**
     * Adapter factory for the adapter Lazy field; it needs no dialog instance, unlike the view
     * factories.
     */
    public static RoomListAdapter createAdapter() {
        return adapter_delegate$lambda$2();
    }
}
