/*
 * Shows one ranking board: a podium for the first three entries, a paged list for the rest, and a
 * card with the viewer's own rank. The rank type and index come from the fragment arguments
 * written by Factory.newInstance, are read lazily once, and then choose the icons, backgrounds,
 * animations, empty texts and the loader that RankLoader builds. The presenter pushes data in
 * through submitList for the podium and showItemsRange for the list and own card. Its toggled flag
 * is switched on by showLoading and off when a region changes, a countdown ends, or an empty final
 * page arrives. Podium taps go from the animation callbacks, through the view tag, to
 * handleRankItemClick.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.recoginition.fitsize.WealthLevelView;
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * The view lifecycle sets the order of calls: onCreateView creates viewBinding, onViewCreated
 * wires every list, callback and the region picker, and only then can the data callbacks run,
 * since they use viewBinding without checking it for null.
 */
public final class RankListFragment extends BaseMvpFragment implements MedalListView, LoadMoreListener, RankPageListener {
   /**
    * The shared factory built through the marker constructor, so callers write
    * RankListFragment.FACTORY.newInstance(type, index) to get a fragment with its arguments set.
    */
   public static final RankListFragment.Factory FACTORY = new RankListFragment.Factory((DefaultConstructorMarker) null);
   /**
    * Bundle key for the board index, written by Factory.newInstance and read by readRankIndex;
    * both sides must use this constant or the index falls back to 0.
    */
   public static final String ARG_INDEX = StringDecoder.decode("HxMVTwMwAxdeBg===");
   /**
    * Bundle key for the rank type, written by Factory.newInstance and read by readRankType; if it
    * is missing the type falls back to 1.
    */
   public static final String ARG_RANK_TYPE = StringDecoder.decode("HxMVTwMwBQ9ACA===");
   /**
    * A single key with three uses in each podium slot: it is the click key of the animation, the
    * key of its avatar image, and the value that the onMessage callbacks compare against before
    * they route a tap.
    */
   public static final String ITEM_KEY = StringDecoder.decode("BBce=");
   /**
    * Created at the end of onViewCreated and cleared in onDestroy, so every caller checks it for
    * null first.
    */
   public RegionPickerPresenter regionPicker;
   /**
    * Assigned in onCreateView; the other methods read it without a null check and so need the view
    * to exist.
    */
   public RankFragmentBinding viewBinding;
   /**
    * Each Lazy runs its supplier on first access and then keeps the result, so a rank type read
    * once stays fixed even if the arguments change later.
    */
   public final Lazy rankTypeLazy = LazyKt.lazy(() -> accessReadRankType(this));
   public final Lazy rankIndexLazy = LazyKt.lazy(() -> accessReadRankIndex(this));
   /**
    * Depends on rankTypeLazy, so the first access to either one also fixes the rank type.
    */
   public final Lazy scoreIconLazy = LazyKt.lazy(() -> accessComputeScoreIcon(this));
   /**
    * The adapter is built on first use from the score icon and the rank type, and then reused for
    * the list, for paging, and for the empty-state checks.
    */
   public final Lazy rankAdapterLazy = LazyKt.lazy(() -> accessCreateRankAdapter(this));

   /**
    * Static bridges that let the lambdas and anonymous callbacks reach the private instance logic;
    * each one only forwards its argument.
    */
   public static Unit accessHandleRegionChanged(RankListFragment fragment) {
      return handleRegionChanged(fragment);
   }

   public static int accessReadRankType(RankListFragment fragment) {
      return readRankType(fragment);
   }

   public static int accessReadRankIndex(RankListFragment fragment) {
      return readRankIndex(fragment);
   }

   public static RankAdapter2 accessCreateRankAdapter(RankListFragment fragment) {
      return createRankAdapter(fragment);
   }

   public static boolean accessAlwaysFalse() {
      return alwaysFalse();
   }

   public static int accessComputeScoreIcon(RankListFragment fragment) {
      return computeScoreIcon(fragment);
   }

   public static Unit accessHandleCountdownTimeout(RankListFragment fragment) {
      return handleCountdownTimeout(fragment);
   }

