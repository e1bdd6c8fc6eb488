/*
 * Adapter for rows of RoomOnlineUser. createItemViewHolder inflates
 * mihaa_recy_item_room_online_user and, when present, gives the title list and the medal list each
 * a layout manager and a UserTitleAdapter. onBindViewHolder then fills the avatar, nickname, noble
 * badge and background, role icon, VIP tag, flag and both nested lists. Each badge view is set
 * either visible or gone on every bind, so a recycled holder does not keep the previous user's
 * badges. The nested adapters are created once per holder and only refilled on bind.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.frames.recoginition.fitsize.WealthLevelView;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class UserListAdapter extends BaseRecyclerAdapter {
    /**
     * Shared template for rows without a noble level. Rows receive copies made from its constant
     * state and never this instance itself.
     */
    public final GradientDrawable placeholderBackground = new GradientDrawable();

    {
        placeholderBackground.setColor(SnsCapaAlbumExport.getAppContext().getColor(R.color.mihaa_color_412b8b));
        placeholderBackground.setCornerRadius(Dimens2.defaultValue);
    }

    /** Shows the text in place of the list while it is empty. */
    public void setEmptyText(int resId) {
        android.widget.TextView view = new android.widget.TextView(SnsCapaAlbumExport.requireInstance());
        view.setText(resId);
        view.setGravity(android.view.Gravity.CENTER);
        setEmptyView(view);
    }

    /**
     * Always returns false, because computeHidden returns the constant false.
     */
    public static boolean isHidden() {
        return computeHidden();
    }

    /**
     * Gives a nested list its own layout manager and a new UserTitleAdapter. bindUserItem only
     * fills nested lists whose adapter is a UserTitleAdapter.
     */
    private void setupRecycler(RecyclerView rv) {
        RecognizedRecordHistoryCellDelegate.guardFlag = RecognizedRecordHistoryCellDelegate.guardFlag;

        PanDownloadSettingHeaderManager mRvManager = new PanDownloadSettingHeaderManager(rv.getContext(),
                0,
                UserBadgeUtils.isRtlLayout());

        mRvManager.setCanScrollCallback((kotlin.jvm.functions.Function0) new TypeSupplier(13));
        rv.setLayoutManager(mRvManager);
        rv.setAdapter(new UserTitleAdapter());
    }

    static boolean computeHidden() {
        RecognizedRecordHistoryCellDelegate.guardFlag = RecognizedRecordHistoryCellDelegate.guardFlag;
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        RecognizedRecordHistoryCellDelegate.guardFlag = RecognizedRecordHistoryCellDelegate.guardFlag;

        bindUserItem((CellViewHolder) holder, (RoomOnlineUser) item);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.guardFlag = RecognizedRecordHistoryCellDelegate.guardFlag;

        return createUserItemHolder(parent, viewType);
    }

    public void bindUserItem(CellViewHolder holder, RoomOnlineUser user) {
        RecognizedRecordHistoryCellDelegate.guardFlag = RecognizedRecordHistoryCellDelegate.guardFlag;

        RoomOnlineUser item = user;
        if (item == null) {
            return;
        }
        ImageView avatar = (ImageView) holder.getView(R.id.mihaa_user_item_head);
        ImageLoaderProxy.getInstance().displayInImageView(item.getAvatar(), avatar);
        holder.setText(R.id.mihaa_nick, item.getNickname());

        TVSSharePanelManagerDelegateLayout frameLayout = (TVSSharePanelManagerDelegateLayout) holder
                .getView(R.id.mihaa_shimmerViewContainer);

        ShimmerHelper.bind(item.nobleLevel, frameLayout);
        // The background depends on the noble level: level 7 and above share the level-7 drawable,
        // levels 2 to 6 map one to one, and level 1 uses the level-1 drawable. Example: level 9
        // gets mihaa_room_online_user_bg_noble_7.
        if (item.nobleLevel > 0) {
            holder.setVisibility(R.id.mihaa_noble_img, View.VISIBLE);

            ImageLoaderProxy.getInstance().displayInImageView(UserBadgeUtils.getNobleBadgeIcon(item.nobleLevel),
                    ((ImageView) holder.getView(R.id.mihaa_noble_img)));

            ImageLoaderProxy.getInstance()
                    .displayInto(
                            item.nobleLevel >= 7 ? R.drawable.mihaa_room_online_user_bg_noble_7 :
                            item.nobleLevel == 6 ? R.drawable.mihaa_room_online_user_bg_noble_6 :
                            item.nobleLevel == 5 ? R.drawable.mihaa_room_online_user_bg_noble_5 :
                            item.nobleLevel == 4 ? R.drawable.mihaa_room_online_user_bg_noble_4 :
                            item.nobleLevel == 3 ? R.drawable.mihaa_room_online_user_bg_noble_3 :
                            item.nobleLevel == 2 ? R.drawable.mihaa_room_online_user_bg_noble_2 : R.drawable.mihaa_room_online_user_bg_noble_1,
                            holder.itemView);
        } else {
            // Creates a fresh Drawable from the shared constant state, because one Drawable
            // instance keeps a single set of bounds and a single callback and cannot serve several
            // rows. If there is no constant state, the background is set to null.
            Drawable.ConstantState constantState = placeholderBackground.getConstantState();
            holder.itemView.setBackground(constantState != null ? constantState.newDrawable() : null);
            holder.setVisibility(R.id.mihaa_noble_img, View.GONE);
        }

        // Role 500 shows mihaa_houseowner and role 200 shows mihaa_room_admin; any other role
        // hides the icon.
        if (item.getRole() == 500) {
            holder.setVisibility(R.id.mihaa_ivIdentity, View.VISIBLE);
            holder.setImageResource(R.id.mihaa_ivIdentity, R.drawable.mihaa_houseowner);
        } else if (item.getRole() == 200) {
            holder.setVisibility(R.id.mihaa_ivIdentity, View.VISIBLE);
            holder.setImageResource(R.id.mihaa_ivIdentity, R.drawable.mihaa_room_admin);
        } else {
            holder.setVisibility(R.id.mihaa_ivIdentity, View.GONE);
        }

        VipMedalInfo vip = item.vipInfo;
        // The VIP tag is shown only for a user whose role is not 500, who has VIP info, and whose
        // background image UserBadgeUtils.isBlank does not reject. Otherwise the tag is hidden.
        if (item.getRole() != 500 && vip != null && !UserBadgeUtils.isBlank(vip.getBgImage())) {
            holder.setVisibility(R.id.mihaa_tvMemeship, View.VISIBLE);
            holder.setText(R.id.mihaa_tvMemeship, vip.getVipName());
            UserBadgeUtils.bindView(vip.getBgImage(), holder.getView(R.id.mihaa_tvMemeship));
        } else {
            holder.setVisibility(R.id.mihaa_tvMemeship, View.GONE);
        }
        NationalFlagLoader.load(item.countryCode, holder.itemView, R.id.mihaa_nation_flag);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mihaa_rvTitle);

        RecyclerView recyclerMedal = (RecyclerView) holder.getView(R.id.mihaa_recyclerMedal);
        List titleList = new ArrayList<>();
        // Both pretty-id fields must be non-empty. Integer.parseInt throws NumberFormatException
        // for non-numeric level text, and only a positive level adds the chip.
        if (!TextUtils.isEmpty(item.prettyUidLevel)
                && !TextUtils.isEmpty(item.prettyUid)) {
            String prettyUidLevel = item.prettyUidLevel;
            if (Integer.parseInt(prettyUidLevel) > 0) {
                titleList.add(F364673View.Companion.newItem(Integer.parseInt(item.prettyUidLevel), item.prettyUid));
            }
        }
        // Title chips are added in this order: pretty id, hall level, noble level, then wealth
        // level. Each is added only when its level is above 0.
        if (item.hallLevel > 0) {
            titleList.add(new RankLabelItem(4,
                    Integer.valueOf(UserBadgeUtils.getHallIcon(item.hallLevel))));
        }
        if (item.nobleLevel > 0) {
            titleList.add(new RankLabelItem(4,
                    Integer.valueOf(UserBadgeUtils.getNobleImageIcon(item.nobleLevel))));
        }
        int userLevel = item.userLevel;
        if (userLevel > 0) {
            titleList.add(WealthLevelView.companion.createLevelInfo(userLevel));
        }
        // The title list is passed even when it is empty, but only when the nested adapter is a
        // UserTitleAdapter, as installed by createUserItemHolder.
        UserTitleAdapter titleAdapter = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof UserTitleAdapter) {
            titleAdapter = (UserTitleAdapter) adapter;
        }
        if (titleAdapter != null) {
            titleAdapter.setItems(titleList);
        }
        UserTitleAdapter mageAdapter = null;
        List<RankLabelItem> mList = new ArrayList<>();
        // Each medal becomes one RankLabelItem, in list order. A null or empty medal list yields
        // an empty list.
        if (item.medals != null && !item.medals.isEmpty()) {
            int size = item.medals.size();
            for (int i = 0; i < size; i++) {
                mList.add(new RankLabelItem(2,
                        item.medals.get(i)));
            }
        }
        RecyclerView.Adapter mageRvAdapter = recyclerMedal.getAdapter();
        if (mageRvAdapter instanceof UserTitleAdapter) {
            mageAdapter = (UserTitleAdapter) mageRvAdapter;
        }
        if (mageAdapter != null) {
            mageAdapter.setItems(mList);
        }
    }

    public CellViewHolder createUserItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.guardFlag = RecognizedRecordHistoryCellDelegate.guardFlag;

        CellViewHolder holder = CallbackDispatcher.createWrapper(parent, "parent", parent,
                R.layout.mihaa_recy_item_room_online_user);
        // The nested lists are set up here, once per holder, and not in bind, so rebinding a
        // recycled holder only swaps their items.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mihaa_rvTitle);
        if (recyclerView != null) {
            setupRecycler(recyclerView);
        }
        RecyclerView recyclerMedal = (RecyclerView) holder.getView(R.id.mihaa_recyclerMedal);
        if (recyclerMedal != null) {
            setupRecycler(recyclerMedal);
        }
        return holder;
    }
}
