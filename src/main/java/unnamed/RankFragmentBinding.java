/*
 * Binds the views of layout mihaa_rank_fragment_rank to typed final fields so callers can use them
 * without looking them up again. Callers either call inflate, which inflates the layout and
 * optionally adds it to a parent, or call bind with a root that is already inflated. Both paths
 * end in bind, which looks up each required id under the root, casts it to its declared type and,
 * for included sub-layouts, wraps the found view in that sub-layout's own binding class. The
 * private constructor only stores those references, and bind throws a NullPointerException naming
 * the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import subarea.filepath.frames.recoginition.fitsize.PgcSizeAlignedFlowLayoutLayout;
import subarea.filepath.frames.recoginition.fitsize.PolymerAppSearchV1SearchBannerCardView;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import subarea.filepath.frames.recoginition.fitsize.VFVideoContentGoodsStoreNewFloatingCardCellLayout;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and is set once in the constructor, so one instance describes one inflated view tree; a new tree
 * needs a new call to inflate or bind.
 */
public final class RankFragmentBinding implements ViewBinding {
    /**
     * Top view of the inflated layout and the value getRoot returns. bind gets it by casting the
     * view it was given, not by an id lookup, so it never appears in the missing-id error.
     */
    @NonNull
    public final DownloadModelTransferLayout root;
    /**
     * Taken from id mihaa_flBgSecond. The id carries an fl part that this field name lacks, so
     * search the layout by the id when tracing this field.
     */
    @NonNull
    public final VFVideoContentGoodsStoreNewFloatingCardCellLayout bgSecond;
    /**
     * Taken from id mihaa_flBgThird and cast to the same type as bgSecond, so the compiler cannot
     * tell the two apart if their ids are swapped in the layout.
     */
    @NonNull
    public final VFVideoContentGoodsStoreNewFloatingCardCellLayout bgThird;
    /**
     * Taken from id mihaa_frameLayout. bind casts it to PgcSizeAlignedFlowLayoutLayout, so the
     * layout entry under that id must be that class or a subclass, or binding fails with
     * ClassCastException.
     */
    @NonNull
    public final PgcSizeAlignedFlowLayoutLayout frameLayout;
    /**
     * Taken from id mihaa_ivFirst. ivFirst, ivSecond and ivThird share one type, and each pairs
     * with the national-flag ImageView field for the same position.
     */
    @NonNull
    public final RMSquareBtnManagerView ivFirst;
    /**
     * Taken from id mihaa_ivFirstNationalFlag and typed as a plain ImageView, so any ImageView
     * subclass under that id passes the cast in bind.
     */
    @NonNull
    public final ImageView ivFirstNationalFlag;
    /**
     * Taken from id mihaa_ivSecond; same type and role as ivFirst for the second position.
     */
    @NonNull
    public final RMSquareBtnManagerView ivSecond;
    /**
     * Taken from id mihaa_ivSecondNationalFlag; a plain ImageView like the first-position flag.
     */
    @NonNull
    public final ImageView ivSecondNationalFlag;
    /**
     * Taken from id mihaa_ivThird; same type and role as ivFirst for the third position.
     */
    @NonNull
    public final RMSquareBtnManagerView ivThird;
    /**
     * Taken from id mihaa_ivThirdNationalFlag; a plain ImageView like the other two flags.
     */
    @NonNull
    public final ImageView ivThirdNationalFlag;
    /**
     * Nested binding that UserCardBinding.bind builds over the view with id mihaa_layoutSelf. Its
     * child views are reached through this object, not as direct fields here. The field name
     * differs from the id, so search by mihaa_layoutSelf in the layout.
     */
    @NonNull
    public final UserCardBinding mihaaMyRank;
    /**
     * Taken from id mihaa_ll_ares_countdown and typed MimeTypeSpecLayout. This is a different id
     * from mihaa_bind_countdown, which bind wraps in a FragmentAreaTipBinding.
     */
    @NonNull
    public final MimeTypeSpecLayout llAresCountdown;
    /**
     * ConstraintLayout Group from id mihaa_llFirst. A visibility set on a Group is applied to
     * every view it references, which can override a visibility set on those views one by one.
     */
    @NonNull
    public final Group llFirst;
    /**
     * Taken from id mihaa_ll_rank_top and typed XCDeviceUtilLayout; a view of another class under
     * that id makes bind throw ClassCastException.
     */
    @NonNull
    public final XCDeviceUtilLayout llRankTop;
    /**
     * Group from id mihaa_llSecond; the same visibility rule as llFirst applies to the views it
     * references.
     */
    @NonNull
    public final Group llSecond;
    /**
     * Group from id mihaa_llThird; the same visibility rule as llFirst applies to the views it
     * references.
     */
    @NonNull
    public final Group llThird;
    /**
     * Taken from id mihaa_noData. It shares its type with noDataTop, so the two differ only by id,
     * and the compiler cannot tell them apart.
     */
    @NonNull
    public final SBJson5StreamParserStateObjectGotKey noData;
    /**
     * Taken from id mihaa_noDataTop; same type as noData but a separate view that bind checks on
     * its own.
     */
    @NonNull
    public final SBJson5StreamParserStateObjectGotKey noDataTop;
    /**
     * Taken from id mihaa_recyclerview. It has the same type as the nine rv fields below, so a
     * swapped id between any of them would still pass every cast in bind.
     */
    @NonNull
    public final QShopOrderQuerySvrCheckUnpaidRspView recyclerview;
    /**
     * Taken from id mihaa_rvFirstMedal. The medal, star and title fields for each of the three
     * positions all share this type, one id each.
     */
    @NonNull
    public final QShopOrderQuerySvrCheckUnpaidRspView rvFirstMedal;
    /**
     * Taken from id mihaa_rvFirstStar.
     */
    @NonNull
    public final QShopOrderQuerySvrCheckUnpaidRspView rvFirstStar;
    /**
     * Taken from id mihaa_rvFirstTitle.
     */
    @NonNull
    public final QShopOrderQuerySvrCheckUnpaidRspView rvFirstTitle;
    /**
     * Taken from id mihaa_rvSecondMedal; the second-position counterpart of rvFirstMedal.
     */
    @NonNull
    public final QShopOrderQuerySvrCheckUnpaidRspView rvSecondMedal;
    /**
     * Taken from id mihaa_rvSecondStar.
     */
    @NonNull
    public final QShopOrderQuerySvrCheckUnpaidRspView rvSecondStar;
    /**
     * Taken from id mihaa_rvSecondTitle.
     */
    @NonNull
    public final QShopOrderQuerySvrCheckUnpaidRspView rvSecondTitle;
    /**
     * Taken from id mihaa_rvThirdMedal; the third-position counterpart of rvFirstMedal.
     */
    @NonNull
    public final QShopOrderQuerySvrCheckUnpaidRspView rvThirdMedal;
    /**
     * Taken from id mihaa_rvThirdStar.
     */
    @NonNull
    public final QShopOrderQuerySvrCheckUnpaidRspView rvThirdStar;
    /**
     * Taken from id mihaa_rvThirdTitle, the last of the nine rv fields that bind checks with break
     * instead of nesting.
     */
    @NonNull
    public final QShopOrderQuerySvrCheckUnpaidRspView rvThirdTitle;
    /**
     * Taken from id mihaa_shimmerFirst. shimmerFirst, shimmerSecond and shimmerThird share the
     * type TVSSharePanelManagerDelegateLayout, one per position.
     */
    @NonNull
    public final TVSSharePanelManagerDelegateLayout shimmerFirst;
    /**
     * Taken from id mihaa_shimmerSecond.
     */
    @NonNull
    public final TVSSharePanelManagerDelegateLayout shimmerSecond;
    /**
     * Taken from id mihaa_shimmerThird.
     */
    @NonNull
    public final TVSSharePanelManagerDelegateLayout shimmerThird;
    /**
     * Taken from id mihaa_tvFirstHot and typed PolymerAppSearchV1SearchBannerCardView, unlike the
     * name field beside it, which is a plain TextView.
     */
    @NonNull
    public final PolymerAppSearchV1SearchBannerCardView tvFirstHot;
    /**
     * Taken from id mihaa_tvFirstName; any TextView subclass under that id passes the cast.
     */
    @NonNull
    public final TextView tvFirstName;
    /**
     * Taken from id mihaa_tvSecondHot; same type as tvFirstHot.
     */
    @NonNull
    public final PolymerAppSearchV1SearchBannerCardView tvSecondHot;
    /**
     * Taken from id mihaa_tvSecondName; a plain TextView.
     */
    @NonNull
    public final TextView tvSecondName;
    /**
     * Taken from id mihaa_tvThirdHot; same type as tvFirstHot.
     */
    @NonNull
    public final PolymerAppSearchV1SearchBannerCardView tvThirdHot;
    /**
     * Taken from id mihaa_tvThirdName; a plain TextView and the last direct view bind looks up
     * before the three nested online bindings.
     */
    @NonNull
    public final TextView tvThirdName;
    /**
     * Nested binding that OnlineViewBinding.bind builds over the view with id
     * mihaa_view_online_first. The constructor parameter is named viewOnlineFirst, and the field
     * takes a different name.
     */
    @NonNull
    public final OnlineViewBinding mihaaFirstState;
    /**
     * Nested OnlineViewBinding over id mihaa_view_online_second. It is a separate instance from
     * the first and third, each bound to its own subtree.
     */
    @NonNull
    public final OnlineViewBinding mihaaSecondState;
    /**
     * Nested OnlineViewBinding over id mihaa_view_online_third, the last lookup in bind before the
     * constructor runs.
     */
    @NonNull
    public final OnlineViewBinding mihaaThirdState;