   /**
    * Used by the three podium callbacks in onViewCreated to hand the tapped slot view to
    * handleRankItemClick.
    */
   public static final void accessHandleRankItemClick(RankListFragment fragment, View view) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      fragment.handleRankItemClick(view);
   }

   /**
    * Puts all three podium slots back to their empty look before submitList fills the ones that
    * have data, so a slot with no entry in the new list shows nothing from the old one.
    */
   private final void clearTopThree() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      RankFragmentBinding it = this.viewBinding;

      // Each slot is reset the same way: its animation is restarted with no info, the online and
      // in-room markers are hidden, the name and score are blanked, and its group is hidden.
      it.ivFirst.startAnimation("", null);
      OnlineViewBinding firstState = it.mihaaFirstState;
      ImageView firstOnline = firstState.mihaaTvOnLine;
      ViewVisibility.hide(firstOnline);
      VSVoiceBusinessUIDataSourceView firstInRoom = firstState.mihaaIvInTheRoom;
      ViewVisibility.hide(firstInRoom);
      it.tvFirstName.setText("");
      it.tvFirstHot.setText("");
      Group firstGroup = it.llFirst;
      ViewVisibility.hide(firstGroup);

      it.ivSecond.startAnimation("", null);
      OnlineViewBinding secondState = it.mihaaSecondState;
      ImageView secondOnline = secondState.mihaaTvOnLine;
      ViewVisibility.hide(secondOnline);
      VSVoiceBusinessUIDataSourceView secondInRoom = secondState.mihaaIvInTheRoom;
      ViewVisibility.hide(secondInRoom);
      it.tvSecondName.setText("");
      it.tvSecondHot.setText("");
      Group secondGroup = it.llSecond;
      ViewVisibility.hide(secondGroup);

      it.ivThird.startAnimation("", null);
      OnlineViewBinding thirdState = it.mihaaThirdState;
      ImageView thirdOnline = thirdState.mihaaTvOnLine;
      ViewVisibility.hide(thirdOnline);
      VSVoiceBusinessUIDataSourceView thirdInRoom = thirdState.mihaaIvInTheRoom;
      ViewVisibility.hide(thirdInRoom);
      it.tvThirdName.setText("");
      it.tvThirdHot.setText("");
      Group thirdGroup = it.llThird;
      ViewVisibility.hide(thirdGroup);
   }

   /**
    * Reads the ClickOwner that submitList or showItemsRange stored as the view's mihaa_my tag. A
    * missing tag, or a tag of another type, turns the tap into a no-op.
    */
   private final void handleRankItemClick(View view) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Object my = view.getTag(org.nown.ciefq.R.id.mihaa_my);
      ClickOwner rank;
      if (my instanceof ClickOwner) {
         rank = (ClickOwner) my;
      } else {
         rank = null;
      }

      // The action runs only if the entry has no userInfo, if the hidden-profile check from
      // SnsCapaAlbumExport passes, or if the entry is the signed-in user. For example, an entry
      // with userInfo set, for another user, and without that permission does nothing.
      if (rank != null && (rank.userInfo == null || SnsCapaAlbumExport.Companion.canViewHidden() || rank.getUid() == UserSession.getUserId())) {
         // A non-zero roomId means the user is in a room: the path is set to that id, the room is
         // joined with the user's uid, and an analytics event is reported.
         if (rank.roomId != 0) {
            RoomInfo2 roomMessage = new RoomInfo2();
            roomMessage.setPath("" + rank.roomId);
            RoomController.getInstance().joinRoomWithPassword(roomMessage, rank.getUid(), StringDecoder.decode("DB9LZXQdOL5lHwo=="));
            EventReporter.executeQuery("HR0IQzEABQpLEQ===",
                  new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                  .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("iu7PyObQkPqGheHSg9Xbl+Sh=")), "");
         } else {
            // With no room, the profile screen for that uid is opened from the current activity.
            AudioKit6AKDripActivity.Companion.start(getActivity(), rank.getUid());
         }
      }
   }

   /**
    * Unboxes the cached drawable id from scoreIconLazy.
    */
   private final int getScoreIcon() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return ((Number) this.scoreIconLazy.getValue()).intValue();
   }

   private final RankAdapter2 getRankAdapter() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return (RankAdapter2) this.rankAdapterLazy.getValue();
   }

   /**
    * Maps type 2 to the charm empty text, 5 to the game text, and anything else to the gift text;
    * type 3, for example, gets the gift text.
    */
   private final int getEmptyTextRes() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      int rankType = this.getRankType();
      return rankType != 2
            ? (rankType != 5 ? org.nown.ciefq.R.string.mihaa_no_ranking_data_gift : org.nown.ciefq.R.string.mihaa_no_ranking_data_game)
            : org.nown.ciefq.R.string.mihaa_no_ranking_data_charm;
   }

   /**
    * Unboxes the cached rank type: the argument value, or 1 when there are no arguments.
    */
   private final int getRankType() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return ((Number) this.rankTypeLazy.getValue()).intValue();
   }

   /**
    * Unboxes the cached index: the argument value, or 0 when there are no arguments.
    */
   private final int getRankIndex() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return ((Number) this.rankIndexLazy.getValue()).intValue();
   }

   /**
    * Uses other type keys than getEmptyTextRes: 1 gives the gold drawable, 5 the diamond, and all
    * others the red heart. The default type 1 therefore gets gold, and type 2 gets the heart.
    */
   private static final int computeScoreIcon(RankListFragment this$0) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      int rankType = this$0.getRankType();
      return rankType != 1
            ? (rankType != 5 ? org.nown.ciefq.R.drawable.mihaa_ic_red_heart : org.nown.ciefq.R.drawable.mihaa_diamond)
            : org.nown.ciefq.R.drawable.mihaa_gold;
   }

   /**
    * Gives one label RecyclerView a new layout manager built with its context, 0 and the RTL flag,
    * plus a new UserTitleAdapter. Later fills only call setItems when the adapter is a
    * UserTitleAdapter, so a list skipped here is silently left empty.
    */
   private final void setupLabelList(RecyclerView view) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      PanDownloadSettingHeaderManager manager = new PanDownloadSettingHeaderManager(view.getContext(), 0, UserBadgeUtils.isRtl());
      manager.setCanScrollCallback((kotlin.jvm.functions.Function0) new TypeSupplier(8));
      view.setLayoutManager(manager);
      view.setAdapter(new UserTitleAdapter());
   }

   static final boolean alwaysFalse() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return false;
   }

   /**
    * Runs inside rankAdapterLazy and reads the icon and the type through their own lazies, so the
    * first adapter access fixes all three.
    */
   private static final RankAdapter2 createRankAdapter(RankListFragment this$0) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return new RankAdapter2(this$0.getScoreIcon(), this$0.getRankType());
   }

   /**
    * Runs through the region-change listener set in onViewCreated; it turns the presenter's
    * toggled state off and returns Unit as the Kotlin function type needs.
    */
   private static final Unit handleRegionChanged(RankListFragment this$0) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      ToggleCallback presenter = (ToggleCallback) this$0.presenter;
      if (presenter != null) {
         presenter.setToggled(false);
      }

      return Unit.INSTANCE;
   }

   /**
    * Runs when the region picker countdown ends and, like a region change, turns the toggled state
    * off if a presenter exists.
    */
   private static final Unit handleCountdownTimeout(RankListFragment this$0) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      ToggleCallback presenter = (ToggleCallback) this$0.presenter;
      if (presenter != null) {
         presenter.setToggled(false);
      }

      return Unit.INSTANCE;
   }

   /**
    * Defaults to 1 when there are no arguments or no rank-type key; Bundle.getInt returns the
    * given default for a missing key.
    */
   private static final int readRankType(RankListFragment this$0) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      BaseBundle arguments = this$0.getArguments();
      return arguments != null ? arguments.getInt(ARG_RANK_TYPE, 1) : 1;
   }

   /**
    * Defaults to 0 when there are no arguments or no index key.
    */
   private static final int readRankIndex(RankListFragment this$0) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      BaseBundle arguments = this$0.getArguments();
      return arguments != null ? arguments.getInt(ARG_INDEX, 0) : 0;
   }

   /**
    * Ignores page selection; data arrives only through the presenter callbacks.
    */
   @Override
   public void onPageSelected(int page) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   /**
    * Turns the presenter's toggled state on; the region, timeout and empty-page paths turn it off
    * again.
    */
   @Override
   public void showLoading() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      ToggleCallback presenter = (ToggleCallback) this.presenter;
      if (presenter != null) {
         presenter.setToggled(true);
      }
   }

   /**
    * The base fragment stores the result in presenter, which the other methods cast back to
    * ToggleCallback.
    */
   @Override
   public BaseViewModel createPresenter() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return (BaseViewModel) this.createRankLoader();
   }

   /**
    * Acts only when both flags are true and the adapter holds no rows. It then clears the
    * adapter's loading state and turns the toggle off; with any rows present the call has no
    * effect.
    */
   @Override
   public void onVisibilityChanged(boolean isLoading, boolean isNoMoreData) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (isLoading && isNoMoreData && this.getRankAdapter().getDataCount() == 0) {
         this.getRankAdapter().clearAll();
         ToggleCallback presenter = (ToggleCallback) this.presenter;
         if (presenter != null) {
            presenter.setToggled(false);
         }
      }
   }

   /**
    * Fills the podium. A null list, or a fragment that is no longer active, leaves the view as it
    * was.
    */
   @Override
   public void submitList(List<ClickOwner> items) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (items != null && this.isActive()) {
         RankFragmentBinding it = this.viewBinding;

         // The slots are cleared first, so ranks missing from items stay hidden.
         this.clearTopThree();
         // An empty list hides the whole podium area and shows the empty icon with the text chosen
         // for the rank type; any entries restore the area and hide that message.
         if (items.isEmpty()) {
            XCDeviceUtilLayout rankTop = it.llRankTop;
            ViewVisibility.hide(rankTop);
            int emptyText = this.getEmptyTextRes();
            it.noDataTop.showIconAndText(org.nown.ciefq.R.drawable.mihaa_load_no_data, emptyText);
         } else {
            XCDeviceUtilLayout rankTop = it.llRankTop;
            ViewVisibility.show(rankTop);
            it.noDataTop.hide();
         }

         RecyclerView starList = null;
         RecyclerView titleList = null;
         RecyclerView medalList = null;
         // Null entries are skipped. Entries are placed by getRank(), not by their position in the
         // list, so two entries with the same rank write to the same slot and the later one wins.
         for (ClickOwner wolf : items) {
            if (wolf == null) {
               continue;
            }

            int width = Dimens2.dpToPx(16.0F);
            int height = Dimens2.dpToPx(16.0F);
            new LinearLayout.LayoutParams(width, height).setMarginEnd(Dimens2.dpToPx(2.0F));
            String itemKey = RankListFragment.ITEM_KEY;
            // Ranks 1 to 3 each fill their own slot and pick that slot's three label lists; any
            // other rank picks none, so the label blocks below are skipped for it.
            switch (wolf.getRank()) {
            case 1: {
               ImageView onlineView = it.mihaaFirstState.mihaaTvOnLine;
               ViewVisibility.hide(onlineView);
               OnlineViewBinding state = it.mihaaFirstState;
               VSVoiceBusinessUIDataSourceView inRoom = state.mihaaIvInTheRoom;
               ViewVisibility.hide(inRoom);
               // Each slot gets a fresh info object. Its click keys hold only ITEM_KEY, and its
               // image map holds the avatar under ITEM_KEY at 100 by 100.
               AnimationPlayer.PlayDynamicInfo dynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null, null, null, 15, null);
               Map<String, AnimationPlayer.ImageInfo> mediaMap = new HashMap<>();
               List<String> dance = new ArrayList<>();
               dance.add(itemKey);
               dynamicInfo.setClickKeys(dance);
               dynamicInfo.setImages(mediaMap);
               // With userInfo present and no hidden-profile permission, the avatar and name come
               // from userInfo, and the online and in-room markers stay hidden. Otherwise the
               // entry's own avatar and name are shown, together with its status.
               if (wolf.userInfo != null && !SnsCapaAlbumExport.Companion.canViewHidden()) {
                  String avatar = wolf.userInfo.getAvatar();
                  mediaMap.put(itemKey, new AnimationPlayer.ImageInfo(avatar, 100, 100));
                  String nickname = wolf.userInfo.getNickname();
                  it.tvFirstName.setText(nickname);
               } else {
                  String avatar = wolf.getAvatar();
                  mediaMap.put(itemKey, new AnimationPlayer.ImageInfo(avatar, 100, 100));
                  it.tvFirstName.setText(wolf.getNickname());
                  // A non-zero roomId shows the in-room marker. Otherwise the online marker is
                  // shown only when the first onlineStatus value is 0, and a null array leaves it
                  // hidden.
                  if (wolf.roomId != 0) {
                     VSVoiceBusinessUIDataSourceView roomView = state.mihaaIvInTheRoom;
                     ViewVisibility.show(roomView);
                  } else {
                     int[] onlineStatus = wolf.onlineStatus;
                     if (onlineStatus != null) {
                        state.mihaaTvOnLine.setVisibility(onlineStatus[0] == 0 ? View.VISIBLE : View.GONE);
                     }
                  }
               }

               String score = MedalNumberFormatter.formatCompact(wolf.getScore());
               it.tvFirstHot.setText(score);
               int rankType = this.getRankType();
               RMSquareBtnManagerView firstView = it.ivFirst;
               // The animation asset follows the rank type: one for type 1, one for type 5 and one
               // for all others, with a different set for each slot.
               if (rankType != 1) {
                  if (rankType != 5) {
                     firstView.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMUEXAQAULh0TCUUxXlkdWAQI="), dynamicInfo);
                  } else {
                     firstView.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMUkCBAA5Aw4cDHFfQQQYSQI=="), dynamicInfo);
                  }
               } else {
                  firstView.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMUkKDxE5Aw4cDHFfQQQYSQI=="), dynamicInfo);
               }

               ShimmerHelper.bind(wolf.vipLevel, it.shimmerFirst);
               Group firstGroup = it.llFirst;
               ViewVisibility.show(firstGroup);
               // The tag holds the entry that the slot callback later reads in
               // handleRankItemClick.
               firstView.setTag(org.nown.ciefq.R.id.mihaa_my, wolf);
               String countryCode = wolf.countryCode;
               View rootView = it.ivFirstNationalFlag.getRootView();
               NationalFlagLoader.load(countryCode, rootView, it.ivFirstNationalFlag.getId());
               // These three slot lists feed the label blocks after the switch: star gets badges,
               // title gets VIP and level, and medal gets the medal names.
               starList = it.rvFirstStar;
               titleList = it.rvFirstTitle;
               medalList = it.rvFirstMedal;
               break;
            }
            // Works like rank 1, but also loads the background for the second-place slot.
            case 2: {
               ImageView onlineView = it.mihaaSecondState.mihaaTvOnLine;
               ViewVisibility.hide(onlineView);
               OnlineViewBinding state = it.mihaaSecondState;
               VSVoiceBusinessUIDataSourceView inRoom = state.mihaaIvInTheRoom;
               ViewVisibility.hide(inRoom);
               AnimationPlayer.PlayDynamicInfo dynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null, null, null, 15, null);
               Map<String, AnimationPlayer.ImageInfo> mediaMap = new HashMap<>();
               dynamicInfo.setImages(mediaMap);
               List<String> dance = new ArrayList<>();
               dance.add(itemKey);
               dynamicInfo.setClickKeys(dance);
               if (wolf.userInfo != null && !SnsCapaAlbumExport.Companion.canViewHidden()) {
                  String avatar = wolf.userInfo.getAvatar();
                  mediaMap.put(itemKey, new AnimationPlayer.ImageInfo(avatar, 100, 100));
                  String nickname = wolf.userInfo.getNickname();
                  it.tvSecondName.setText(nickname);
               } else {
                  String avatar = wolf.getAvatar();
                  mediaMap.put(itemKey, new AnimationPlayer.ImageInfo(avatar, 100, 100));
                  it.tvSecondName.setText(wolf.getNickname());
                  if (wolf.roomId != 0) {
                     VSVoiceBusinessUIDataSourceView roomView = state.mihaaIvInTheRoom;
                     ViewVisibility.show(roomView);
                  } else {
                     int[] onlineStatus = wolf.onlineStatus;
                     if (onlineStatus != null) {
                        state.mihaaTvOnLine.setVisibility(onlineStatus[0] == 0 ? View.VISIBLE : View.GONE);
                     }
                  }
               }

               String score = MedalNumberFormatter.formatCompact(wolf.getScore());
               it.tvSecondHot.setText(score);
               int rankType = this.getRankType();
               RMSquareBtnManagerView secondView = it.ivSecond;
               if (rankType != 1) {
                  if (rankType != 5) {
                     secondView.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMUEXAQAULh0TCUUxXVkdWAQI="), dynamicInfo);
                  } else {
                     secondView.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMUkCBAA5Aw4cDHFcQQQYSQI=="), dynamicInfo);
                  }
               } else {
                  secondView.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMUkKDxE5Aw4cDHFcQQQYSQI=="), dynamicInfo);
               }

               ShimmerHelper.bind(wolf.vipLevel, it.shimmerSecond);
               ImageLoaderProxy.getInstance().displayInto(org.nown.ciefq.R.drawable.mihaa_rank_info_bg_top2, it.bgSecond);
               Group secondGroup = it.llSecond;
               ViewVisibility.show(secondGroup);
               secondView.setTag(org.nown.ciefq.R.id.mihaa_my, wolf);
               String countryCode = wolf.countryCode;
               View rootView = it.ivSecondNationalFlag.getRootView();
               NationalFlagLoader.load(countryCode, rootView, it.ivSecondNationalFlag.getId());
               starList = it.rvSecondStar;
               titleList = it.rvSecondTitle;
               medalList = it.rvSecondMedal;
               break;
            }
            // Works like rank 2, with the third-place views and background.
            case 3: {
               ImageView onlineView = it.mihaaThirdState.mihaaTvOnLine;
               ViewVisibility.hide(onlineView);
               OnlineViewBinding state = it.mihaaThirdState;
               VSVoiceBusinessUIDataSourceView inRoom = state.mihaaIvInTheRoom;
               ViewVisibility.hide(inRoom);
               AnimationPlayer.PlayDynamicInfo dynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null, null, null, 15, null);
               Map<String, AnimationPlayer.ImageInfo> mediaMap = new HashMap<>();
               dynamicInfo.setImages(mediaMap);
               List<String> dance = new ArrayList<>();
               dance.add(itemKey);
               dynamicInfo.setClickKeys(dance);
               ClickOwner.UserInfo userInfo = wolf.userInfo;
               TextView nameView = it.tvThirdName;
               if (userInfo != null && !SnsCapaAlbumExport.Companion.canViewHidden()) {
                  String avatar = wolf.userInfo.getAvatar();
                  mediaMap.put(itemKey, new AnimationPlayer.ImageInfo(avatar, 100, 100));
                  nameView.setText(wolf.userInfo.getNickname());
               } else {
                  String avatar = wolf.getAvatar();
                  mediaMap.put(itemKey, new AnimationPlayer.ImageInfo(avatar, 100, 100));
                  nameView.setText(wolf.getNickname());
                  if (wolf.roomId != 0) {
                     VSVoiceBusinessUIDataSourceView roomView = state.mihaaIvInTheRoom;
                     ViewVisibility.show(roomView);
                  } else {
                     int[] onlineStatus = wolf.onlineStatus;
                     if (onlineStatus != null) {
                        state.mihaaTvOnLine.setVisibility(onlineStatus[0] == 0 ? View.VISIBLE : View.GONE);
                     }
                  }
               }

               String score = MedalNumberFormatter.formatCompact(wolf.getScore());
               it.tvThirdHot.setText(score);
               int rankType = this.getRankType();
               RMSquareBtnManagerView thirdView = it.ivThird;
               if (rankType != 1) {
                  if (rankType != 5) {
                     thirdView.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMUEXAQAULh0TCUUxXFkdWAQI="), dynamicInfo);
                  } else {
                     thirdView.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMUkCBAA5Aw4cDHFdQQQYSQI=="), dynamicInfo);
                  }
               } else {
                  thirdView.startAnimation(StringDecoder.decode("HAQAT0ECHgZPAjYXBx8EXQpHBg4WMUkKDxE5Aw4cDHFdQQQYSQI=="), dynamicInfo);
               }

               ShimmerHelper.bind(wolf.vipLevel, it.shimmerThird);
               ImageLoaderProxy.getInstance().displayInto(org.nown.ciefq.R.drawable.mihaa_rank_info_bg_top3, it.bgThird);
               Group thirdGroup = it.llThird;
               ViewVisibility.show(thirdGroup);
               thirdView.setTag(org.nown.ciefq.R.id.mihaa_my, wolf);
               String countryCode = wolf.countryCode;
               View rootView = it.ivThirdNationalFlag.getRootView();
               NationalFlagLoader.load(countryCode, rootView, it.ivThirdNationalFlag.getId());
               starList = it.rvThirdStar;
               titleList = it.rvThirdTitle;
               medalList = it.rvThirdMedal;
               break;
            }
            // Nulls all three lists so that no labels are written for ranks outside 1 to 3.
            default:
               starList = null;
               titleList = null;
               medalList = null;
               break;
            }

            // Star labels: a pretty-id badge, added only when userInfo is null, both pretty fields
            // are non-blank and the level parses above 0, followed by a wealth medal for a wealth
            // level above 0. With level "3" and a set pretty id, a level-3 badge is added.
            if (starList != null) {
               List titleLabels = new ArrayList<>();
               if (wolf.userInfo == null) {
                  String prettyUidLevel = wolf.prettyUidLevel;
                  if (prettyUidLevel != null && !StringsKt.isBlank(prettyUidLevel)) {
                     String prettyUid = wolf.prettyUid;
                     if (prettyUid != null && !StringsKt.isBlank(prettyUid) && UserBadgeUtils.toIntSafe(wolf.prettyUidLevel) > 0) {
                        titleLabels.add(F364673View.Companion.newItem(UserBadgeUtils.toIntSafe(wolf.prettyUidLevel), wolf.prettyUid));
                     }
                  }
               }

               if (wolf.wealthLevel > 0) {
                  Integer wealthIcon = UserBadgeUtils.getWealthMedalIcon(wolf.wealthLevel);
                  titleLabels.add(new RankLabelItem(4, wealthIcon));
               }

               // The labels are applied only when setupLabelList installed a UserTitleAdapter
               // here; any other adapter leaves the list unchanged.
               RecyclerView.Adapter adapter = starList.getAdapter();
               BaseRecyclerAdapter labelAdapter;
               if (adapter instanceof UserTitleAdapter) {
                  labelAdapter = (UserTitleAdapter) adapter;
               } else {
                  labelAdapter = null;
               }
               if (labelAdapter != null) {
                  labelAdapter.setItems(titleLabels);
               }
            }

            // Title labels: a VIP icon for a VIP level above 0 and a level label for a user level
            // above 0, so a user at 0 for both gets an empty list.
            if (titleList != null) {
               List medalLabels = new ArrayList<>();
               if (wolf.vipLevel > 0) {
                  Integer vipIcon = UserBadgeUtils.getVipIcon(wolf.vipLevel);
                  medalLabels.add(new RankLabelItem(4, vipIcon));
               }

               int userLevel = wolf.userLevel;
               if (userLevel > 0) {
                  medalLabels.add(WealthLevelView.Companion.createLevelLabel(userLevel));
               }

               RecyclerView.Adapter adapter = titleList.getAdapter();
               BaseRecyclerAdapter labelAdapter;
               if (adapter instanceof UserTitleAdapter) {
                  labelAdapter = (UserTitleAdapter) adapter;
               } else {
                  labelAdapter = null;
               }
               if (labelAdapter != null) {
                  labelAdapter.setItems(medalLabels);
               }
            }

            // Medal labels: one type-2 item per medal name, in list order; a null medal list gives
            // an empty list, which clears older labels.
            if (medalList != null) {
               List starLabels = new ArrayList<>();
               List<String> medals = wolf.getMedals();
               if (medals != null) {
                  for (String tagName : medals) {
                     starLabels.add(new RankLabelItem(2, tagName));
                  }
               }

               RecyclerView.Adapter adapter = medalList.getAdapter();
               BaseRecyclerAdapter labelAdapter;
               if (adapter instanceof UserTitleAdapter) {
                  labelAdapter = (UserTitleAdapter) adapter;
               } else {
                  labelAdapter = null;
               }
               if (labelAdapter != null) {
                  labelAdapter.setItems(starLabels);
               }
            }
         }
      }
   }

   /**
    * Appends one page to the ranked list and refreshes the own-rank card. A total of 0 is handled
    * as a fresh load: the adapter is cleared, the empty state is updated, and the card's badge and
    * medal lists are rebuilt.
    */
   @Override
   public void showItemsRange(List<ClickOwner> items, ClickOwner myRank, int total, int remainTime) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (items != null && this.isActive()) {
         RankFragmentBinding it = this.viewBinding;
         BaseRecyclerAdapter medalAdapter = null;

         // On a fresh load, an empty page shows the empty icon and text and a non-empty page hides
         // them; later pages never touch the empty view.
         if (total == 0) {
            this.getRankAdapter().clearAll();
            if (items.isEmpty()) {
               it.noData.showIconAndText(org.nown.ciefq.R.drawable.mihaa_load_no_data, this.getEmptyTextRes());
            } else {
               it.noData.hide();
            }
         }

         // The loading flag stays on while pages bring items; an empty page turns it off, which
         // ends paging.
         this.getRankAdapter().setLoading(!items.isEmpty());
         this.getRankAdapter().addItems((Collection<ClickOwner>) items);
         // The tag is set before the null check, so a null myRank replaces any earlier entry and a
         // tap on the avatar then does nothing.
         it.mihaaMyRank.avatarFrame.setTag(org.nown.ciefq.R.id.mihaa_my, myRank);
         // Without myRank the card's texts and images keep their earlier values; only the tag is
         // replaced.
         if (myRank != null) {
            UserCardBinding card = it.mihaaMyRank;
            card.hotView.setText(MedalNumberFormatter.formatCompact(myRank.getScore()));
            card.rankingView.setText(UserBadgeUtils.formatCappedCount(myRank.getRank()));
            ImageLoaderProxy.getInstance().displayInImageView(myRank.getAvatar(), card.avatarFrame);
            card.avatarFrame.setTag(org.nown.ciefq.R.id.mihaa_my, myRank);
            card.nameView.setText(myRank.getNickname());
            ShimmerHelper.bind(myRank.vipLevel, card.shimmerView);
            new LinearLayout.LayoutParams(Dimens2.dpToPx(16.0F), Dimens2.dpToPx(16.0F)).setMarginEnd(Dimens2.dpToPx(2.0F));
            // Labels and flag are rebuilt only on a fresh load. Unlike the podium, the card puts
            // pretty id, wealth, VIP and level into one list, and shows the pretty id even when
            // userInfo is set.
            if (total == 0) {
               List titleLabels = new ArrayList<>();
               // The level must be non-empty and parse above 0 through toIntSafe before it is
               // parsed again with Integer.parseInt.
               if (!TextUtils.isEmpty(myRank.prettyUidLevel) && !TextUtils.isEmpty(myRank.prettyUid) && UserBadgeUtils.toIntSafe(myRank.prettyUidLevel) > 0) {
                  F364673View.Companion companion = F364673View.Companion;
                  String prettyUidLevel = myRank.prettyUidLevel;
                  titleLabels.add(companion.newItem(Integer.parseInt(prettyUidLevel), myRank.prettyUid));
               }

               if (myRank.wealthLevel > 0) {
                  titleLabels.add(new RankLabelItem(4, Integer.valueOf(UserBadgeUtils.getWealthMedalIcon(myRank.wealthLevel))));
               }

               if (myRank.vipLevel > 0) {
                  titleLabels.add(new RankLabelItem(4, Integer.valueOf(UserBadgeUtils.getVipIcon(myRank.vipLevel))));
               }

               int userLevel = myRank.userLevel;
               if (userLevel > 0) {
                  titleLabels.add(WealthLevelView.Companion.createLevelLabel(userLevel));
               }

               // Copies the medal names, in order, into type-2 label items; a null or empty list
               // leaves the card's medal list empty.
               List medalLabels = new ArrayList<>();
               if (myRank.getMedals() != null) {
                  List<String> medals = myRank.getMedals();
                  if (medals != null && medals.size() > 0) {
                     int size = medals.size();
                     for (int index = 0; index < size; index++) {
                        medalLabels.add(new RankLabelItem(2, medals.get(index)));
                     }
                  }
               }

               // The flag view is looked up from the fragment root by its id, not through the card
               // binding.
               String countryCode = myRank.countryCode;
               DownloadModelTransferLayout root = it.getRoot();
               NationalFlagLoader.load(countryCode, root, org.nown.ciefq.R.id.mihaa_ivNationalFlag);
               RecyclerView.Adapter titleAdapter = card.rankList.getAdapter();
               BaseRecyclerAdapter titleLabelAdapter;
               if (titleAdapter instanceof UserTitleAdapter) {
                  titleLabelAdapter = (UserTitleAdapter) titleAdapter;
               } else {
                  titleLabelAdapter = null;
               }
               if (titleLabelAdapter != null) {
                  titleLabelAdapter.setItems(titleLabels);
               }

               RecyclerView.Adapter medalRecyclerAdapter = card.medalList.getAdapter();
               if (medalRecyclerAdapter instanceof UserTitleAdapter) {
                  medalAdapter = (UserTitleAdapter) medalRecyclerAdapter;
               }
               if (medalAdapter != null) {
                  medalAdapter.setItems(medalLabels);
               }
            }
         }

         // Starts the picker countdown with the remaining time given by the presenter, on every
         // page as well as the first; this is skipped after onDestroy.
         RegionPickerPresenter picker = this.regionPicker;
         if (picker != null) {
            picker.startCountdown(remainTime);
         }
      }
   }

   /**
    * Ignores page scrolling.
    */
   @Override
   public void onPageScrolled(int tabIndex, int selectedRegion) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   /**
    * The title is the picker's selected region name, an empty string if that name is null, or a
    * fixed default text before the picker exists or after onDestroy.
    */
   @Override
   public String getTitle() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      RegionPickerPresenter picker = this.regionPicker;
      String title;
      if (picker == null) {
         title = StringDecoder.decode("CB4ITA8D=");
      } else {
         title = picker.getSelectedRegionName();
         if (title == null) {
            title = "";
         }
      }

      return title;
   }

   /**
    * Non-empty errors are shown as a message, and the adapter is always told that loading more
    * failed, so paging can recover even when the error text is empty.
    */
   @Override
   public void showError(String error) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      super.showError(error);
      if (!TextUtils.isEmpty(error)) {
         this.showMessage(error);
      }

      this.getRankAdapter().loadMoreFail();
   }

   /**
    * The binding is stored here because onViewCreated and every data callback read it from the
    * field.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      RankFragmentBinding binding = RankFragmentBinding.inflate(inflater, container, false);
      this.viewBinding = binding;
      DownloadModelTransferLayout root = binding.getRoot();
      return root;
   }

   /**
    * Dropping the picker makes later getTitle and showItemsRange calls skip it.
    */
   @Override
   public void onDestroy() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      super.onDestroy();
      this.regionPicker = null;
   }

   /**
    * Installs a label adapter on each podium list and each card list, sets the score icons and
    * empty texts, attaches the main list and backgrounds, wires the podium callbacks, and finally
    * creates the region picker.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      super.onViewCreated(view, savedInstanceState);
      RankFragmentBinding it = this.viewBinding;

      // All nine podium lists are set up, because submitList only fills lists that already hold a
      // UserTitleAdapter.
      QShopOrderQuerySvrCheckUnpaidRspView firstTitle = it.rvFirstTitle;
      this.setupLabelList(firstTitle);
      QShopOrderQuerySvrCheckUnpaidRspView firstMedal = it.rvFirstMedal;
      this.setupLabelList(firstMedal);
      QShopOrderQuerySvrCheckUnpaidRspView firstStar = it.rvFirstStar;
      this.setupLabelList(firstStar);
      QShopOrderQuerySvrCheckUnpaidRspView secondTitle = it.rvSecondTitle;
      this.setupLabelList(secondTitle);
      QShopOrderQuerySvrCheckUnpaidRspView secondMedal = it.rvSecondMedal;
      this.setupLabelList(secondMedal);
      QShopOrderQuerySvrCheckUnpaidRspView secondStar = it.rvSecondStar;
      this.setupLabelList(secondStar);
      QShopOrderQuerySvrCheckUnpaidRspView thirdTitle = it.rvThirdTitle;
      this.setupLabelList(thirdTitle);
      QShopOrderQuerySvrCheckUnpaidRspView thirdMedal = it.rvThirdMedal;
      this.setupLabelList(thirdMedal);
      QShopOrderQuerySvrCheckUnpaidRspView thirdStar = it.rvThirdStar;
      this.setupLabelList(thirdStar);
      // The score icon for the rank type is placed at the start of each score text, so the text
      // needs no icon of its own.
      it.tvFirstHot.setCompoundDrawablesRelativeWithIntrinsicBounds(this.getScoreIcon(), 0, 0, 0);
      it.tvSecondHot.setCompoundDrawablesRelativeWithIntrinsicBounds(this.getScoreIcon(), 0, 0, 0);
      it.tvThirdHot.setCompoundDrawablesRelativeWithIntrinsicBounds(this.getScoreIcon(), 0, 0, 0);
      UserCardBinding card = it.mihaaMyRank;
      card.hotView.setCompoundDrawablesRelativeWithIntrinsicBounds(this.getScoreIcon(), 0, 0, 0);
      QShopOrderQuerySvrCheckUnpaidRspView recyclerTitle = card.rankList;
      this.setupLabelList(recyclerTitle);
      QShopOrderQuerySvrCheckUnpaidRspView recyclerMedal = card.medalList;
      this.setupLabelList(recyclerMedal);
      // Both empty views get the rank-type text up front and start hidden; submitList and
      // showItemsRange show them when a load returns nothing.
      int listEmptyText = this.getEmptyTextRes();
      SBJson5StreamParserStateObjectGotKey listEmpty = it.noData;
      listEmpty.setEmptyText(ResourceStrings.getString(listEmptyText));
      listEmpty.hide();
      int topEmptyText = this.getEmptyTextRes();
      SBJson5StreamParserStateObjectGotKey topEmpty = it.noDataTop;
      topEmpty.setEmptyText(ResourceStrings.getString(topEmptyText));
      topEmpty.hide();
      FragmentActivity activity = this.getActivity();
      PanDownloadSettingHeaderManager manager = new PanDownloadSettingHeaderManager(activity);
      RecyclerView recyclerView = it.recyclerview;
      recyclerView.setLayoutManager(manager);
      // A fixed size tells RecyclerView that adapter changes do not resize it, and a view cache
      // size of 0 sends off-screen rows straight to the shared pool.
      recyclerView.setHasFixedSize(true);
      recyclerView.setItemViewCacheSize(0);
      recyclerView.setAdapter(this.getRankAdapter());
      ImageLoaderProxy loader = ImageLoaderProxy.getInstance();
      int rankType = this.getRankType();
      // The list background follows the getEmptyTextRes keys: 2 for charm, 5 for game, and all
      // others for gift.
      loader.displayInto(rankType != 2
            ? (rankType != 5 ? org.nown.ciefq.R.drawable.mihaa_shape_bg_rank_gift_list : org.nown.ciefq.R.drawable.mihaa_shape_bg_rank_game_list)
            : org.nown.ciefq.R.drawable.mihaa_shape_bg_rank_charm_list, it.frameLayout);
      // The fragment receives load-more and item-click events, which reach showItemsRange and
      // handleRankItemClick through the presenter and adapter.
      this.getRankAdapter().setOnLoadMoreListener(this);
      this.getRankAdapter().setClickListener(this);
      // The own-rank card background uses the same type keys as the list background.
      int selfRankType = this.getRankType();
      if (selfRankType != 2) {
         if (selfRankType != 5) {
            ImageLoaderProxy.getInstance().displayInto(org.nown.ciefq.R.drawable.mihaa_rank_bg_self_gift, card.getRoot());
         } else {
            ImageLoaderProxy.getInstance().displayInto(org.nown.ciefq.R.drawable.mihaa_rank_bg_self_game, card.getRoot());
         }
      } else {
         ImageLoaderProxy.getInstance().displayInto(org.nown.ciefq.R.drawable.mihaa_rank_bg_self_charm, card.getRoot());
      }

      // The binding is kept in a local so the anonymous callbacks can reach the slot views.
      RankFragmentBinding binding = it;
      // Routes an animation message to the click handler only when it equals ITEM_KEY, which
      // submitList sets as the only click key. The other callback methods keep the interface
      // defaults.
      ResultCallback4 firstCallback = new ResultCallback4() {
         @Override
         public void onMessage(String s) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (RankListFragment.ITEM_KEY.equals(s)) {
               RMSquareBtnManagerView firstView = binding.ivFirst;
               RankListFragment.accessHandleRankItemClick(RankListFragment.this, firstView);
            }
         }

         @Override
         public final void onCancel() {
            ResultCallback4.super.onCancel();
         }

         @Override
         public final void onStart() {
            ResultCallback4.super.onStart();
         }

         @Override
         public final void onComplete() {
            ResultCallback4.super.onComplete();
         }

         @Override
         public final void onError() {
            ResultCallback4.super.onError();
         }
      };
      it.ivFirst.setCallback(firstCallback);
      // Handles taps on the second-place slot the same way as the first.
      ResultCallback4 secondCallback = new ResultCallback4() {
         @Override
         public void onMessage(String s) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (RankListFragment.ITEM_KEY.equals(s)) {
               RMSquareBtnManagerView secondView = binding.ivSecond;
               RankListFragment.accessHandleRankItemClick(RankListFragment.this, secondView);
            }
         }

         @Override
         public final void onCancel() {
            ResultCallback4.super.onCancel();
         }

         @Override
         public final void onStart() {
            ResultCallback4.super.onStart();
         }

         @Override
         public final void onComplete() {
            ResultCallback4.super.onComplete();
         }

         @Override
         public final void onError() {
            ResultCallback4.super.onError();
         }
      };
      it.ivSecond.setCallback(secondCallback);
      // Handles taps on the third-place slot the same way as the first.
      ResultCallback4 thirdCallback = new ResultCallback4() {
         @Override
         public void onMessage(String s) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (RankListFragment.ITEM_KEY.equals(s)) {
               RMSquareBtnManagerView thirdView = binding.ivThird;
               RankListFragment.accessHandleRankItemClick(RankListFragment.this, thirdView);
            }
         }

         @Override
         public final void onCancel() {
            ResultCallback4.super.onCancel();
         }

         @Override
         public final void onStart() {
            ResultCallback4.super.onStart();
         }

         @Override
         public final void onComplete() {
            ResultCallback4.super.onComplete();
         }

         @Override
         public final void onError() {
            ResultCallback4.super.onError();
         }
      };
      it.ivThird.setCallback(thirdCallback);
      MimeTypeSpecLayout countdown = it.llAresCountdown;
      int pickerRankType = this.getRankType();
      int pickerRankIndex = this.getRankIndex();
      // The picker takes the countdown layout, the rank type and the index. Both of its listeners
      // turn the toggled state off, through handleRegionChanged and handleCountdownTimeout.
      this.regionPicker = new RegionPickerPresenter(this, countdown, pickerRankType, pickerRankIndex);
      this.regionPicker.setOnRegionChanged(() -> accessHandleRegionChanged(this));
      RegionPickerPresenter picker = this.regionPicker;
      if (picker != null) {
         picker.setOnTimeout(() -> accessHandleCountdownTimeout(this));
      }
   }

   /**
    * Builds the loader from the cached type and index. createPresenter calls this, so the lazies
    * are read at that point.
    */
   public ToggleCallback createRankLoader() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return new RankLoader(this.getRankType(), this.getRankIndex());
   }

   /**
    * Creates fragments whose arguments carry the rank type and the index.
    */
   public static final class Factory {
      /**
       * Writes both values under the same keys that readRankType and readRankIndex use, so the
       * fragment reads back exactly what the caller passed.
       */
      public final RankListFragment newInstance(int rank_type, int index) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         Bundle bundle = new Bundle();
         RankListFragment fragment = new RankListFragment();
         bundle.putInt(RankListFragment.ARG_INDEX, index);
         bundle.putInt(RankListFragment.ARG_RANK_TYPE, rank_type);
         fragment.setArguments(bundle);
         return fragment;
      }

      private Factory() {
      }

      /**
       * Public entry used only to build FACTORY with a null marker; it just calls the private
       * constructor.
       */
      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
