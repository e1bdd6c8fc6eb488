/*
 * Binds ranked users into list rows, and each row carries two nested RecyclerViews backed by
 * UserTitleAdapter: one for badge labels and one for medals. onCreateViewHolder builds a row and
 * attaches both nested adapters. bindItem then reads the RankItem at the position and pushes new
 * label and medal lists into those same adapters, so it depends on the holder coming from
 * onCreateViewHolder. The row also shows rank, name, avatar, noble shimmer, hot value, country
 * flag and an identity icon. Taps on a boss-icon label go to the optional ItemClickListener, and
 * taps on the avatar open that user's profile.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.AssetReverseProtocolView;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.recoginition.fitsize.WealthLevelView;
import subarea.filepath.frames.recoginition.fitsize.TitleTagView;
import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RankAdapter3 extends BaseSelectableAdapter<RankItem> {
    /**
     * Read at tap time inside the label click handler, so a listener set after rows exist still
     * takes effect. While it is null, boss-label taps do nothing.
     */
    public ItemClickListener listener;
    public transient char scratchChar;
    public transient long scratchLong;

    public RankAdapter3(int i) {}

    private static Boolean falseFlag(){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }


    public static Boolean currentFlag(){

        return constantFalse();
    }


    public static Boolean currentFlagAlt(){

        return falseFlag();
    }


    /**
     * Static accessor for the inherited context, used by the avatar click handler in bindItem; it
     * throws NullPointerException when adapter is null.
     */
    public static Context contextOf(RankAdapter3 adapter){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return adapter.context;
    }


    private static Boolean constantFalse(){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    public interface ItemClickListener {
        void onItemClick(View view);
    }

    public void setListener(ItemClickListener itemClickListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Turns off clipping on the parent so the row's children may draw outside their own
        // bounds.
        viewGroup.setClipChildren(false);
        CellViewHolder cellViewHolder = new CellViewHolder(viewGroup, R.layout.mihaa_rank_item_rank_in_user);
        final RecyclerView recyclerView = (RecyclerView) cellViewHolder.findView(R.id.mihaa_recyclerViewLV);
        // UserBadgeUtils.isRtlLayout() is read once, when the holder is created; rebinding a
        // recycled holder does not read it again.
        PanDownloadSettingHeaderManager wrapContentLinearLayoutManager = new PanDownloadSettingHeaderManager(viewGroup.getContext(), 0, UserBadgeUtils.isRtlLayout());
        wrapContentLinearLayoutManager.setCanScrollCallback((kotlin.jvm.functions.Function0) new LazyScopeLambda(11));
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        final UserTitleAdapter userTitleAdapter = new UserTitleAdapter();
        // Only the labels list gets a click handler; the medals list set up below has none, so
        // medal taps are not reported.
        userTitleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            public transient float scratchFloat;
            public transient char scratchChar;
            public transient long scratchLong;

            public void adjust(float x, float y) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Looks up the tapped entry in the adapter's current items, which are whatever the
                // last bindItem set, and the cast needs that entry to be a RankLabelItem. Example:
                // a label whose iconRes is the boss drawable, with a listener set, calls
                // listener.onItemClick(view); any other icon, or a null listener, is ignored.
                if (((RankLabelItem) userTitleAdapter.getItems().get(i)).iconRes == R.drawable.mihaa_ic_user_boss && RankAdapter3.this.listener != null) {
                    RankAdapter3.this.listener.onItemClick(view);
                }
            }

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void track(long time) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
        recyclerView.setAdapter(userTitleAdapter);
        final RecyclerView recyclerView2 = (RecyclerView) cellViewHolder.findView(R.id.mihaa_recycler_medal);
        PanDownloadSettingHeaderManager wrapContentLinearLayoutManager2 = new PanDownloadSettingHeaderManager(viewGroup.getContext(), 0, UserBadgeUtils.isRtlLayout());
        wrapContentLinearLayoutManager2.setCanScrollCallback((kotlin.jvm.functions.Function0) new LazyScopeLambda(12));
        recyclerView2.setLayoutManager(wrapContentLinearLayoutManager2);
        recyclerView2.setAdapter(new UserTitleAdapter());
        // The holder is returned with both nested adapters in place, and bindItem later casts them
        // back to UserTitleAdapter by view id.
        return cellViewHolder;
    }


    public long getSortKey(){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }


    public int rankOf(long key){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CellViewHolder cellViewHolder = (CellViewHolder) viewHolder;
        // Final so the avatar click handler below opens the profile of the item bound in this
        // call.
        final RankItem item = getItem(i);
        // Made visible on every bind, so a reused holder shows the rank whatever its earlier
        // state.
        cellViewHolder.findView(R.id.mihaa_tvRanking).setVisibility(View.VISIBLE);
        cellViewHolder.setText(R.id.mihaa_tvRanking, UserBadgeUtils.formatCappedCount(item.getRank()));
        cellViewHolder.setTextColorRes(R.id.mihaa_tvUserName, R.color.mihaa_pure_white);
        cellViewHolder.setText(R.id.mihaa_tvUserName, item.getUserName());
        TVSSharePanelManagerDelegateLayout shimmerViewContainer = (TVSSharePanelManagerDelegateLayout) cellViewHolder.findView(R.id.mihaa_shimmerViewContainer);
        ShimmerHelper.bind(item.getNobleLevel(), shimmerViewContainer);
        AssetReverseProtocolView assetReverseProtocolView = (AssetReverseProtocolView) cellViewHolder.findView(R.id.mihaa_ivAvater);
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour
        // format it accepts.
        assetReverseProtocolView.setBorderColor(Color.parseColor(StringDecoder.decode("TDQha1ZXTg===")));
        ImageLoaderProxy.getInstance().displayInImageView(item.getAvatarUrl(), assetReverseProtocolView);
        // New lists on every bind, so labels and medals from the row's previous item are replaced
        // rather than appended to.
        List labels = new ArrayList();
        List medalLabels = new ArrayList();
        // The level label needs a non-empty code and name and a positive toIntSafe value, and only
        // then is levelCode passed to Integer.parseInt. Example: code "7" with a name adds a
        // label, while "0" or an empty code adds none.
        if (!TextUtils.isEmpty(item.levelCode) && !TextUtils.isEmpty(item.levelName) && UserBadgeUtils.toIntSafe(item.levelCode) > 0) {
            labels.add(TitleTagView.Companion.createItem(Integer.parseInt(item.levelCode), item.levelName));
        }
        // Labels are added in a fixed order: level, noble, hall, then wealth. Example: no level,
        // noble 3, hall 0 and wealth level 5 give [noble icon, wealth info].
        if (item.getNobleLevel() > 0) {
            labels.add(new RankLabelItem(4, Integer.valueOf(UserBadgeUtils.getNobleImageIcon(item.getNobleLevel()))));
        }
        if (item.getHallLevel() > 0) {
            labels.add(new RankLabelItem(4, Integer.valueOf(UserBadgeUtils.getHallIcon(item.getHallLevel()))));
        }
        int level = item.arithmeticLevel;
        if (level > 0) {
            labels.add(WealthLevelView.getLevelInfo(level));
        }
        // A null medals list leaves medalLabels empty, and handing that empty list to the nested
        // adapter clears medals from the previous item. Each medal string becomes a RankLabelItem
        // of kind 2.
        List<String> medals = item.getMedals();
        if (medals != null) {
            for (int index = 0; index < medals.size(); index++) {
                medalLabels.add(new RankLabelItem(2, medals.get(index)));
            }
        }
        ((UserTitleAdapter) ((RecyclerView) cellViewHolder.findView(R.id.mihaa_recyclerViewLV)).getAdapter()).setItems(labels);
        ((UserTitleAdapter) ((RecyclerView) cellViewHolder.findView(R.id.mihaa_recycler_medal)).getAdapter()).setItems(medalLabels);
        cellViewHolder.setText(R.id.mihaa_tvHot, MedalNumberFormatter.formatCompact(item.getHotValue()));
        cellViewHolder.setOnClickListener(R.id.mihaa_ivAvater, new View.OnClickListener() {
            public transient int scratchInt;
            public transient float scratchFloat;

            public int offsetOf(int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void adjust(float x, float y) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                AudioKit6AKDripActivity.openProfile(RankAdapter3.contextOf(RankAdapter3.this), item.getUserId());
            }
        });
        NationalFlagLoader.load(item.countryCode, cellViewHolder.rootView, R.id.mihaa_nation_flag);
        int identity = item.identityType;
        // Identity 500 shows the house-owner icon and 200 the room-admin icon. Any other value,
        // for example 0, hides the view with GONE, so a reused holder drops an icon left from an
        // earlier item.
        if (identity == 500) {
            cellViewHolder.setVisibility(R.id.mihaa_ivIdentity, View.VISIBLE);
            cellViewHolder.setImageResource(R.id.mihaa_ivIdentity, R.drawable.mihaa_houseowner);
        } else if (identity == 200) {
            cellViewHolder.setVisibility(R.id.mihaa_ivIdentity, View.VISIBLE);
            cellViewHolder.setImageResource(R.id.mihaa_ivIdentity, R.drawable.mihaa_room_admin);
        } else {
            cellViewHolder.setVisibility(R.id.mihaa_ivIdentity, View.GONE);
        }
    }
}