    /**
     * Private, so within this class only bind creates instances, and it does so only after every
     * lookup returned non-null; that keeps the NonNull annotations on the fields true. The
     * parameter order must match the single argument list in bind exactly, and since several
     * neighbouring parameters share a type, a reordering there would compile yet wire the wrong
     * views.
     */
    private RankFragmentBinding(@NonNull DownloadModelTransferLayout rootView,
            @NonNull DownloadModelTransferLayoutBinding mihaaBindAres, @NonNull FragmentAreaTipBinding mihaaBindCountdown,
            @NonNull VFVideoContentGoodsStoreNewFloatingCardCellLayout bgSecond,
            @NonNull VFVideoContentGoodsStoreNewFloatingCardCellLayout bgThird,
            @NonNull PgcSizeAlignedFlowLayoutLayout frameLayout, @NonNull Guideline guideLine,
            @NonNull RMSquareBtnManagerView ivFirst, @NonNull ImageView ivFirstNationalFlag,
            @NonNull RMSquareBtnManagerView ivSecond, @NonNull ImageView ivSecondNationalFlag,
            @NonNull RMSquareBtnManagerView ivThird, @NonNull ImageView ivThirdNationalFlag,
            @NonNull UserCardBinding mihaaLayoutSelf,
            @NonNull MimeTypeSpecLayout llAresCountdown, @NonNull Group llFirst,
            @NonNull LinearLayout llFirstLabel, @NonNull LinearLayout llFirstName,
            @NonNull XCDeviceUtilLayout llRankTop, @NonNull Group llSecond,
            @NonNull LinearLayout llSecondName, @NonNull Group llThird,
            @NonNull LinearLayout llThirdName, @NonNull SBJson5StreamParserStateObjectGotKey noData,
            @NonNull SBJson5StreamParserStateObjectGotKey noDataTop,
            @NonNull QShopOrderQuerySvrCheckUnpaidRspView recyclerview,
            @NonNull QShopOrderQuerySvrCheckUnpaidRspView rvFirstMedal,
            @NonNull QShopOrderQuerySvrCheckUnpaidRspView rvFirstStar,
            @NonNull QShopOrderQuerySvrCheckUnpaidRspView rvFirstTitle,
            @NonNull QShopOrderQuerySvrCheckUnpaidRspView rvSecondMedal,
            @NonNull QShopOrderQuerySvrCheckUnpaidRspView rvSecondStar,
            @NonNull QShopOrderQuerySvrCheckUnpaidRspView rvSecondTitle,
            @NonNull QShopOrderQuerySvrCheckUnpaidRspView rvThirdMedal,
            @NonNull QShopOrderQuerySvrCheckUnpaidRspView rvThirdStar,
            @NonNull QShopOrderQuerySvrCheckUnpaidRspView rvThirdTitle,
            @NonNull TVSSharePanelManagerDelegateLayout shimmerFirst,
            @NonNull TVSSharePanelManagerDelegateLayout shimmerSecond,
            @NonNull TVSSharePanelManagerDelegateLayout shimmerThird,
            @NonNull PolymerAppSearchV1SearchBannerCardView tvFirstHot, @NonNull TextView tvFirstName,
            @NonNull PolymerAppSearchV1SearchBannerCardView tvSecondHot, @NonNull TextView tvSecondName,
            @NonNull PolymerAppSearchV1SearchBannerCardView tvThirdHot, @NonNull TextView tvThirdName,
            @NonNull OnlineViewBinding viewOnlineFirst, @NonNull OnlineViewBinding viewOnlineSecond,
            @NonNull OnlineViewBinding viewOnlineThird) {
        // The root is stored as the already-cast type, so getRoot needs no cast of its own.
        this.root = rootView;
        this.bgSecond = bgSecond;
        this.bgThird = bgThird;
        this.frameLayout = frameLayout;
        this.ivFirst = ivFirst;
        this.ivFirstNationalFlag = ivFirstNationalFlag;
        this.ivSecond = ivSecond;
        this.ivSecondNationalFlag = ivSecondNationalFlag;
        this.ivThird = ivThird;
        this.ivThirdNationalFlag = ivThirdNationalFlag;
        // The parameter mihaaLayoutSelf, built from id mihaa_layoutSelf, is stored under the
        // different name mihaaMyRank.
        this.mihaaMyRank = mihaaLayoutSelf;
        this.llAresCountdown = llAresCountdown;
        this.llFirst = llFirst;
        this.llRankTop = llRankTop;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.noData = noData;
        this.noDataTop = noDataTop;
        // recyclerview and the nine rv fields after it share one type, so these assignments depend
        // only on parameter names, not on types, to land in the right field.
        this.recyclerview = recyclerview;
        this.rvFirstMedal = rvFirstMedal;
        this.rvFirstStar = rvFirstStar;
        this.rvFirstTitle = rvFirstTitle;
        this.rvSecondMedal = rvSecondMedal;
        this.rvSecondStar = rvSecondStar;
        this.rvSecondTitle = rvSecondTitle;
        this.rvThirdMedal = rvThirdMedal;
        this.rvThirdStar = rvThirdStar;
        this.rvThirdTitle = rvThirdTitle;
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
        this.shimmerThird = shimmerThird;
        this.tvFirstHot = tvFirstHot;
        this.tvFirstName = tvFirstName;
        this.tvSecondHot = tvSecondHot;
        this.tvSecondName = tvSecondName;
        this.tvThirdHot = tvThirdHot;
        this.tvThirdName = tvThirdName;
        // viewOnlineFirst, built from id mihaa_view_online_first, is stored as mihaaFirstState.
        // The Second and Third pairs below follow the same renaming.
        this.mihaaFirstState = viewOnlineFirst;
        this.mihaaSecondState = viewOnlineSecond;
        this.mihaaThirdState = viewOnlineThird;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower DownloadModelTransferLayout return type,
     * which Java allows as a covariant override, so callers get the concrete type without a cast.
     */
    @Override
    @NonNull
    public DownloadModelTransferLayout getRoot() {
        // This returns the same object on every call; nothing here creates a new root after
        // construction.
        return root;
    }

    /**
     * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
     * false.
     */
    @NonNull
    public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false makes LayoutInflater return the layout's own
        // top view rather than parent. bind needs that, because it casts its argument to
        // DownloadModelTransferLayout and searches beneath it. A non-null parent still supplies
        // layout params during inflation.
        View root = inflater.inflate(R.layout.mihaa_rank_fragment_rank, parent, false);
        // Adding the view manually keeps the returned root the layout's own view while still
        // attaching it when asked.
        if (attachToParent) {
            // If parent is null here, this call throws a NullPointerException before any binding
            // happens.
            parent.addView(root);
        }
        // Binding starts from the inflated root, not from parent, so the lookups search only this
        // layout's subtree.
        return bind(root);
    }

