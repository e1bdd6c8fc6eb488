/*
 * Shows a ranked list inside a dialog. RankFragment2 places a CharmDialogFragment in its content
 * frame and passes along the single int argument stored under the shared encoded key. The child
 * builds a RankListLoader that sends paged requests with that int and feeds each entry list to
 * RankAdapter. It also fills a header with a profile that ProfileCacheManager fetches for the same
 * int. Tapping a row or the header avatar opens a profile through SeatDialogController, then
 * dismisses the parent when it is a BaseDialogFragment3.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.frames.recoginition.fitsize.PolymerAppSearchV1SearchBannerCardView;
import unnamed.ParcelableItem2.Entry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RankFragment2 extends BaseDialogFragment2 {
    /**
     * This is the shared factory that the static newInstance below forwards to.
     */
    public static final RankFragmentFactory factory = new RankFragmentFactory(null);

    public static final class RankFragmentFactory {
        private RankFragmentFactory() {
        }

        /**
         * The marker argument is never read; passing null, as the static field does, just runs the
         * private constructor.
         */
        public RankFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Puts page into a fresh argument Bundle under the encoded key, which onViewCreated reads
         * back and forwards to the child. Because the value lives in the fragment arguments, it
         * survives the fragment being recreated.
         */
        public final RankFragment2 newInstance(int page) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode("HxMVTwMwAgdK="), page);
            RankFragment2 rankFragment = new RankFragment2();
            rankFragment.setArguments(bundle);
            return rankFragment;
        }
    }

    /**
     * Binds rank entries to cells built from the charm item layout, and routes avatar taps to the
     * adapter's item click listener.
     */
    public static final class RankAdapter extends BaseRecyclerAdapter<Entry, CellViewHolder> {
        @Override
        public void bindItem(CellViewHolder cellViewHolder, Entry item) {
            Intrinsics.checkNotNullParameter(cellViewHolder, "holder");
            // A null item leaves the recycled cell showing whatever its previous binding set.
            if (item != null) {
                ImageLoaderProxy.getInstance().displayInImageView(item.caption, (ImageView) cellViewHolder.getView(R.id.mihaa_ivAvatar));
                cellViewHolder.setText(R.id.mihaa_tvName, item.title);
                cellViewHolder.setText(R.id.mihaa_tvValue, MedalNumberFormatter.formatCompact(item.endTime));
                cellViewHolder.setText(R.id.mihaa_tvRanking, UserBadgeUtils.formatCappedValue(item.flags, 99));
                // The same flags value that fills the ranking text also picks its color. Values 1,
                // 2 and 3 each get their own color, and every other value, including 0 and
                // negatives, gets the negative color.
                switch (item.flags) {
                    case 1:
                        cellViewHolder.setTextColorRes(R.id.mihaa_tvRanking, R.color.mihaa_color_ff9f22);
                        return;
                    case 2:
                        cellViewHolder.setTextColorRes(R.id.mihaa_tvRanking, R.color.mihaa_color_8dc5ef);
                        return;
                    case 3:
                        cellViewHolder.setTextColorRes(R.id.mihaa_tvRanking, R.color.mihaa_color_d67948);
                        return;
                    default:
                        cellViewHolder.setTextColorRes(R.id.mihaa_tvRanking, R.color.mihaa_negative_color);
                        return;
                }
            }
        }

        @Override
        public CellViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
            // The avatar listener is attached once, when the holder is created rather than in
            // bindItem. It therefore reads the holder's position at click time instead of
            // capturing a stale one.
            CellViewHolder androidViewMihaTransformer = CallbackDispatcher.createWrapper(viewGroup, "parent", viewGroup, R.layout.mihaa_kroom_recy_item_charm);
            androidViewMihaTransformer.setOnClickListener(R.id.mihaa_ivAvatar, clicked -> RankFragment2.RankAdapter.onAvatarClick(this, androidViewMihaTransformer, clicked));
            return androidViewMihaTransformer;
        }

        public static final void onAvatarClick(RankAdapter rankAdapter, CellViewHolder cellViewHolder, View view) {
            Intrinsics.checkNotNullParameter(rankAdapter, "this$0");
            Intrinsics.checkNotNullParameter(cellViewHolder, "$holder");
            OnItemClickListener onItemClickListener = rankAdapter.getOnItemClickListener();
            if (onItemClickListener != null) {
                // Subtracting the header count turns the holder's adapter position into an item
                // index. For example, with one header, a holder at position 3 reports item 2. A
                // holder that is no longer bound reports RecyclerView.NO_POSITION (-1), which
                // becomes a negative index here.
                onItemClickListener.onItemClick(rankAdapter, view, cellViewHolder.getBindingAdapterPosition() - rankAdapter.getHeaderLayoutCount());
            }
        }
    }

    /**
     * Loads rank entries page by page over HTTP. page carries the int taken from the fragment
     * arguments and is 0 until setPage runs; doLoad reads it afresh on every request.
     */
    public static final class RankListLoader extends PagedLoader<Entry> {
        public int page;
        /**
         * Read once from RoomController when the loader is created, then sent as the second
         * request argument on every load.
         */
        public final int pageSize = RoomController.getInstance().getRoomId();

        @Override
        public void doLoad(boolean isRefresh, int pageIndex) {
            // The callback captures isRefresh and pageIndex, so success and failure are both
            // reported against the request that was actually sent.
            HttpClient.send(RequestFactory.createRankListRequest(this.page, this.pageSize, pageIndex), new RequestCallback() {
                @Override
                public void onFailure(int errorCode, String message, int requestId, Object tag) {
                    boolean refresh = isRefresh;
                    int index = pageIndex;
                    RankListLoader.this.onLoadFailed(refresh, index, errorCode, message);
                }

                public void onResult(int code, ApiResponse<ParcelableItem2> response, int requestId, Object tag) {
                    ParcelableItem2 data;
                    List<Entry> items;
                    // A missing response, missing data or missing entry list all count as an empty
                    // page. onLoadSucceeded therefore always gets a non-null list, and errors
                    // arrive only through onFailure.
                    if (response == null || (data = response.data) == null || (items = data.entries) == null) {
                        items = new ArrayList<>();
                    }
                    RankListLoader.this.onLoadSucceeded(isRefresh, pageIndex, items);
                }

                // Narrows the raw result to the rank list response
                @Override
                public void onSuccess(int code, Object result, int requestId, Object tag) {
                    // The cast is unchecked, so a result that is not an ApiResponse fails here
                    // with ClassCastException.
                    onResult(code, (ApiResponse) result, requestId, tag);
                }
            });
        }

        public final int getPage() {
            return this.page;
        }

        public final void setPage(int page) {
            this.page = page;
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public static final RankFragment2 newInstance(int i) {
        return factory.newInstance(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.mihaa_layout_fragment_base, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.mihaa_ffContent);
        // If the frame is not found, the bar is skipped, but the transaction below still targets
        // the same container id.
        if (frameLayout != null) {
            // White bar along the bottom edge of the content area
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens2.verticalInset);
            // The bar spans the frame.
            layoutParams.gravity = Gravity.BOTTOM;
            // replace only swaps fragments attached to this frame, so this plain view stays in it
            // next to the child fragment's view.
            View view2 = new View(frameLayout.getContext());
            view2.setBackgroundColor(ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getContext(), R.color.mihaa_pure_white));
            frameLayout.addView(view2, layoutParams);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        CharmDialogFragment.CharmDialogFragmentFactory charmDialogFragment = CharmDialogFragment.factory;
        Bundle arguments = getArguments();
        // Passes the int argument to the child, or 0 when this fragment has no arguments.
        // commitAllowingStateLoss lets the commit run after state is saved, but then the change
        // can be lost if the activity is recreated.
        transaction.replace(R.id.mihaa_ffContent, charmDialogFragment.newInstance(arguments != null ? arguments.getInt(StringDecoder.decode("HxMVTwMwAgdK=")) : 0)).commitAllowingStateLoss();
    }

    /**
     * A paged list of rank entries topped by a header for one user. The list and the header both
     * use the int argument that getLoader copies into the loader's page.
     */
    public static final class CharmDialogFragment extends PagedListFragment {
        public static final CharmDialogFragmentFactory factory = new CharmDialogFragmentFactory(null);
        /**
         * Each view is found through requireView on first access and then kept by its delegate.
         * Reading one before onCreateView has returned a view makes requireView throw.
         */
        public final Lazy avatarViewDelegate = LazyKt.lazy(() -> createAvatarView(this));
        public final Lazy nameViewDelegate = LazyKt.lazy(() -> createNameView(this));
        public final Lazy titleViewDelegate = LazyKt.lazy(() -> createTitleView(this));
        public final Lazy topBgViewDelegate = LazyKt.lazy(() -> createTopBgView(this));
        public final Lazy valueViewDelegate = LazyKt.lazy(() -> createValueView(this));

        public static final class CharmDialogFragmentFactory {
            private CharmDialogFragmentFactory() {
            }

            public CharmDialogFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Uses the same key as the outer factory, so the value getLoader reads is the one
             * RankFragment2 forwarded.
             */
            public final CharmDialogFragment newInstance(int page) {
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode("HxMVTwMwAgdK="), page);
                CharmDialogFragment charmDialogFragment = new CharmDialogFragment();
                charmDialogFragment.setArguments(bundle);
                return charmDialogFragment;
            }
        }

        /**
         * If an id is absent from the inflated layout, the null check throws here instead of
         * handing back null. The same applies to each getter below.
         */
        private final CircleImageView getAvatarView() {
            Object value = this.avatarViewDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            return (CircleImageView) value;
        }

        private final TextView getNameView() {
            Object value = this.nameViewDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            return (TextView) value;
        }

        private final TextView getTitleView() {
            Object value = this.titleViewDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            return (TextView) value;
        }

        private final ImageView getTopBgView() {
            Object value = this.topBgViewDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            return (ImageView) value;
        }

        private final PolymerAppSearchV1SearchBannerCardView getValueView() {
            Object value = this.valueViewDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            return (PolymerAppSearchV1SearchBannerCardView) value;
        }

        public static final ImageView createTopBgView(CharmDialogFragment charmDialogFragment) {
            Intrinsics.checkNotNullParameter(charmDialogFragment, "this$0");
            return (ImageView) charmDialogFragment.requireView().findViewById(R.id.mihaa_ivTopBg);
        }

        public static final CircleImageView createAvatarView(CharmDialogFragment charmDialogFragment) {
            Intrinsics.checkNotNullParameter(charmDialogFragment, "this$0");
            return (CircleImageView) charmDialogFragment.requireView().findViewById(R.id.mihaa_ivAvatar);
        }

        public static final TextView createNameView(CharmDialogFragment charmDialogFragment) {
            Intrinsics.checkNotNullParameter(charmDialogFragment, "this$0");
            return (TextView) charmDialogFragment.requireView().findViewById(R.id.mihaa_tvName);
        }

        public static final PolymerAppSearchV1SearchBannerCardView createValueView(CharmDialogFragment charmDialogFragment) {
            Intrinsics.checkNotNullParameter(charmDialogFragment, "this$0");
            return (PolymerAppSearchV1SearchBannerCardView) charmDialogFragment.requireView().findViewById(R.id.mihaa_tvValue);
        }

        public static final TextView createTitleView(CharmDialogFragment charmDialogFragment) {
            Intrinsics.checkNotNullParameter(charmDialogFragment, "this$0");
            return (TextView) charmDialogFragment.requireView().findViewById(R.id.mihaa_tvTitle);
        }

        /**
         * Gets the loader from ViewModelUtils and copies the int argument into its page on every
         * call. The request, the header lookup and the avatar click therefore all read the same
         * value. Without arguments, the page keeps whatever it already holds.
         */
        public RankListLoader getLoader() {
            RankListLoader rankListLoader = ViewModelUtils.get(this, RankListLoader.class, true);
            Bundle arguments = getArguments();
            if (arguments != null) {
                rankListLoader.setPage(arguments.getInt(StringDecoder.decode("HxMVTwMwAgdK=")));
            }
            Intrinsics.checkNotNull(rankListLoader);
            return rankListLoader;
        }

        @Override
        public BaseViewModel2 createViewModel() {
            // Handing over the loader through getLoader also sets its page from the arguments at
            // that point.
            return getLoader();
        }

        @Override
        public BaseRecyclerAdapter<Entry, CellViewHolder> createAdapter() {
            BaseRecyclerAdapter<Entry, CellViewHolder> createAdapter = new RankAdapter();
            // Row taps arrive at onRankItemClick with the header-adjusted item index computed by
            // RankAdapter.
            createAdapter.setOnItemClickListener((adapter, view, position) -> onRankItemClick(this, adapter, view, position));
            return createAdapter;
        }

        public static final void onRankItemClick(CharmDialogFragment charmDialogFragment, BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
            Intrinsics.checkNotNullParameter(charmDialogFragment, "this$0");
            // adapter comes from the base class; if getItem yields null for this position, the tap
            // does nothing.
            Entry entry = (Entry) charmDialogFragment.adapter.getItem(position);
            if (entry != null) {
                // Opens the profile for the entry's code first. The parent is then dismissed only
                // when it is a BaseDialogFragment3; any other parent stays open.
                SeatDialogController.getInstance().showUserProfile(entry.code);
                Fragment parentFragment = charmDialogFragment.getParentFragment();
                BaseDialogFragment3 baseDialogFragment3 = parentFragment instanceof BaseDialogFragment3 ? (BaseDialogFragment3) parentFragment : null;
                if (baseDialogFragment3 != null) {
                    baseDialogFragment3.dismissAllowingStateLoss();
                }
            }
        }

        @Override
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            return layoutInflater.inflate(R.layout.mihaa_kroom_fragment_charm, viewGroup, false);
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, bundle);
            // Set up here and not earlier because the lazy view lookups need the created view.
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_gift_gift_atlas_pre_top_bg, getTopBgView());
            getAvatarView().setOnClickListener(clicked -> RankFragment2.CharmDialogFragment.onAvatarClick(this, clicked));
            ViewGroup.LayoutParams layoutParams = this.noDataView.getLayoutParams();
            FrameLayout.LayoutParams layoutParams2 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
            if (layoutParams2 != null) {
                // The empty view sits at the top-start corner, inset by the margins.
                layoutParams2.gravity = Gravity.TOP | Gravity.START;
                layoutParams2.setMarginStart(Dimens2.horizontalInset);
                layoutParams2.topMargin = Dimens2.verticalInset;
                this.noDataView.setLayoutParams(layoutParams2);
            }
            this.noDataView.setTitleGravity(Gravity.TOP | Gravity.START);
            SBJson5StreamParserStateObjectGotKey emptyStateView = this.noDataView;
            if (emptyStateView != null) {
                emptyStateView.setTitle(ResourceStrings.getString(R.string.mihaa_kroom_charm_no_user));
            }
            getTitleView().setText(ResourceStrings.getString(R.string.mihaa_kroom_charm_dialog_title));
            // getOrFetch returns a value immediately and also takes a callback. bindUser ignores a
            // null return, and the callback binds the profile later if it reports success while
            // the fragment is active.
            bindUser(ProfileCacheManager.getInstance().getOrFetch(this.getLoader().getPage(), (success, user, extra) -> onUserLoaded(this, success, user, extra), ""));
        }

        public static final void onAvatarClick(CharmDialogFragment charmDialogFragment, View view) {
            Intrinsics.checkNotNullParameter(charmDialogFragment, "this$0");
            // Opens the profile for the loader's page, the same int the header was fetched with,
            // then dismisses a BaseDialogFragment3 parent.
            SeatDialogController.getInstance().showUserProfile(charmDialogFragment.getLoader().getPage());
            Fragment parentFragment = charmDialogFragment.getParentFragment();
            BaseDialogFragment3 baseDialogFragment3 = parentFragment instanceof BaseDialogFragment3 ? (BaseDialogFragment3) parentFragment : null;
            if (baseDialogFragment3 != null) {
                baseDialogFragment3.dismissAllowingStateLoss();
            }
        }

        public static final void onUserLoaded(CharmDialogFragment charmDialogFragment, boolean success, FeedItem userProfile2, Object extra) {
            Intrinsics.checkNotNullParameter(charmDialogFragment, "this$0");
            // All three checks must pass; a failed fetch, a null profile or an inactive fragment
            // leaves the header untouched.
            if (success && userProfile2 != null && charmDialogFragment.isActive()) {
                charmDialogFragment.bindUser(userProfile2);
            }
        }

        /**
         * Fills the avatar and name from the profile, then shows the value held in
         * RoomController.orderMap under the profile's maxText parsed as an int.
         */
        public final void bindUser(FeedItem userProfile2) {
            if (userProfile2 != null && isActive()) {
                ImageLoaderProxy.getInstance().displayInImageView(userProfile2.avatarUrl, getAvatarView());
                getNameView().setText(userProfile2.locationText);
                SparseArray<ItemHolder> orderMap = RoomController.getInstance().orderMap;
                String uid = userProfile2.maxText;
                Intrinsics.checkNotNullExpressionValue(uid, "uid");
                // parseInt throws NumberFormatException when maxText is not a decimal integer.
                // When there is no holder for that key, the value view keeps its previous text.
                ItemHolder itemHolder = orderMap.get(Integer.parseInt(uid));
                if (itemHolder != null) {
                    getValueView().setText(itemHolder.displayValue);
                }
            }
        }
    }
}
