/*
 * Shows a room ranking page made of a top-three podium, a paged list of further rooms, a pinned
 * row for the viewer's own room and a region/countdown control. Companion.newInstance stores a
 * rank type in the arguments, and createRankPresenter reads it back and passes it to
 * RankPresenter; onViewCreated later passes the stored value to the RegionPickerPresenter. Data
 * arrives through showRankList for the podium and onRankListLoaded for list pages, the own row and
 * the countdown value. Both write into the binding inflated in onCreateView, so they must run
 * after it. Each avatar carries its RoomRankInfo as a view tag under R.id.mihaa_my, and
 * reportRoomClick reads that tag back when a podium avatar or the own-room avatar is tapped.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;

/**
 * 房间排行榜
 */
public final class RankRoomFragment extends BaseMvpFragment implements RankRoomView, LoadMoreListener, RankPageListener {

    /**
     * Set in onCreateView. Every method that reads it first runs the uninitialized-property check,
     * so calls made before inflation throw instead of touching views.
     */
    public FragmentRankRoomBinding binding;
    /**
     * Built in onViewCreated and set to null in onDestroy. getPageCount and getPageTitle have
     * fallbacks for the null case, and onRankListLoaded skips the countdown when it is null.
     */
    public RegionPickerPresenter countdown; //倒计时区域
    /**
     * The list adapter is created on the first getPresenter call and then reused for the
     * fragment's lifetime. The main list, the load-more hook and the visibility reset all work on
     * this one instance.
     */
    public final Lazy<RoomRankAdapter> presenterLazy = LazyKt.lazy(RankRoomFragment::newPresenter);
    /**
     * Holds 0 until createRankPresenter reads the argument. onViewCreated passes whatever value it
     * holds at that moment to RegionPickerPresenter.
     */
    public int rankType = 0;
    /**
     * Bundle key used by newInstance to store the rank type and by createRankPresenter to read it.
     */
    public static final String ARG_KEY = StringDecoder.decode("HxMVTwMwAxdeBg===");
    /**
     * Serves as the image slot name in each podium animation and as that animation's click key.
     * The avatar callbacks in onViewCreated compare incoming messages with it to detect a tap.
     */
    public static final String ITEM_KEY = StringDecoder.decode("BBce=");
    public static final int FIRST_RANK = 1;
    public static final int SECOND_RANK = 2;
    /**
     * Static holder that exposes the accessors and the factory to callers.
     */
    public static final Companion companion = new Companion(null);