    /**
     * Looks up every required id under rootView in a fixed order and builds the binding only if
     * all are found. For example, for a view with id mihaa_flBgSecond, bind calls ViewFinder.find,
     * checks for null and casts to VFVideoContentGoodsStoreNewFloatingCardCellLayout. A null
     * result from ViewFinder.find counts as a missing view. A found view of the wrong class throws
     * ClassCastException instead of reaching the missing-id message.
     */
    @NonNull
    public static RankFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup now in progress. Each step assigns it before searching, so
        // when control leaves the labelled block it names the first id that was not found.
        int id;
        // Labelled block: besides the innermost return, the only ways out are falling past a
        // failed if or a break missingId. Both land on the error code after the block, so a lookup
        // that is added must also set id before it searches.
        missingId: {
            // Included sub-layouts are found as plain Views and then handed to their own binding
            // class; this first one is wrapped by DownloadModelTransferLayoutBinding.bind.
            id = R.id.mihaa_bind_ares;
            View mihaaBindAres = ViewFinder.find(rootView, id);
            if (mihaaBindAres != null) {
                DownloadModelTransferLayoutBinding binding_mihaaBindAres = DownloadModelTransferLayoutBinding.bind(mihaaBindAres);
                id = R.id.mihaa_bind_countdown;
                View mihaaBindCountdown = ViewFinder.find(rootView, id);
                if (mihaaBindCountdown != null) {
                    // The countdown sub-layout gets a FragmentAreaTipBinding. It must be found
                    // before any of the direct views below are searched, since each failed check
                    // ends the whole chain.
                    FragmentAreaTipBinding binding_mihaaBindCountdown = FragmentAreaTipBinding.bind(mihaaBindCountdown);
                    id = R.id.mihaa_flBgSecond;
                    // The cast runs before the null check. A null result casts without error and
                    // then takes the missing-id path, while a wrong class throws here.
                    VFVideoContentGoodsStoreNewFloatingCardCellLayout bgSecond = (VFVideoContentGoodsStoreNewFloatingCardCellLayout) ViewFinder.find(rootView, id);
                    if (bgSecond != null) {
                        id = R.id.mihaa_flBgThird;
                        VFVideoContentGoodsStoreNewFloatingCardCellLayout bgThird = (VFVideoContentGoodsStoreNewFloatingCardCellLayout) ViewFinder.find(rootView, id);
                        if (bgThird != null) {
                            id = R.id.mihaa_frameLayout;
                            PgcSizeAlignedFlowLayoutLayout frameLayout = (PgcSizeAlignedFlowLayoutLayout) ViewFinder.find(rootView, id);
                            if (frameLayout != null) {
                                id = R.id.mihaa_guideLine;
                                // The Guideline under mihaa_guideLine must exist for binding to
                                // succeed, like every other lookup in this chain.
                                Guideline guideLine = (Guideline) ViewFinder.find(rootView, id);
                                if (guideLine != null) {
                                    id = R.id.mihaa_ivFirst;
                                    RMSquareBtnManagerView ivFirst = (RMSquareBtnManagerView) ViewFinder.find(rootView, id);
                                    if (ivFirst != null) {
                                        id = R.id.mihaa_ivFirstNationalFlag;
                                        ImageView ivFirstNationalFlag = (ImageView) ViewFinder.find(rootView, id);
                                        if (ivFirstNationalFlag != null) {
                                            id = R.id.mihaa_ivSecond;
                                            RMSquareBtnManagerView ivSecond = (RMSquareBtnManagerView) ViewFinder.find(rootView, id);
                                            if (ivSecond != null) {
                                                id = R.id.mihaa_ivSecondNationalFlag;
                                                ImageView ivSecondNationalFlag = (ImageView) ViewFinder.find(rootView, id);
                                                if (ivSecondNationalFlag != null) {
                                                    id = R.id.mihaa_ivThird;
                                                    RMSquareBtnManagerView ivThird = (RMSquareBtnManagerView) ViewFinder.find(rootView, id);
                                                    if (ivThird != null) {
                                                        id = R.id.mihaa_ivThirdNationalFlag;
                                                        ImageView ivThirdNationalFlag = (ImageView) ViewFinder.find(rootView, id);
                                                        if (ivThirdNationalFlag != null) {
                                                            id = R.id.mihaa_layoutSelf;
                                                            View mihaaLayoutSelf = ViewFinder.find(rootView, id);
                                                            if (mihaaLayoutSelf != null) {
                                                                // The view found under mihaa_layoutSelf becomes a
                                                                // UserCardBinding before the search moves on, so its
                                                                // subtree is bound in this same pass.
                                                                UserCardBinding binding_mihaaLayoutSelf = UserCardBinding.bind(mihaaLayoutSelf);
                                                                id = R.id.mihaa_ll_ares_countdown;
                                                                MimeTypeSpecLayout llAresCountdown = (MimeTypeSpecLayout) ViewFinder.find(rootView, id);
                                                                if (llAresCountdown != null) {
                                                                    id = R.id.mihaa_llFirst;
                                                                    // Group lookups are cast to the ConstraintLayout
                                                                    // Group class, so a plain view under mihaa_llFirst
                                                                    // would throw ClassCastException.
                                                                    Group llFirst = (Group) ViewFinder.find(rootView, id);
                                                                    if (llFirst != null) {
                                                                        id = R.id.mihaa_ll_first_label;
                                                                        // The LinearLayout lookups under
                                                                        // mihaa_ll_first_label, mihaa_ll_first_name and the
                                                                        // later name ids are required like the rest; a null
                                                                        // result from any of them ends binding with its id
                                                                        // in the message.
                                                                        LinearLayout llFirstLabel = (LinearLayout) ViewFinder.find(rootView, id);
                                                                        if (llFirstLabel != null) {
                                                                            id = R.id.mihaa_ll_first_name;
                                                                            LinearLayout llFirstName = (LinearLayout) ViewFinder.find(rootView, id);
                                                                            if (llFirstName != null) {
                                                                                id = R.id.mihaa_ll_rank_top;
                                                                                XCDeviceUtilLayout llRankTop = (XCDeviceUtilLayout) ViewFinder.find(rootView, id);
                                                                                if (llRankTop != null) {
                                                                                    id = R.id.mihaa_llSecond;
                                                                                    Group llSecond = (Group) ViewFinder.find(rootView, id);
                                                                                    if (llSecond != null) {
                                                                                        id = R.id.mihaa_ll_second_name;
                                                                                        LinearLayout llSecondName = (LinearLayout) ViewFinder.find(rootView, id);
                                                                                        if (llSecondName != null) {
                                                                                            id = R.id.mihaa_llThird;
                                                                                            Group llThird = (Group) ViewFinder.find(rootView, id);
                                                                                            if (llThird != null) {
                                                                                                id = R.id.mihaa_ll_third_name;
                                                                                                LinearLayout llThirdName = (LinearLayout) ViewFinder.find(rootView, id);
                                                                                                if (llThirdName != null) {
                                                                                                    // From here the checks change from nesting to break
                                                                                                    // missingId. The effect is the same, because the
                                                                                                    // break also leaves id set to the id that was just
                                                                                                    // searched.
                                                                                                    id = R.id.mihaa_noData;
                                                                                                    SBJson5StreamParserStateObjectGotKey noData = (SBJson5StreamParserStateObjectGotKey) ViewFinder.find(rootView, id);
                                                                                                    if (noData == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_noDataTop;
                                                                                                    SBJson5StreamParserStateObjectGotKey noDataTop = (SBJson5StreamParserStateObjectGotKey) ViewFinder.find(rootView, id);
                                                                                                    if (noDataTop == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_recyclerview;
                                                                                                    QShopOrderQuerySvrCheckUnpaidRspView recyclerview = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(rootView, id);
                                                                                                    if (recyclerview == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_rvFirstMedal;
                                                                                                    QShopOrderQuerySvrCheckUnpaidRspView rvFirstMedal = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(rootView, id);
                                                                                                    // Example: if the layout lacks mihaa_rvFirstMedal,
                                                                                                    // id still holds R.id.mihaa_rvFirstMedal when this
                                                                                                    // break runs, so the message names that id and not
                                                                                                    // mihaa_recyclerview, which was found just before.
                                                                                                    if (rvFirstMedal == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_rvFirstStar;
                                                                                                    QShopOrderQuerySvrCheckUnpaidRspView rvFirstStar = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(rootView, id);
                                                                                                    if (rvFirstStar == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_rvFirstTitle;
                                                                                                    QShopOrderQuerySvrCheckUnpaidRspView rvFirstTitle = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(rootView, id);
                                                                                                    if (rvFirstTitle == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_rvSecondMedal;
                                                                                                    QShopOrderQuerySvrCheckUnpaidRspView rvSecondMedal = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(rootView, id);
                                                                                                    if (rvSecondMedal == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_rvSecondStar;
                                                                                                    QShopOrderQuerySvrCheckUnpaidRspView rvSecondStar = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(rootView, id);
                                                                                                    if (rvSecondStar == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_rvSecondTitle;
                                                                                                    QShopOrderQuerySvrCheckUnpaidRspView rvSecondTitle = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(rootView, id);
                                                                                                    if (rvSecondTitle == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_rvThirdMedal;
                                                                                                    QShopOrderQuerySvrCheckUnpaidRspView rvThirdMedal = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(rootView, id);
                                                                                                    if (rvThirdMedal == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_rvThirdStar;
                                                                                                    QShopOrderQuerySvrCheckUnpaidRspView rvThirdStar = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(rootView, id);
                                                                                                    if (rvThirdStar == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_rvThirdTitle;
                                                                                                    QShopOrderQuerySvrCheckUnpaidRspView rvThirdTitle = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.find(rootView, id);
                                                                                                    if (rvThirdTitle == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // The three shimmer lookups run in position order,
                                                                                                    // first to third, so when several are missing, the
                                                                                                    // message names the earliest one.
                                                                                                    id = R.id.mihaa_shimmerFirst;
                                                                                                    TVSSharePanelManagerDelegateLayout shimmerFirst = (TVSSharePanelManagerDelegateLayout) ViewFinder.find(rootView, id);
                                                                                                    if (shimmerFirst == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_shimmerSecond;
                                                                                                    TVSSharePanelManagerDelegateLayout shimmerSecond = (TVSSharePanelManagerDelegateLayout) ViewFinder.find(rootView, id);
                                                                                                    if (shimmerSecond == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_shimmerThird;
                                                                                                    TVSSharePanelManagerDelegateLayout shimmerThird = (TVSSharePanelManagerDelegateLayout) ViewFinder.find(rootView, id);
                                                                                                    if (shimmerThird == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // Hot and name lookups alternate by position, so a
                                                                                                    // layout missing both tvFirstName and tvSecondHot
                                                                                                    // reports only tvFirstName.
                                                                                                    id = R.id.mihaa_tvFirstHot;
                                                                                                    PolymerAppSearchV1SearchBannerCardView tvFirstHot = (PolymerAppSearchV1SearchBannerCardView) ViewFinder.find(rootView, id);
                                                                                                    if (tvFirstHot == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_tvFirstName;
                                                                                                    TextView tvFirstName = (TextView) ViewFinder.find(rootView, id);
                                                                                                    if (tvFirstName == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_tvSecondHot;
                                                                                                    PolymerAppSearchV1SearchBannerCardView tvSecondHot = (PolymerAppSearchV1SearchBannerCardView) ViewFinder.find(rootView, id);
                                                                                                    if (tvSecondHot == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_tvSecondName;
                                                                                                    TextView tvSecondName = (TextView) ViewFinder.find(rootView, id);
                                                                                                    if (tvSecondName == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_tvThirdHot;
                                                                                                    PolymerAppSearchV1SearchBannerCardView tvThirdHot = (PolymerAppSearchV1SearchBannerCardView) ViewFinder.find(rootView, id);
                                                                                                    if (tvThirdHot == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    id = R.id.mihaa_tvThirdName;
                                                                                                    TextView tvThirdName = (TextView) ViewFinder.find(rootView, id);
                                                                                                    if (tvThirdName == null) {
                                                                                                        break missingId;
                                                                                                    }

                                                                                                    // The last three lookups go back to nesting. Each
                                                                                                    // online view gets its own OnlineViewBinding
                                                                                                    // instance, bound before the next id is searched.
                                                                                                    id = R.id.mihaa_view_online_first;
                                                                                                    View viewOnlineFirst = ViewFinder.find(rootView, id);
                                                                                                    if (viewOnlineFirst != null) {
                                                                                                        OnlineViewBinding binding_viewOnlineFirst = OnlineViewBinding.bind(viewOnlineFirst);
                                                                                                        id = R.id.mihaa_view_online_second;
                                                                                                        View viewOnlineSecond = ViewFinder.find(rootView, id);
                                                                                                        if (viewOnlineSecond != null) {
                                                                                                            OnlineViewBinding binding_viewOnlineSecond = OnlineViewBinding.bind(viewOnlineSecond);
                                                                                                            id = R.id.mihaa_view_online_third;
                                                                                                            View viewOnlineThird = ViewFinder.find(rootView, id);
                                                                                                            if (viewOnlineThird != null) {
                                                                                                                OnlineViewBinding binding_viewOnlineThird = OnlineViewBinding.bind(viewOnlineThird);
                                                                                                                // Reached only when every lookup above succeeded.
                                                                                                                // rootView is cast here, after all its children were
                                                                                                                // found, so a root of the wrong class fails with
                                                                                                                // ClassCastException at this point rather than
                                                                                                                // earlier.
                                                                                                                return new RankFragmentBinding((DownloadModelTransferLayout) rootView, binding_mihaaBindAres, binding_mihaaBindCountdown, bgSecond, bgThird, frameLayout, guideLine, ivFirst, ivFirstNationalFlag, ivSecond, ivSecondNationalFlag, ivThird, ivThirdNationalFlag, binding_mihaaLayoutSelf, llAresCountdown, llFirst, llFirstLabel, llFirstName, llRankTop, llSecond, llSecondName, llThird, llThirdName, noData, noDataTop, recyclerview, rvFirstMedal, rvFirstStar, rvFirstTitle, rvSecondMedal, rvSecondStar, rvSecondTitle, rvThirdMedal, rvThirdStar, rvThirdTitle, shimmerFirst, shimmerSecond, shimmerThird, tvFirstHot, tvFirstName, tvSecondHot, tvSecondName, tvThirdHot, tvThirdName, binding_viewOnlineFirst, binding_viewOnlineSecond, binding_viewOnlineThird);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName turns the int id into its full name in the package:type/entry
        // form. Resources.NotFoundException is thrown instead if the id does not resolve in these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing mihaa_noDataTop produces a message that ends in
        // id/mihaa_noDataTop after the package name. The thrown type is NullPointerException, even
        // though no null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
