/*
 * A full-screen dialog that requests a list of items plus a countdown and shows them in a
 * RecyclerView. The user picks an item and a tip bubble appears over the chosen cell. Views are
 * resolved lazily through the Lazy fields and read through private getters; the static peek* and
 * access* methods expose views and handlers to other classes such as RushingDataCallback and
 * TriangleAlignListener. onViewCreated wires clicks, styling and the list, then calls
 * loadRushingData, whose callback fills the adapter and preselects an item. When the adapter binds
 * the selected cell it hands that cell's view to a listener, which fills the action text and
 * positions the tip. Every dismissal marks the dialog closed in GiftManager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RushingDialogFragment extends BaseDialogFragment3 {

    /**
     * Shared launcher; the null argument only selects the public constructor.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * Each view is resolved once, on the first getValue, by a RushingViewFinder given this
     * fragment and an index. The getters below cast the cached value, so each finder must yield a
     * view of the type its getter casts to.
     */
    public final Lazy controlLayout = LazyKt.lazy(new RushingViewFinder(this, 0));
    public final Lazy closeButton = LazyKt.lazy(new RushingViewFinder(this, 2));
    public final Lazy bgImage = LazyKt.lazy(new RushingViewFinder(this, 3));
    public final Lazy tipText = LazyKt.lazy(new RushingViewFinder(this, 4));
    public final Lazy descText = LazyKt.lazy(new RushingViewFinder(this, 5));
    public final Lazy recyclerView = LazyKt.lazy(new RushingViewFinder(this, 6));
    public final Lazy bottomLayout = LazyKt.lazy(new RushingViewFinder(this, 7));
    public final Lazy triangleImage = LazyKt.lazy(new RushingViewFinder(this, 8));
    public final Lazy actionText = LazyKt.lazy(new RushingViewFinder(this, 9));
    public final Lazy rechargeText = LazyKt.lazy(new RushingViewFinder(this, 10));
    public final Lazy countdownTimer = LazyKt.lazy(new RushingViewFinder(this, 1));

    /**
     * One adapter per fragment; RushingDataCallback replaces its items and selection after each
     * load.
     */
    public final RushingAdapter adapter = new RushingAdapter();
    /**
     * Image options for both background images, mirrored when the layout runs right to left.
     */
    public final DisplayOptions imageOptions = ImageOptions.newBuilder(true).setMirrored(UserBadgeUtils.isRtlLayout()).build();
    /**
     * Chooses which web page the recharge action opens. showDialog sets it; Launcher.createAndShow
     * calls show directly, so it stays false there.
     */
    public boolean openSettings;

    private final View getControlLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (View) this.controlLayout.getValue();
    }

    private final ImageView getBgImage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (ImageView) this.bgImage.getValue();
    }

    private final TextView getTipText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (TextView) this.tipText.getValue();
    }

    private final TextView getDescText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (TextView) this.descText.getValue();
    }

    private final RecyclerView getRecyclerView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (RecyclerView) this.recyclerView.getValue();
    }

    private final LinearLayout getBottomLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (LinearLayout) this.bottomLayout.getValue();
    }

    private final ImageView getTriangleImage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (ImageView) this.triangleImage.getValue();
    }

    private final TextView getActionText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (TextView) this.actionText.getValue();
    }

    private final TextView getRechargeText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (TextView) this.rechargeText.getValue();
    }

    /**
     * Casts the lazy value to Chronometer; peekCountdownTimer reaches the timer through this
     * getter.
     */
    private final Chronometer getCountdownTimer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Chronometer) this.countdownTimer.getValue();
    }

    private final View getCloseButton() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (View) this.closeButton.getValue();
    }

    public final void loadRushingData() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The current record is read from GiftManager at request time, so the parameters follow
        // whatever record is current when the view is created.
        CountdownRecord record = GiftManager.currentRecord;
        CountdownRecord.CountdownState state;
        HashMap<String, Object> params;
        // Player params are used only when a current record exists, has a timer state, and that
        // state reports exactly 5 retries. Every other case, including a null record or null
        // timer, falls back to status params. Both builders receive the same argument.
        if (record != null && (state = record.timer) != null && state.getRetries() == 5) {
            params = EventParams.buildPlayerParams(5);
        } else {
            params = EventParams.buildStatusParams(5);
        }
        HttpClient.request(params, new RushingDataCallback(this));
    }

    public final RushingAdapter getAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.adapter;
    }

    /**
     * The tip layout is made visible first so it can be measured. Positioning is deferred to a
     * global layout listener, because it needs the layout's measured width.
     */
    public final void showTips(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LinearLayout bottomLayout = getBottomLayout();
        bottomLayout.setVisibility(View.VISIBLE);
        Dimens2.doOnGlobalLayout(getBottomLayout(), new TriangleAlignListener(bottomLayout, this, view));
    }

    public final void showDialog(androidx.fragment.app.FragmentManager manager, boolean isOpenSettings) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Stored before show so the value is in place when the recharge handler later reads it;
        // the tag passed to show is empty.
        this.openSettings = isOpenSettings;
        super.show(manager, "");
    }

    @Override
    public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        android.app.Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        android.view.Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Stretches the dialog window to fill the screen in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Cutout handling is applied only on API 28 (P) and above, where the window cutout
        // attributes exist.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            android.view.Window window2 = onCreateDialog.getWindow();
            if (window2 != null) {
                android.view.WindowManager.LayoutParams attributes = window2.getAttributes();
                if (attributes != null) {
                    WindowUtil.applyCutoutMode(attributes);
                }
            }
        }
        return onCreateDialog;
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the dialog fragment attaches the inflated view itself.
        return inflater.inflate(R.layout.mihaa_fragment_rushing, container, false);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDismiss(dialog);
        // Runs after the superclass handling, on every dismissal path including
        // dismissAllowingStateLoss.
        GiftManager.setDialogClosed(true);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        getCloseButton().setOnClickListener(new GiftClickListener(this, 0));
        getControlLayout().setOnClickListener(new GiftClickListener(this, 1));
        ImageLoaderProxy.getInstance().displayWithTransform(
            Integer.valueOf(R.drawable.mihaa_dialog_rushing_content_bg),
            getBgImage(),
            this.imageOptions
        );
        ImageLoaderProxy.getInstance().displayWithCallback(
            R.drawable.mihaa_dialog_rushing_bg,
            getControlLayout(),
            this.imageOptions
        );

        getTipText().setText(getStringRes(R.string.mihaa_bounce_polite_lucky_card));

        // One color is shared by the tip arrow and the action text background, so both parts of
        // the bubble match.
        int themeColor = android.graphics.Color.parseColor(StringDecoder.decode("TBQBS1YLRA==="));
        getTriangleImage().setImageDrawable(
            new TriangleDrawable(Dimens2.triangleWidth, Dimens2.triangleHeight, themeColor, 1)
        );

        GradientBuilder.builder.with(getActionText()).solid(themeColor, Dimens2.actionRadius);

        getRecyclerView().setLayoutManager(new PanDownloadSettingHeaderManager(getActivity(), 0, false));
        getRecyclerView().setAdapter(this.adapter);
        // setItemClickListener stores the Function1 that bindItem calls with the selected cell's
        // view. setOnItemClickListener receives the adapter's own item-click callback.
        this.adapter.setOnItemClickListener(new CallbackDispatcher2(this, 14));
        this.adapter.setItemClickListener(new IndexedCallback(this, 10));

        // Each tick rewrites the text with the remaining time, base minus now. This makes the
        // display count down toward the base set by RushingDataCallback.
        getCountdownTimer().setOnChronometerTickListener(chronometer -> accessChronometerTick(this, chronometer));

        // The timer background uses a two-color gradient running left to right.
        GradientBuilder.builder.with(getCountdownTimer())
            .gradient(
                new int[]{
                    android.graphics.Color.parseColor(StringDecoder.decode("TDQhHS1fRw===")),
                    android.graphics.Color.parseColor(StringDecoder.decode("TDYhHl9XMg===")),
                },
                android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT,
                0,
                Dimens2.iconWidth,
                0,
                0
            );

        getRechargeText().setText(getStringRes(R.string.mihaa_recharge_to_get));
        // The recharge button uses a three-stop gradient from top to bottom, with the first and
        // last colors equal.
        GradientBuilder.builder.with(getRechargeText())
            .gradient(
                new int[]{
                    android.graphics.Color.parseColor(StringDecoder.decode("TBQBSFxXRQ===")),
                    android.graphics.Color.parseColor(StringDecoder.decode("TBQBGgxfRw===")),
                    android.graphics.Color.parseColor(StringDecoder.decode("TBQBSFxXRQ===")),
                },
                android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                0,
                Dimens2.buttonRadius,
                0,
                0
            );
        getRechargeText().setOnClickListener(new GiftClickListener(this, 2));

        // Data is requested on every view creation.
        loadRushingData();
        // The restriction check comes after the request is sent. The callback's isActive checks
        // decide whether the response still touches the views.
        if (SnsCapaAlbumExport.status.isRestricted()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Tracks one selected position, with -1 for none. The selection changes the cell background
     * and drives the tip, while active items always show the selected background.
     */
    public static final class RushingAdapter extends BaseRecyclerAdapter<HistoryRecord4.HistoryItem, CellViewHolder> {
        public int selectedIndex = -1;
        public Function1<? super View, Unit> itemClickListener;

        public final int getSelectedIndex() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.selectedIndex;
        }

        public final void setSelectedIndex(int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            int selectedIndex = this.selectedIndex;
            this.selectedIndex = i;
            // Nothing is notified when the index is unchanged. Otherwise both the old and the new
            // position rebind; for example, moving from 2 to 4 redraws cells 2 and 4.
            if (selectedIndex != i) {
                notifyItemChanged(selectedIndex);
                notifyItemChanged(i);
            }
        }

        public final void setItemClickListener(Function1<? super View, Unit> listener) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.itemClickListener = listener;
        }

        @Override
        public void bindItem(CellViewHolder holder, HistoryRecord4.HistoryItem item) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A null item leaves the holder unbound, so it keeps whatever it showed last.
            if (item == null) {
                return;
            }
            // The item's description is handed to the image loader as the image source, and the
            // count label shows the item's priority.
            ImageLoaderProxy.getInstance().displayInImageView(item.getDescription(),
                (ImageView) holder.getView(R.id.mihaa_image));
            holder.setText(R.id.mihaa_tvCount, String.valueOf(item.getPriority()));

            // the selected cell reports its view so the tip arrow can follow it
            if (selectedIndex == holder.getItemPosition()) {
                Function1<? super View, Unit> listener = this.itemClickListener;
                if (listener != null) {
                    View itemView = holder.itemView;
                    listener.invoke(itemView);
                }
            }

            // An active item always gets the selected background. Among the others, the chosen
            // position gets the select background and the rest get the normal one.
            int bgRes = item.isActive() ? R.drawable.mihaa_pay_rushing_bg_selected :
                selectedIndex == holder.getItemPosition() ? R.drawable.mihaa_pay_rushing_bg_select :
                R.drawable.mihaa_pay_rushing_bg_normal;
            ImageLoaderProxy.getInstance().displayInImageView(bgRes,
                (ImageView) holder.getView(R.id.mihaa_imageBg));
        }

        @Override
        public CellViewHolder createItemHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return CallbackDispatcher.createWrapper(parent, "parent", parent,
                R.layout.mihaa_recy_item_rushing);
        }
    }

    /**
     * Ways to show the dialog from outside a fragment: in a given activity, on the current top
     * activity, or by submitting a StartupTask to TaskRunner2.
     */
    public static final class Launcher {

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public static void showIn(final NewDiscoveryViewControllerActivity newDiscoveryViewControllerActivity) {
            createAndShow(newDiscoveryViewControllerActivity);
        }

        public static void showOnCurrentActivity() {
            runOnCurrentActivity();
        }

        public final void scheduleShow() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            TaskRunner2.submit(new StartupTask(18));
        }

        private static final void createAndShow(final NewDiscoveryViewControllerActivity newDiscoveryViewControllerActivity) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            android.os.Bundle bundle = new android.os.Bundle();
            RushingDialogFragment fragment = new RushingDialogFragment();
            fragment.setArguments(bundle);
            // Each call creates a fresh fragment with empty arguments and shows it under a fixed
            // tag.
            fragment.show(newDiscoveryViewControllerActivity.getSupportFragmentManager(), StringDecoder.decode("HQcURgcBEA==="));
        }

        private static final void runOnCurrentActivity() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Activity currentActivity = ActivityRouter.getTopActivity();
            // The dialog is shown only when the top activity is a
            // NewDiscoveryViewControllerActivity that reports itself active; otherwise the call
            // does nothing.
            final NewDiscoveryViewControllerActivity activity = currentActivity instanceof NewDiscoveryViewControllerActivity
                ? (NewDiscoveryViewControllerActivity) currentActivity : null;
            if (activity != null && activity.isActive()) {
                // runOnUiThread lets this be called from any thread, since the fragment
                // transaction must run on the main thread.
                activity.runOnUiThread(() -> createAndShow(activity));
            }
        }
    }

    /**
     * Recharge action: opens one of two web pages depending on openSettings, then dismisses. The
     * whole action is skipped when the fragment is inactive.
     */
    private static final void onCreateView$lambda$3(RushingDialogFragment this_apply, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this_apply.isActive()) {
            if (this_apply.openSettings) {
                ActivityRouter.openFixedWebPage(this_apply.getActivity());
            } else {
                ActivityRouter.openWebHome(this_apply.getActivity());
            }
            this_apply.dismissAllowingStateLoss();
        }
    }

    private static final void onCreateView$lambda$6$lambda$5(RushingDialogFragment this_apply, final android.widget.Chronometer it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The remaining time in milliseconds is base minus now. With a base set 90 000 ms ahead,
        // the first tick formats about 90 000 ms.
        this_apply.getCountdownTimer().setText(TimeFormatter.formatElapsedTime(
            it.getBase() - android.os.SystemClock.elapsedRealtime()));
    }

    /**
     * Fills the action text with the selected item's URL, or null when getItemOrNull finds no item
     * at the selected index, then positions the tip over the given cell view.
     */
    private static final Unit onCreateView$lambda$8(RushingDialogFragment this_apply, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView actionText = this_apply.getActionText();
        HistoryRecord4.HistoryItem item = this_apply.getAdapter().getItemOrNull(this_apply.getAdapter().getSelectedIndex());
        actionText.setText(item != null ? item.getUrl() : null);
        this_apply.showTips(it);
        return Unit.INSTANCE;
    }

    private static final void onCreateView$lambda$9(RushingDialogFragment this_apply, BaseRecyclerAdapter baseRecyclerAdapter, View itemView, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only the selection changes here; the rebind of the new cell then fires the tip update.
        this_apply.adapter.setSelectedIndex(i);
    }

    private static final void onCreateView$lambda$4(RushingDialogFragment this_apply, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // dismissAllowingStateLoss still works after the state has been saved, where plain dismiss
        // would throw.
        this_apply.dismissAllowingStateLoss();
    }

    private static final void onCreateView$lambda$0(RushingDialogFragment this_apply, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this_apply.dismissAllowingStateLoss();
    }

    public static ImageView accessBgImage(RushingDialogFragment fragment) {
        return findBgImage(fragment);
    }

    /**
     * The find* lookups use requireView, which throws IllegalStateException when the fragment has
     * no view. Unlike the lazy getters, they search on every call.
     */
    private static final ImageView findBgImage(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return (ImageView) view.findViewById(R.id.mihaa_ivBg);
    }

    public static View accessCloseButton(RushingDialogFragment fragment) {
        return findCloseButton(fragment);
    }

    private static final View findCloseButton(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return view.findViewById(R.id.mihaa_iv_recharge_dialog_close);
    }

    public static TextView accessTipText(RushingDialogFragment fragment) {
        return findTipText(fragment);
    }

    private static final TextView findTipText(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return (TextView) view.findViewById(R.id.mihaa_tvTip);
    }

    public static TextView accessDescText(RushingDialogFragment fragment) {
        return findDescText(fragment);
    }

    private static final TextView findDescText(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return (TextView) view.findViewById(R.id.mihaa_tvDesc);
    }

    public static RecyclerView accessRecyclerView(RushingDialogFragment fragment) {
        return findRecyclerView(fragment);
    }

    private static final RecyclerView findRecyclerView(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return (RecyclerView) view.findViewById(R.id.mihaa_recyclerView);
    }

    public static ImageView accessTriangleImage(RushingDialogFragment fragment) {
        return findTriangleImage(fragment);
    }

    private static final ImageView findTriangleImage(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return (ImageView) view.findViewById(R.id.mihaa_ivTriangle);
    }

    public static TextView accessActionText(RushingDialogFragment fragment) {
        return findActionText(fragment);
    }

    private static final TextView findActionText(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return (TextView) view.findViewById(R.id.mihaa_tvAction);
    }

    /**
     * Returns Unit so Kotlin function-typed callers can use it directly.
     */
    public static Unit accessRechargeClick(RushingDialogFragment fragment, View view) {
        onCreateView$lambda$3(fragment, view);
        return Unit.INSTANCE;
    }

    public static Chronometer accessCountdownTimer(RushingDialogFragment fragment) {
        return findCountdownTimer(fragment);
    }

    private static final Chronometer findCountdownTimer(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return (Chronometer) view.findViewById(R.id.mihaa_tvTime);
    }

    public static DownloadModelTransferLayout accessTipsLayout(RushingDialogFragment fragment) {
        return findTipsLayout(fragment);
    }

    private static final DownloadModelTransferLayout findTipsLayout(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return (DownloadModelTransferLayout) view.findViewById(R.id.mihaa_llTips);
    }

    public static View accessControlLayout(RushingDialogFragment fragment) {
        return findControlLayout(fragment);
    }

    private static final View findControlLayout(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return view.findViewById(R.id.mihaa_ctlLayout);
    }

    public static void accessBackClick(RushingDialogFragment fragment, View view) {
        onCreateView$lambda$4(fragment, view);
    }

    public static void accessCloseClick(RushingDialogFragment fragment, View view) {
        onCreateView$lambda$0(fragment, view);
    }

    public static TextView accessTitleText(RushingDialogFragment fragment) {
        return findTitleText(fragment);
    }

    private static final TextView findTitleText(RushingDialogFragment fragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = fragment.requireView();
        return (TextView) view.findViewById(R.id.mihaa_tvTitle);
    }

    public static void accessPayItemSelected(RushingDialogFragment fragment, BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
        onCreateView$lambda$9(fragment, baseRecyclerAdapter, view, i);
    }

    public static Unit accessSelectedItemShown(RushingDialogFragment fragment, View view) {
        return onCreateView$lambda$8(fragment, view);
    }

    public static void accessChronometerTick(RushingDialogFragment fragment, Chronometer chronometer) {
        onCreateView$lambda$6$lambda$5(fragment, chronometer);
    }

    /**
     * The peek* methods go through the lazy getters, so repeated calls return the cached view
     * instead of searching again.
     */
    public static final View peekControlLayout(final RushingDialogFragment rushingDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return rushingDialogFragment.getControlLayout();
    }

    public static final ImageView peekTriangleImage(final RushingDialogFragment rushingDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return rushingDialogFragment.getTriangleImage();
    }

    public static final LinearLayout peekBottomLayout(final RushingDialogFragment rushingDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return rushingDialogFragment.getBottomLayout();
    }

    public static final RecyclerView peekRecyclerView(final RushingDialogFragment rushingDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return rushingDialogFragment.getRecyclerView();
    }

    public static final TextView peekDescText(final RushingDialogFragment rushingDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return rushingDialogFragment.getDescText();
    }

    public static final Chronometer peekCountdownTimer(final RushingDialogFragment rushingDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return rushingDialogFragment.getCountdownTimer();
    }
}