    /**
     * Forwards each getter to the matching static read method, so both paths return the same
     * constants.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor and ignores the marker; the companion field passes
         * null for it.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getArgKey() {
            return readArgKey();
        }

        public final String getItemKey() {
            return readItemKey();
        }

        public final int getDefaultRank() {
            return readDefaultRank();
        }

        public final int getSecondRank() {
            return readSecondRank();
        }

        public final int getFirstRank() {
            return readFirstRank();
        }

        /**
         * Stores the given rank type under ARG_KEY. For example, newInstance(2) yields arguments
         * holding 2, which createRankPresenter later reads as rankType 2 and passes to
         * RankPresenter.
         */
        public final RankRoomFragment newInstance(int i) {
            Bundle bundle = new Bundle();
            RankRoomFragment rankRoomFragment = new RankRoomFragment();
            bundle.putInt(getArgKey(), i);
            rankRoomFragment.setArguments(bundle);
            return rankRoomFragment;
        }

    }

    public static final String readArgKey() {
        return ARG_KEY;
    }

    public static final String readItemKey() {
        return ITEM_KEY;
    }

    /**
     * Returns 0, the same fallback createRankPresenter uses when no arguments or no stored value
     * are present.
     */
    public static final int readDefaultRank() {
        return 0;
    }

    public static final int readSecondRank() {
        return SECOND_RANK;
    }

    public static final int readFirstRank() {
        return FIRST_RANK;
    }

    //刷新数据
    @Override
    public void onRankListLoaded(int page, List<? extends RoomRankInfo> rankInfos, List<? extends RoomRankInfo> mySelfRoom, int countdown) {
        // A null page is ignored entirely, so the list, the own-room row and the countdown all
        // keep their previous state.
        if (rankInfos == null) {
            return;
        }
        //绑定数据时出现的异常直接忽略
        try {
            // Leaving early when inactive keeps the views as they were. Any exception thrown while
            // binding is swallowed by the surrounding catch, which can leave the views partly
            // updated.
            if (!isActive()) {
                return;
            }
            FragmentRankRoomBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                binding = null;
            }
            // Page 0 starts a fresh list: old items are dropped, and the empty state is chosen
            // from this page alone. Later pages only append. For example, page 0 with no entries
            // shows the no-data icon, while page 2 with no entries leaves the list and the empty
            // state as they were.
            if (page == 0) {
                getPresenter().clearItems();
                if (rankInfos.isEmpty()) {
                    binding.emptyState.showIconAndText(R.drawable.mihaa_load_no_data, R.string.mihaa_no_ranking_data_room);
                } else {
                    binding.emptyState.hide();
                }
            }
            // Passes true when the page has entries and false when it is empty, then appends the
            // entries in the order received.
            getPresenter().setLoading(!rankInfos.isEmpty());
            getPresenter().addItems((Collection<RoomRankInfo>) rankInfos);
            // Clears the own avatar's tag before deciding on the own row. If no own room arrives,
            // a tap on that avatar then finds no RoomRankInfo and reportRoomClick does nothing.
            binding.selfItem.avatar.setTag(R.id.mihaa_my, null);
            ItemRoomBinding selfItem = binding.selfItem;
            // The own row is hidden for a null or empty list. Otherwise only the first element is
            // shown and any further elements are ignored.
            if (mySelfRoom == null || mySelfRoom.isEmpty()) {
                MimeTypeSpecLayout root = selfItem.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewVisibility.hide(root);
            } else {
                RoomRankInfo rankInfo = mySelfRoom.get(0);
                ViewVisibility.show(selfItem.getRoot());
                selfItem.avatar.setTag(R.id.mihaa_my, rankInfo);
                ImageLoaderProxy.getInstance().displayInImageView(rankInfo.picUrl, selfItem.avatar);
                selfItem.roomNameText.setText(rankInfo.roomName);
                selfItem.userNameText.setText(rankInfo.userName);
                // The amount goes through the compact formatter and the rank through the
                // capped-count formatter before display.
                selfItem.hotView.setText(MedalNumberFormatter.formatCompact(rankInfo.amount));
                selfItem.rankingText.setText(UserBadgeUtils.formatCappedCount(rankInfo.rank));
                RoomRankInfo.RankLevelInfo levelInfo = rankInfo.level;
                // The level icon is shown and loaded only when level info exists and its icon URL
                // is not blank; otherwise it is hidden so an old icon cannot remain.
                if (levelInfo == null || UserBadgeUtils.isBlank(levelInfo.iconUrl)) {
                    ImageView mihaaIvRoomLevel = selfItem.roomLevelIcon;
                    Intrinsics.checkNotNullExpressionValue(mihaaIvRoomLevel, "mihaaIvRoomLevel");
                    ViewVisibility.hide(mihaaIvRoomLevel);
                } else {
                    ImageView mihaaIvRoomLevel = selfItem.roomLevelIcon;
                    Intrinsics.checkNotNullExpressionValue(mihaaIvRoomLevel, "mihaaIvRoomLevel");
                    ViewVisibility.show(mihaaIvRoomLevel);
                    ImageLoaderProxy.getInstance().displayInImageView(rankInfo.level.iconUrl, selfItem.roomLevelIcon);
                }
                int hallLevel = rankInfo.hallLevel;
                // Only a positive hall level shows an icon, chosen by UserBadgeUtils.getHallIcon.
                // A level of 0 or below hides the icon.
                if (hallLevel > 0) {
                    ViewVisibility.show(selfItem.hallLevelIcon);
                    selfItem.hallLevelIcon.setImageResource(UserBadgeUtils.getHallIcon(hallLevel));
                } else {
                    ViewVisibility.hide(selfItem.hallLevelIcon);
                }
                selfItem.avatar.setTag(R.id.mihaa_my, rankInfo);
                // requireView throws when the fragment has no view, so the flag is loaded only
                // when getView returns one.
                if (getView() != null) {
                    String nationalFlag = rankInfo.nationalFlag;
                    View requireView = requireView();
                    Intrinsics.checkNotNullExpressionValue(requireView, "requireView(...)");
                    NationalFlagLoader.loadFlag(nationalFlag, requireView, R.id.mihaa_iv_national_flag);
                }
                // Labels are built with the noble badge first (type 4) when nobleLevel is above 0,
                // then one type-2 entry per tag in list order. For example, nobleLevel 3 with tags
                // [a, b] gives three items: the noble badge, then a, then b.
                List<RankLabelItem> labelList = new ArrayList<>();
                if (rankInfo.nobleLevel > 0) {
                    labelList.add(new RankLabelItem(4, UserBadgeUtils.getNobleImageIcon(rankInfo.nobleLevel)));
                }
                List<String> tags = rankInfo.tags;
                if (tags != null) {
                    for (String str : tags) {
                        labelList.add(new RankLabelItem(2, str));
                    }
                }
                // Labels are pushed only when the recycler holds the UserTitleAdapter that
                // setupRecycler installs in onViewCreated; any other adapter is left untouched.
                RecyclerView.Adapter<?> adapter = selfItem.titleList.getAdapter();
                UserTitleAdapter userTitleAdapter = (UserTitleAdapter) (!(adapter instanceof UserTitleAdapter) ? null : adapter);
                if (userTitleAdapter != null) {
                    userTitleAdapter.setItems(labelList);
                }
            }
            // The countdown restarts with the value delivered alongside each loaded page,
            // including later pages.
            RegionPickerPresenter regionPickerPresenter = this.countdown;
            if (regionPickerPresenter != null && regionPickerPresenter != null) {
                regionPickerPresenter.startCountdown(countdown);
            }
        } catch (Exception e) {
            //忽略
        }
    }

    /**
     * Returns the lazily created list adapter held in presenterLazy.
     */
    private final RoomRankAdapter getPresenter() {
        return this.presenterLazy.getValue();
    }

    private static final RoomRankAdapter newPresenter() {
        return new RoomRankAdapter();
    }

    /**
     * Takes the page count from the region picker's maximum-days value. It returns 0 before
     * onViewCreated builds the picker and after onDestroy clears it.
     */
    @Override
    public int getPageCount() {
        RegionPickerPresenter regionPickerPresenter = this.countdown;
        if (regionPickerPresenter != null) {
            return regionPickerPresenter.getMaxDaysValue();
        }
        return 0;
    }

    @Override
    public void onPageScrolled(int i, int i2) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    /**
     * Casts the base class's presenter field to LoadingPresenter and sets its loading flag.
     * Nothing happens while that field is null.
     */
    @Override
    public void showLoading() {
        LoadingPresenter loadingPresenter = (LoadingPresenter) this.presenter;
        if (loadingPresenter != null) {
            loadingPresenter.setLoading(true);
        }
    }

    /**
     * Builds the presenter through createRankPresenter, which also fills rankType from the
     * arguments.
     */
    @Override
    public BaseViewModel createPresenter() {
        return (BaseViewModel) createRankPresenter();
    }

    /**
     * Only when both flags are true is the list cleared and the presenter's loading flag turned
     * off. Any other combination leaves everything as it is.
     */
    @Override
    public void onVisibilityChanged(boolean z, boolean z2) {
        if (z && z2) {
            getPresenter().clearItems();
            LoadingPresenter loadingPresenter = (LoadingPresenter) this.presenter;
            if (loadingPresenter != null) {
                loadingPresenter.setLoading(false);
            }
        }
    }

    /**
     * Without a region picker the title is a fixed decoded string. With one, it is the selected
     * region name, or an empty string when that name is null.
     */
    @Override
    public String getPageTitle() {
        RegionPickerPresenter regionPickerPresenter = this.countdown;
        String title;
        if (regionPickerPresenter == null) {
            title = StringDecoder.decode("CB4ITA8D=");
        } else {
            title = regionPickerPresenter.getSelectedRegionName();
            if (title != null) {
                return title;
            }
            title = "";
        }
        return title;
    }

    /**
     * Returns all three podium slots to a blank, hidden state by starting an empty animation,
     * clearing the texts and hiding the group. showRankList calls this first, so a slot missing
     * from the new list cannot show the previous occupant.
     */
    private final void resetViews() {
        FragmentRankRoomBinding fragmentRankRoomBinding = binding;
        if (fragmentRankRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentRankRoomBinding = null;
        }
        fragmentRankRoomBinding.firstAvatar.startAnimation("", null);
        fragmentRankRoomBinding.firstNameText.setText("");
        fragmentRankRoomBinding.firstSubtitleText.setText("");
        fragmentRankRoomBinding.firstAmountText.setText("");
        Group firstGroup = fragmentRankRoomBinding.firstGroup;
        Intrinsics.checkNotNullExpressionValue(firstGroup, "mihaaLlFirst");
        ViewVisibility.hide(firstGroup);
        fragmentRankRoomBinding.secondAvatar.startAnimation("", null);
        fragmentRankRoomBinding.secondNameText.setText("");
        fragmentRankRoomBinding.secondSubtitleText.setText("");
        fragmentRankRoomBinding.secondAmountText.setText("");
        Group secondGroup = fragmentRankRoomBinding.secondGroup;
        Intrinsics.checkNotNullExpressionValue(secondGroup, "mihaaLlSecond");
        ViewVisibility.hide(secondGroup);
        fragmentRankRoomBinding.thirdAvatar.startAnimation("", null);
        fragmentRankRoomBinding.thirdNameText.setText("");
        fragmentRankRoomBinding.thirdSubtitleText.setText("");
        fragmentRankRoomBinding.thirdAmountText.setText("");
        Group thirdGroup = fragmentRankRoomBinding.thirdGroup;
        Intrinsics.checkNotNullExpressionValue(thirdGroup, "mihaaLlThird");
        ViewVisibility.hide(thirdGroup);
    }

    //前三排行榜
    @Override
    public void showRankList(List<? extends RoomRankInfo> list) {
        // The list must not be null. An empty list is handled below and a null one is rejected
        // here.
        Intrinsics.checkNotNullParameter(list, "infos");
        // Leaving early when inactive leaves the podium exactly as the last call drew it.
        if (!isActive()) {
            return;
        }
        FragmentRankRoomBinding fragmentRankRoomBinding = binding;
        if (fragmentRankRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentRankRoomBinding = null;
        }
        // Resetting before filling means only ranks present in this call end up visible. For
        // example, if the previous list held ranks 1 to 3 and the new one holds ranks 1 and 2, the
        // third group stays hidden.
        resetViews();
        // An empty list hides the whole podium and shows the top empty state. A non-empty list
        // shows the podium and hides that state, even when no entry has rank 1, 2 or 3.
        if (list.isEmpty()) {
            XCDeviceUtilLayout topRankLayout = fragmentRankRoomBinding.topRankLayout;
            Intrinsics.checkNotNullExpressionValue(topRankLayout, "mihaaLlRankTop");
            ViewVisibility.hide(topRankLayout);
            fragmentRankRoomBinding.topEmptyState.showIconAndText(R.drawable.mihaa_load_no_data, R.string.mihaa_no_ranking_data_room);
        } else {
            XCDeviceUtilLayout topRankLayout = fragmentRankRoomBinding.topRankLayout;
            Intrinsics.checkNotNullExpressionValue(topRankLayout, "mihaaLlRankTop");
            ViewVisibility.show(topRankLayout);
            fragmentRankRoomBinding.topEmptyState.hide();
        }
        // Reset for each entry. It holds the recycler of the slot that entry filled, or null when
        // the entry fills no slot.
        RecyclerView recyclerView = null;
        // Each entry is placed by its rank field, not by its position in the list. Ranks outside 1
        // to 3 fill no slot, and a later entry with the same rank overwrites the earlier one in
        // that slot.
        for (RoomRankInfo roomRankInfo : list) {
            String itemKey = ITEM_KEY;
            recyclerView = null;
            //判断是否为第1、2、3名
            switch (roomRankInfo.rank) {
                case 1:
                    Group firstGroup = fragmentRankRoomBinding.firstGroup;
                    Intrinsics.checkNotNullExpressionValue(firstGroup, "mihaaLlFirst");
                    ViewVisibility.show(firstGroup);
                    fragmentRankRoomBinding.firstAvatar.setTag(R.id.mihaa_my, roomRankInfo);
                    // Both the image map and the click keys are attached right after construction,
                    // and the map is filled in the branch below.
                    AnimationPlayer.PlayDynamicInfo firstPlayInfo = new AnimationPlayer.PlayDynamicInfo(null, null, null, null, 15, null);
                    Map<String, AnimationPlayer.ImageInfo> firstImages = new HashMap<>();
                    List<String> firstClickKeys = new ArrayList<>();
                    firstClickKeys.add(itemKey);
                    firstPlayInfo.setClickKeys(firstClickKeys);
                    firstPlayInfo.setImages(firstImages);
                    // When the entry has no user, or the exporter flag is on, the room-level
                    // picture, user name and room name are shown. Otherwise the user's avatar,
                    // nickname and subtitle are used. Either way the image is registered under
                    // ITEM_KEY at 140 by 140.
                    if (roomRankInfo.user == null || SnsCapaAlbumExport.exporter.isEnabled()) {
                        String firstPicUrl = roomRankInfo.picUrl;
                        Intrinsics.checkNotNullExpressionValue(firstPicUrl, "pic_url");
                        firstImages.put(itemKey, new AnimationPlayer.ImageInfo(firstPicUrl, 140, 140));
                        fragmentRankRoomBinding.firstNameText.setText(roomRankInfo.userName);
                        fragmentRankRoomBinding.firstSubtitleText.setText(roomRankInfo.roomName);
                    } else {
                        String firstAvatarUrl = roomRankInfo.user.getAvatarUrl();
                        Intrinsics.checkNotNullExpressionValue(firstAvatarUrl, "getAvatar(...)");
                        firstImages.put(itemKey, new AnimationPlayer.ImageInfo(firstAvatarUrl, 140, 140));
                        String firstNickname = roomRankInfo.user.getNickname();
                        fragmentRankRoomBinding.firstNameText.setText(firstNickname);
                        String firstSubtitle = roomRankInfo.user.getSubtitle();
                        fragmentRankRoomBinding.firstSubtitleText.setText(firstSubtitle);
                    }
                    fragmentRankRoomBinding.firstAmountText.setText(MedalNumberFormatter.formatCompact(roomRankInfo.amount));
                    // Starts the slot's animation with the info built above. Its ITEM_KEY click
                    // key is what the callback installed in onViewCreated matches on a tap.
                    fragmentRankRoomBinding.firstAvatar.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMVwMBgg5Aw4cDHFfQQQYSQI=="), firstPlayInfo);
                    RoomRankInfo.RankLevelInfo firstLevelInfo = roomRankInfo.level;
                    ImageView mihaaIvFirstLevel = fragmentRankRoomBinding.firstLevelIcon;
                    // Same rule as the own row: show and load the level icon only when level info
                    // exists and its URL is not blank.
                    if (firstLevelInfo == null || UserBadgeUtils.isBlank(firstLevelInfo.iconUrl)) {
                        Intrinsics.checkNotNullExpressionValue(mihaaIvFirstLevel, "mihaaIvFirstLevel");
                        ViewVisibility.hide(mihaaIvFirstLevel);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(mihaaIvFirstLevel, "mihaaIvFirstLevel");
                        ViewVisibility.show(mihaaIvFirstLevel);
                        ImageLoaderProxy.getInstance().displayInImageView(roomRankInfo.level.iconUrl, mihaaIvFirstLevel);
                    }
                    ImageView mihaaIvFirstHall = fragmentRankRoomBinding.firstHallIcon;
                    Intrinsics.checkNotNullExpressionValue(mihaaIvFirstHall, "mihaaIvFirstHall");
                    // Visibility and image both follow the hall level: visible and set only when
                    // the level is positive.
                    ViewVisibility.setVisible(mihaaIvFirstHall, roomRankInfo.hallLevel > 0);
                    int firstHallLevel = roomRankInfo.hallLevel;
                    if (firstHallLevel > 0) {
                        fragmentRankRoomBinding.firstHallIcon.setImageResource(UserBadgeUtils.getHallIcon(firstHallLevel));
                    }
                    String firstNationalFlag = roomRankInfo.nationalFlag;
                    View firstRootView = requireView();
                    Intrinsics.checkNotNullExpressionValue(firstRootView, "requireView(...)");
                    NationalFlagLoader.loadFlag(firstNationalFlag, firstRootView, R.id.mihaa_iv_first_national_flag);
                    // Remembers this slot's recycler so the label step after the switch fills the
                    // matching slot.
                    recyclerView = fragmentRankRoomBinding.firstRecycler;
                    break;
                case 2:
                    Group secondGroup = fragmentRankRoomBinding.secondGroup;
                    Intrinsics.checkNotNullExpressionValue(secondGroup, "mihaaLlSecond");
                    ViewVisibility.show(secondGroup);
                    // Unlike the first slot, the second and third slots also load their own
                    // background drawable each time they are filled.
                    ImageLoaderProxy.getInstance().displayInto(R.drawable.mihaa_room_rank_info_bg_top2, fragmentRankRoomBinding.secondBg);
                    fragmentRankRoomBinding.secondAvatar.setTag(R.id.mihaa_my, roomRankInfo);
                    AnimationPlayer.PlayDynamicInfo secondPlayInfo = new AnimationPlayer.PlayDynamicInfo(null, null, null, null, 15, null);
                    Map<String, AnimationPlayer.ImageInfo> secondImages = new HashMap<>();
                    secondPlayInfo.setImages(secondImages);
                    List<String> secondClickKeys = new ArrayList<>();
                    secondClickKeys.add(itemKey);
                    secondPlayInfo.setClickKeys(secondClickKeys);
                    if (roomRankInfo.user == null || SnsCapaAlbumExport.exporter.isEnabled()) {
                        String secondPicUrl = roomRankInfo.picUrl;
                        Intrinsics.checkNotNullExpressionValue(secondPicUrl, "pic_url");
                        secondImages.put(itemKey, new AnimationPlayer.ImageInfo(secondPicUrl, 140, 140));
                        fragmentRankRoomBinding.secondNameText.setText(roomRankInfo.userName);
                        fragmentRankRoomBinding.secondSubtitleText.setText(roomRankInfo.roomName);
                    } else {
                        String secondAvatarUrl = roomRankInfo.user.getAvatarUrl();
                        Intrinsics.checkNotNullExpressionValue(secondAvatarUrl, "getAvatar(...)");
                        secondImages.put(itemKey, new AnimationPlayer.ImageInfo(secondAvatarUrl, 140, 140));
                        String secondNickname = roomRankInfo.user.getNickname();
                        fragmentRankRoomBinding.secondNameText.setText(secondNickname);
                        String secondSubtitle = roomRankInfo.user.getSubtitle();
                        fragmentRankRoomBinding.secondSubtitleText.setText(secondSubtitle);
                    }
                    fragmentRankRoomBinding.secondAmountText.setText(MedalNumberFormatter.formatCompact(roomRankInfo.amount));
                    fragmentRankRoomBinding.secondAvatar.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMVwMBgg5Aw4cDHFcQQQYSQI=="), secondPlayInfo);
                    RoomRankInfo.RankLevelInfo secondLevelInfo = roomRankInfo.level;
                    ImageView mihaaIvSecondLevel = fragmentRankRoomBinding.secondLevelIcon;
                    if (secondLevelInfo == null || UserBadgeUtils.isBlank(secondLevelInfo.iconUrl)) {
                        Intrinsics.checkNotNullExpressionValue(mihaaIvSecondLevel, "mihaaIvSecondLevel");
                        ViewVisibility.hide(mihaaIvSecondLevel);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(mihaaIvSecondLevel, "mihaaIvSecondLevel");
                        ViewVisibility.show(mihaaIvSecondLevel);
                        ImageLoaderProxy.getInstance().displayInImageView(roomRankInfo.level.iconUrl, mihaaIvSecondLevel);
                    }
                    ImageView mihaaIvSecondHall = fragmentRankRoomBinding.secondHallIcon;
                    Intrinsics.checkNotNullExpressionValue(mihaaIvSecondHall, "mihaaIvSecondHall");
                    ViewVisibility.setVisible(mihaaIvSecondHall, roomRankInfo.hallLevel > 0);
                    int secondHallLevel = roomRankInfo.hallLevel;
                    if (secondHallLevel > 0) {
                        mihaaIvSecondHall.setImageResource(UserBadgeUtils.getHallIcon(secondHallLevel));
                    }
                    String secondNationalFlag = roomRankInfo.nationalFlag;
                    View secondRootView = requireView();
                    Intrinsics.checkNotNullExpressionValue(secondRootView, "requireView(...)");
                    NationalFlagLoader.loadFlag(secondNationalFlag, secondRootView, R.id.mihaa_iv_second_national_flag);
                    recyclerView = fragmentRankRoomBinding.secondRecycler;
                    break;
                case 3:
                    Group thirdGroup = fragmentRankRoomBinding.thirdGroup;
                    Intrinsics.checkNotNullExpressionValue(thirdGroup, "mihaaLlThird");
                    ViewVisibility.show(thirdGroup);
                    ImageLoaderProxy.getInstance().displayInto(R.drawable.mihaa_room_rank_info_bg_top3, fragmentRankRoomBinding.thirdBg);
                    fragmentRankRoomBinding.thirdAvatar.setTag(R.id.mihaa_my, roomRankInfo);
                    AnimationPlayer.PlayDynamicInfo thirdPlayInfo = new AnimationPlayer.PlayDynamicInfo(null, null, null, null, 15, null);
                    Map<String, AnimationPlayer.ImageInfo> thirdImages = new HashMap<>();
                    List<String> thirdClickKeys = new ArrayList<>();
                    thirdClickKeys.add(itemKey);
                    thirdPlayInfo.setClickKeys(thirdClickKeys);
                    thirdPlayInfo.setImages(thirdImages);
                    // Same source choice as the first slot: room-level fields unless a user is
                    // present and the exporter flag is off.
                    if (roomRankInfo.user == null || SnsCapaAlbumExport.exporter.isEnabled()) {
                        String thirdPicUrl = roomRankInfo.picUrl;
                        Intrinsics.checkNotNullExpressionValue(thirdPicUrl, "pic_url");
                        thirdImages.put(itemKey, new AnimationPlayer.ImageInfo(thirdPicUrl, 140, 140));
                        fragmentRankRoomBinding.thirdNameText.setText(roomRankInfo.userName);
                        fragmentRankRoomBinding.thirdSubtitleText.setText(roomRankInfo.roomName);
                    } else {
                        String thirdAvatarUrl = roomRankInfo.user.getAvatarUrl();
                        Intrinsics.checkNotNullExpressionValue(thirdAvatarUrl, "getAvatar(...)");
                        thirdImages.put(itemKey, new AnimationPlayer.ImageInfo(thirdAvatarUrl, 140, 140));
                        String thirdNickname = roomRankInfo.user.getNickname();
                        fragmentRankRoomBinding.thirdNameText.setText(thirdNickname);
                        String thirdSubtitle = roomRankInfo.user.getSubtitle();
                        fragmentRankRoomBinding.thirdSubtitleText.setText(thirdSubtitle);
                    }
                    ImageView mihaaIvThirdHall = fragmentRankRoomBinding.thirdHallIcon;
                    Intrinsics.checkNotNullExpressionValue(mihaaIvThirdHall, "mihaaIvThirdHall");
                    ViewVisibility.setVisible(mihaaIvThirdHall, roomRankInfo.hallLevel > 0);
                    int thirdHallLevel = roomRankInfo.hallLevel;
                    if (thirdHallLevel > 0) {
                        mihaaIvThirdHall.setImageResource(UserBadgeUtils.getHallIcon(thirdHallLevel));
                    }
                    fragmentRankRoomBinding.thirdAmountText.setText(MedalNumberFormatter.formatCompact(roomRankInfo.amount));
                    fragmentRankRoomBinding.thirdAvatar.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMVwMBgg5Aw4cDHFdQQQYSQI=="), thirdPlayInfo);
                    RoomRankInfo.RankLevelInfo thirdLevelInfo = roomRankInfo.level;
                    // Visibility and loading use the same condition, so the icon is never visible
                    // without a loaded image.
                    ViewVisibility.setVisible(fragmentRankRoomBinding.thirdLevelIcon, thirdLevelInfo != null && !UserBadgeUtils.isBlank(thirdLevelInfo.iconUrl));
                    if (thirdLevelInfo != null && !UserBadgeUtils.isBlank(thirdLevelInfo.iconUrl)) {
                        ImageLoaderProxy.getInstance().displayInImageView(roomRankInfo.level.iconUrl, fragmentRankRoomBinding.thirdLevelIcon);
                    }
                    String thirdNationalFlag = roomRankInfo.nationalFlag;
                    View thirdRootView = requireView();
                    Intrinsics.checkNotNullExpressionValue(thirdRootView, "requireView(...)");
                    NationalFlagLoader.loadFlag(thirdNationalFlag, thirdRootView, R.id.mihaa_iv_third_national_flag);
                    recyclerView = fragmentRankRoomBinding.thirdRecycler;
                    break;
            }
            // Builds labels exactly as for the own row, with the noble badge first and then the
            // tags, and pushes them only into a UserTitleAdapter.
            if (recyclerView != null) {
                List<RankLabelItem> labelList = new ArrayList<>();
                if (roomRankInfo.nobleLevel > 0) {
                    labelList.add(new RankLabelItem(4, UserBadgeUtils.getNobleImageIcon(roomRankInfo.nobleLevel)));
                }
                List<String> tags = roomRankInfo.tags;
                if (tags != null) {
                    for (String tag : tags) {
                        labelList.add(new RankLabelItem(2, tag));
                    }
                }
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (!(adapter instanceof UserTitleAdapter)) {
                    adapter = null;
                }
                UserTitleAdapter userTitleAdapter = (UserTitleAdapter) adapter;
                if (userTitleAdapter != null) {
                    userTitleAdapter.setItems(labelList);
                }
            }
        }
    }

    /**
     * Gives a podium or own-row label recycler a PanDownloadSettingHeaderManager built with 0 and
     * the current RTL flag, a scroll callback and a new UserTitleAdapter. Label updates elsewhere
     * depend on this adapter type.
     */
    private final void setupRecycler(RecyclerView recyclerView) {
        PanDownloadSettingHeaderManager panDownloadSettingHeaderManager = new PanDownloadSettingHeaderManager(recyclerView.getContext(), 0, UserBadgeUtils.isRtlLayout());
        panDownloadSettingHeaderManager.setCanScrollCallback(RankRoomFragment::isRankingEnabled);
        recyclerView.setLayoutManager(panDownloadSettingHeaderManager);
        recyclerView.setAdapter(new UserTitleAdapter());
    }

    /**
     * Always returns false; used as the scroll callback for every recycler set up by
     * setupRecycler.
     */
    private static final boolean isRankingEnabled() {
        return false;
    }

    /**
     * Reads the rank type from ARG_KEY, falling back to 0 when there are no arguments or no stored
     * value. For example, newInstance(1) leads to rankType 1 and RankPresenter(1).
     */
    public LoadingPresenter createRankPresenter() {
        BaseBundle arguments = getArguments();
        this.rankType = arguments != null ? arguments.getInt(ARG_KEY, 0) : 0;
        return new RankPresenter(this.rankType);
    }

    /**
     * Inflates the layout without attaching it to the container and keeps the binding for all
     * later view work.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        binding = FragmentRankRoomBinding.inflate(layoutInflater, viewGroup, false);
        FragmentRankRoomBinding fragmentRankRoomBinding = binding;
        if (fragmentRankRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentRankRoomBinding = null;
        }
        return fragmentRankRoomBinding.getRoot();
    }

    /**
     * Called when fragment is no longer in use.
     *
     * @see Fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callbacks installed in onViewCreated capture this fragment. Replacing them with
        // no-op callbacks before dropping the picker means the picker no longer calls back into a
        // destroyed fragment.
        RegionPickerPresenter regionPickerPresenter = this.countdown;
        if (regionPickerPresenter != null) {
            regionPickerPresenter.setOnRegionChanged(RankRoomFragment::unitActionOne);
        }
        RegionPickerPresenter regionPickerPresenter2 = this.countdown;
        if (regionPickerPresenter2 != null) {
            regionPickerPresenter2.setOnTimeout(RankRoomFragment::unitActionTwo);
        }
        // After this, getPageCount returns 0 and getPageTitle falls back to its fixed title.
        this.countdown = null;
    }

    /**
     * No-op callback installed on the region picker during onDestroy.
     */
    private static final Unit unitActionOne() {
        return Unit.INSTANCE;
    }

    /**
     * No-op timeout callback installed during onDestroy.
     */
    private static final Unit unitActionTwo() {
        return Unit.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentRankRoomBinding fragmentRankRoomBinding = this.binding;

        if (fragmentRankRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            fragmentRankRoomBinding = null;
        }
        // Loads the list background, then gives each of the three podium label recyclers its
        // layout manager and UserTitleAdapter.
        ImageLoaderProxy.getInstance().displayInto(R.drawable.mihaa_shape_bg_rank_room_list, fragmentRankRoomBinding.background);
        QShopOrderQuerySvrCheckUnpaidRspView firstRecycler = fragmentRankRoomBinding.firstRecycler;
        Intrinsics.checkNotNullExpressionValue(firstRecycler, "mihaaRecyclerFirst");
        setupRecycler(firstRecycler);
        QShopOrderQuerySvrCheckUnpaidRspView secondRecycler = fragmentRankRoomBinding.secondRecycler;
        Intrinsics.checkNotNullExpressionValue(secondRecycler, "mihaaRecyclerSecond");
        setupRecycler(secondRecycler);
        QShopOrderQuerySvrCheckUnpaidRspView thirdRecycler = fragmentRankRoomBinding.thirdRecycler;
        Intrinsics.checkNotNullExpressionValue(thirdRecycler, "mihaaRecyclerThird");
        setupRecycler(thirdRecycler);
        // Both empty-state views get their title and start hidden. They are shown only once loaded
        // data turns out empty.
        SBJson5StreamParserStateObjectGotKey topEmptyState = fragmentRankRoomBinding.topEmptyState;
        topEmptyState.setTitleRes(R.string.mihaa_no_ranking_data_room);
        topEmptyState.hide();
        SBJson5StreamParserStateObjectGotKey emptyState = fragmentRankRoomBinding.emptyState;
        emptyState.setTitleRes(R.string.mihaa_no_ranking_data_room);
        emptyState.hide();
        // The main list uses a layout manager built from the activity and the shared lazy adapter.
        // This fragment receives that adapter's load-more and click events.
        RecyclerView recyclerView = fragmentRankRoomBinding.rankRecycler;
        recyclerView.setLayoutManager(new PanDownloadSettingHeaderManager(getActivity()));
        recyclerView.setAdapter(getPresenter());
        getPresenter().setLoadMoreListener(this);
        getPresenter().setClickListener(this);
        // The own row gets its background and its label recycler is set up like the podium ones,
        // so onRankListLoaded can push labels into it.
        ImageLoaderProxy.getInstance().displayInto(R.drawable.mihaa_rank_bg_self_room, fragmentRankRoomBinding.selfItem.getRoot());
        RecyclerView titleRecycler = fragmentRankRoomBinding.selfItem.titleList;
        Intrinsics.checkNotNullExpressionValue(titleRecycler, "mihaaRecyclerTitle");
        setupRecycler(titleRecycler);
        // Final alias of the binding so the callbacks and the click lambda below can reach the
        // avatars.
        final FragmentRankRoomBinding binding = fragmentRankRoomBinding;
        ResultCallback4 resultCallback4;
        RMSquareBtnManagerView firstAvatar = fragmentRankRoomBinding.firstAvatar;
        // Only onMessage acts: when the message equals the item key, the tap is reported with this
        // slot's avatar, whose tag holds the RoomRankInfo set in showRankList. onStart defers to
        // the interface default, and the other events do nothing.
        resultCallback4 = new ResultCallback4() {
            @Override
            public final void onStart() {
                ResultCallback4.super.onStart();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onMessage(String str) {

                if (Intrinsics.areEqual(companion.getItemKey(), str)) {
                    RMSquareBtnManagerView avatar = binding.firstAvatar;

                    RankRoomFragment.this.reportRoomClick(avatar);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        };
        firstAvatar.setCallback(resultCallback4);
        RMSquareBtnManagerView secondAvatar = fragmentRankRoomBinding.secondAvatar;
        // Same as the first callback, but reports the second avatar.
        resultCallback4 = new ResultCallback4() {
            @Override
            public final void onStart() {
                ResultCallback4.super.onStart();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onMessage(String str) {

                if (Intrinsics.areEqual(companion.getItemKey(), str)) {
                    RMSquareBtnManagerView avatar = binding.secondAvatar;

                    RankRoomFragment.this.reportRoomClick(avatar);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        };
        secondAvatar.setCallback(resultCallback4);
        RMSquareBtnManagerView thirdAvatar = fragmentRankRoomBinding.thirdAvatar;
        // Same as the first callback, but reports the third avatar.
        resultCallback4 = new ResultCallback4() {
            @Override
            public final void onStart() {
                ResultCallback4.super.onStart();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onMessage(String str) {


                if (Intrinsics.areEqual(companion.getItemKey(), str)) {
                    RMSquareBtnManagerView avatar = binding.thirdAvatar;

                    RankRoomFragment.this.reportRoomClick(avatar);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        };
        thirdAvatar.setCallback(resultCallback4);
        // A tap on the own-row avatar goes through handleItemClick, which reads the RoomRankInfo
        // that onRankListLoaded tagged on it.
        fragmentRankRoomBinding.selfItem.avatar.setOnClickListener(v -> handleItemClick(this, binding, v));
        // The picker is built around the countdown container with 0 and the current rankType. It
        // must exist before the callbacks below can be attached.
        View findViewById = view.findViewById(R.id.mihaa_ll_ares_countdown);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.countdown = new RegionPickerPresenter(this, findViewById, 0, this.rankType);
        RegionPickerPresenter regionPickerPresenter = this.countdown;
        if (regionPickerPresenter != null) {
            // A region change and a timeout both turn off the presenter's loading flag through the
            // helpers below.
            regionPickerPresenter.setOnRegionChanged(() -> dismissCallbackOf(this));
        }
        RegionPickerPresenter regionPickerPresenter2 = this.countdown;
        if (regionPickerPresenter2 != null) {
            regionPickerPresenter2.setOnTimeout(() -> dismissCallbackOfOwner(this));
        }
    }

    /**
     * Turns off the loading flag when the presenter exists and does nothing otherwise. It returns
     * Unit because the picker's callbacks expect it.
     */
    static final Unit dismissCallbackOf(RankRoomFragment rankRoomFragment) {
        Intrinsics.checkNotNullParameter(rankRoomFragment, "this$0");
        BaseViewModel baseViewModel = rankRoomFragment.presenter;
        if (baseViewModel != null) {
            LoadingPresenter loadingPresenter = (LoadingPresenter) baseViewModel;
            if (loadingPresenter != null) {
                loadingPresenter.setLoading(false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same behaviour as dismissCallbackOf; installed as the timeout callback.
     */
    static final Unit dismissCallbackOfOwner(RankRoomFragment rankRoomFragment) {
        Intrinsics.checkNotNullParameter(rankRoomFragment, "this$0");
        BaseViewModel baseViewModel = rankRoomFragment.presenter;
        if (baseViewModel != null) {
            LoadingPresenter loadingPresenter = (LoadingPresenter) baseViewModel;
            if (loadingPresenter != null) {
                loadingPresenter.setLoading(false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports the own-row avatar from the binding rather than the view passed to the click
     * listener.
     */
    private static final void handleItemClick(RankRoomFragment rankRoomFragment, FragmentRankRoomBinding fragmentRankRoomBinding, View view) {
        Intrinsics.checkNotNullParameter(rankRoomFragment, "this$0");
        Intrinsics.checkNotNullParameter(fragmentRankRoomBinding, "$this_apply");
        rankRoomFragment.reportRoomClick(fragmentRankRoomBinding.selfItem.avatar);
    }

    /**
     * Joins a room only when the view's tag is a RoomRankInfo with a positive roomId and no user.
     * For example, roomId 1234 with a null user joins using path "1234", while roomId 0, a
     * non-null user or a missing tag does nothing. After a join, an analytics entry is dispatched.
     */
    public final void reportRoomClick(View view) {
        RoomRankInfo roomRankInfo;
        Object tag = view != null ? view.getTag(R.id.mihaa_my) : null;
        if (!(tag instanceof RoomRankInfo)) {
            roomRankInfo = null;
        } else {
            roomRankInfo = (RoomRankInfo) tag;
        }
        if (roomRankInfo != null && roomRankInfo.roomId > 0 && roomRankInfo.user == null) {
            RoomInfo2 recordEntry = new RoomInfo2();
            recordEntry.setPath(String.valueOf(roomRankInfo.roomId));
            RoomController.getInstance().joinRoomByPassword(recordEntry, StringDecoder.decode("HR6PXcwOUNZgMBtEMeW=="));
            CallbackDispatcher.addDecodedParam("icbZy8HWkeCGi+T1S5fJ7oKj+w===", new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")), StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="));
        }
    }

    /**
     * The base class handles the error first, a non-empty message is shown to the user, and the
     * list adapter's loading indicator is hidden in every case.
     */
    @Override
    public void showError(String str) {
        Intrinsics.checkNotNullParameter(str, "error");
        super.showError(str);
        if (!TextUtils.isEmpty(str)) {
            showMessage(str);
        }
        getPresenter().hideLoading();
    }


}
