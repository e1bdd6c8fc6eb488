/*
 * Feeds a RecyclerView list of room entries, each drawn in one of five layouts: an ordinary hot
 * room, a carousel of activity rooms, a birthday party, a strip of banners, or a game entry.
 * getDefItemViewType maps each item to an integer code, onCreateDefViewHolder inflates the layout
 * and holder for that code, and bindItem picks its branch by the holder's class and fills it from
 * the item. Holders find their child views lazily through Kotlin Lazy values, and the adapter
 * keeps three lazily built display settings that every hot-room bind shares. Taps go through
 * static helpers to one of three places: the base adapter's click listener with the view id and
 * position, itemClickListener with a game level, or a banner's action target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.BARDeepBeautyStateModelView;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.axis.deadline.purchases.PNSignalStatusDataView;
import subarea.filepath.axis.dete.talent.KryptonEffectResourceDownloaderActivity;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer.PlayDynamicInfo;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer.ShowInfo;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.SqlitePendingOverflowCapacityCursorHelperSessionRecyclerGuardsSafeRecycler.ActivityRoom;
import unnamed.SqlitePendingOverflowCapacityCursorHelperSessionRecyclerGuardsSafeRecycler.HistoryRecord2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

/**
 * The generic argument is the item type read through getData in getDefItemViewType and bindItem;
 * context, getData and getClickListener come from the base class. Each view type code appears in
 * both getDefItemViewType and onCreateDefViewHolder, and the two must stay equal or
 * onCreateDefViewHolder throws.
 */
public final class RoomListAdapter2 extends BaseSelectableAdapter<SqlitePendingOverflowCapacityCursorHelperSessionRecyclerGuardsSafeRecycler> {
    /**
     * Receives the level of a tapped game cell from handleGameClick; while it is null, game taps
     * do nothing. It is public and is also set through setItemClickListener.
     */
    public OnLevelSelectedListener itemClickListener;
    /**
     * A Kotlin Lazy makes its value on the first getValue and then reuses it for every hot-room
     * cover bind, so whatever it holds is fixed for the adapter's life; it is read only through
     * getCoverOptions, which casts it to DisplayOptions.
     */
    public final Lazy coverOptions = LazyKt.lazy(new ValueSupplierSwitch(18));
    /**
     * Cached the same way as coverOptions and read through getAvatarOptions for the owner avatar
     * of each hot-room cell.
     */
    public final Lazy avatarOptions = LazyKt.lazy(new ValueSupplierSwitch(19));
    /**
     * Cached like the other two and read through getRichTextConfig, which casts it to
     * PlayDynamicInfo, whenever a hot-room cover effect starts.
     */
    public final Lazy richTextConfig = LazyKt.lazy(new ValueSupplierSwitch(20));

    static {
        new Companion(null);
    }

    /**
     * Public bridge to handleBannerItemClick; the banner that opens is chosen by holder and
     * position alone.
     */
    public static void handleRoomClick(RecyclerView.ViewHolder holder, RoomListAdapter2 adapter, BaseRecyclerAdapter itemAdapter, View view, int position) {
        handleBannerItemClick(holder, adapter, itemAdapter, view, position);
    }

    /**
     * Builds a new avatar DisplayOptions on each call, whereas getAvatarOptions hands back the one
     * cached in avatarOptions.
     */
    public static DisplayOptions newAvatarOptions() {
        return buildAvatarOptions();
    }

    // The lazy suppliers (ValueSupplierSwitch) build the options under these names.
    public static DisplayOptions provideLoadIconOptions() {
        // Gives the same result as newAvatarOptions, since both call buildAvatarOptions.
        return buildAvatarOptions();
    }

    /**
     * Builds new cover options on each call and reads the screen width at call time, unlike the
     * cached coverOptions.
     */
    public static DisplayOptions provideCoverOptions() {
        return buildCoverOptions();
    }

    /**
     * Returns a new PlayDynamicInfo on each call, with the same content as newRichTextConfig.
     */
    public static PlayDynamicInfo provideRichTextConfig() {
        return buildRichTextConfig();
    }

    /**
     * Public bridge to handleItemClick with the arguments in the same order.
     */
    public static void dispatchItemClick(RoomListAdapter2 adapter, int position, View view) {
        handleItemClick(adapter, position, view);
    }

    /**
     * Used by bindItem for the owner avatar of each hot-room cell.
     */
    private final DisplayOptions getAvatarOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (DisplayOptions) avatarOptions.getValue();
    }

    /**
     * Used by bindItem for the cover image of each hot-room cell; the first call fixes the value
     * for all later calls.
     */
    private final DisplayOptions getCoverOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (DisplayOptions) coverOptions.getValue();
    }

    /**
     * Passed to startAnimation of the cover effect view whenever a hot-room item has a cover
     * effect URL.
     */
    private final PlayDynamicInfo getRichTextConfig() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (PlayDynamicInfo) richTextConfig.getValue();
    }

    /**
     * Makes a square cover target at 47% of the screen width and passes it through
     * ThumbnailScaler. The image is cropped to fill, has 10 dp rounded corners, and one drawable
     * serves as placeholder, error and fallback.
     */
    private static final DisplayOptions buildCoverOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Math.round on a double returns a long, hence the int cast. For example, a screen width
        // of 1080 gives 1080 × 0.47 = 507.6, which rounds to 508, so computeScaledSize receives
        // 508 by 508.
        int size = (int) Math.round(Dimens2.getScreenWidth() * 0.47);
        // Both inputs are equal, so any difference between the returned width and height comes
        // from the scaler. The returned Pair, not the input, sets the size the loader is asked
        // for.
        Pair<Integer, Integer> fitted = ThumbnailScaler.INSTANCE.computeScaledSize(size, size);
        int width = ((Number) fitted.getFirst()).intValue();
        int height = ((Number) fitted.getSecond()).intValue();
        return new DisplayOptions.Builder().placeholder(R.drawable.mihaa_default_diagram_logo).error(R.drawable.mihaa_default_diagram_logo)
                .scaleType(ImageView.ScaleType.CENTER_CROP).size(width, height).cornerRadius(Dimens2.dp(10.0F))
                .fallback(R.drawable.mihaa_default_diagram_logo).build();
    }

    /**
     * Small icon options: the same dp(20) value is used for both sides, passed through
     * ThumbnailScaler, center-cropped and cut to a circle. One drawable serves as placeholder,
     * error and fallback.
     */
    private static final DisplayOptions buildAvatarOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ThumbnailScaler sizes = ThumbnailScaler.INSTANCE;
        Integer side = 20;
        Pair<Integer, Integer> fitted = sizes.computeScaledSize(Dimens2.dp(side), Dimens2.dp(side));
        int width = ((Number) fitted.getFirst()).intValue();
        int height = ((Number) fitted.getSecond()).intValue();
        return new DisplayOptions.Builder().placeholder(R.drawable.mihaa_default_load_icon_logo).error(R.drawable.mihaa_default_load_icon_logo)
                .scaleType(ImageView.ScaleType.CENTER_CROP).size(width, height).circleCrop()
                .fallback(R.drawable.mihaa_default_load_icon_logo).build();
    }

    /**
     * Forwards the tapped view's id and the adapter position to the base class's click listener,
     * so the receiver tells child views apart by id. Nothing happens when no listener is set.
     */
    static final void handleItemClick(RoomListAdapter2 adapter, int position, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RankPageListener clickListener = adapter.getClickListener();
        if (clickListener != null) {
            clickListener.onItemChildClick(view.getId(), position);
        }
    }

    /**
     * Has the same body as handleItemClick, so behaviour meant for both entry points has to be
     * changed in both.
     */
    static final void handleRoomClick(RoomListAdapter2 adapter, int position, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RankPageListener clickListener = adapter.getClickListener();
        if (clickListener != null) {
            clickListener.onItemChildClick(view.getId(), position);
        }
    }

    /**
     * Reports the tapped game's level to itemClickListener. The level comes from the item's meta
     * info and falls back to 0 when the item or its meta info is null. For example, meta info with
     * level 3 sends 3, and an item without meta info sends 0.
     */
    private static final void handleGameClick(RoomListAdapter2 adapter, SqlitePendingOverflowCapacityCursorHelperSessionRecyclerGuardsSafeRecycler item, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        OnLevelSelectedListener listener = adapter.itemClickListener;
        if (listener != null) {
            HistoryRecord2 metaInfo;
            int level;
            // The assignment inside the condition reads getMetaInfo once and reuses the result for
            // getLevel.
            if (item != null && (metaInfo = item.getMetaInfo()) != null) {
                level = metaInfo.getLevel();
            } else {
                level = 0;
            }
            listener.onLevelSelected(level);
        }
    }

    /**
     * Precondition: holder must be a HotPartyBannerHolder, or the cast throws ClassCastException.
     * Position indexes the banner adapter's items, not the outer room list. The banner item is
     * cast to ActionPayload and handed, with the adapter's context, to
     * ActivityRouter.openActionTarget.
     */
    private static final void handleBannerItemClick(RecyclerView.ViewHolder holder, RoomListAdapter2 adapter, BaseRecyclerAdapter itemAdapter, View view, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActionPayload banner = (ActionPayload) ((HotPartyBannerHolder) holder).getBannerAdapter().getItemAt(position);
        ActivityRouter.openActionTarget(adapter.context, banner);
    }

    /**
     * Wraps DisplayOptions.DEFAULT in a ShowInfo, and that ShowInfo in a PlayDynamicInfo; the
     * other arguments are nulls, false and the integer constants shown. A new object is built on
     * each call.
     */
    private static final PlayDynamicInfo buildRichTextConfig() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new PlayDynamicInfo(null, null,
                new ShowInfo(DisplayOptions.DEFAULT, null, false,
                6, null), null, 8, null);
    }

    /**
     * Public bridge to handleGameClick; game cells reach it through the click lambda set in
     * bindItem, which captures the bound item.
     */
    public static void onGameClick(RoomListAdapter2 adapter, SqlitePendingOverflowCapacityCursorHelperSessionRecyclerGuardsSafeRecycler item, View view) {
        handleGameClick(adapter, item, view);
    }

    /**
     * Public bridge to handleRoomClick, with the same forwarding as dispatchItemClick.
     */
    public static void dispatchRoomClick(RoomListAdapter2 adapter, int position, View view) {
        handleRoomClick(adapter, position, view);
    }

    /**
     * Public bridge that builds a new rich text config on each call.
     */
    public static PlayDynamicInfo newRichTextConfig() {
        return buildRichTextConfig();
    }

    /**
     * Public bridge that builds new cover options on each call.
     */
    public static DisplayOptions newCoverOptions() {
        return buildCoverOptions();
    }

    /**
     * Creates the holder for a type code from getDefItemViewType: 11 for a hot room, 33 for an
     * activity banner, 44 for a birthday party, 55 for a banner strip and 66 for a game. Only the
     * activity banner holder receives the context, which it needs for its pager adapter and for
     * starting an activity when its entry view is tapped.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 11: {
                // attachToRoot is false because RecyclerView adds item views itself; the parent is
                // still passed so the root layout params of the inflated layout are applied.
                View view = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_hot_party, parent, false);
                holder = new HotPartyHolder(view);
                break;
            }
            case 33: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_activity_room_banner, parent, false);
                Context context = this.context;
                holder = new ActivityBannerHolder(view, context);
                break;
            }
            case 44: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_birthday_party, parent, false);
                holder = new BirthdayPartyHolder(view);
                break;
            }
            case 55: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_hot_party_banner, parent, false);
                holder = new HotPartyBannerHolder(view);
                break;
            }
            case 66: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_square_type_game_ldo, parent, false);
                holder = new GameHolder(view);
                break;
            }
            // An unknown code leaves holder null, and requireNonNull then throws
            // NullPointerException, so any new code added to getDefItemViewType needs a case here
            // as well.
            default:
                holder = null;
        }
        return Objects.requireNonNull(holder);
    }

    // Chooses the layout kind for the item: activity banner, game, birthday, banner list, or a plain hot room.
    @Override
    public int getDefItemViewType(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SqlitePendingOverflowCapacityCursorHelperSessionRecyclerGuardsSafeRecycler item =
                getData().get(position);
        // The tests run in a fixed priority. An item that is both an activity banner and a game
        // gets 33, and a birthday item that is also a banner list gets 44, so reordering these
        // checks changes which layout such items receive.
        if (item.isActivityBanner()) {
            return 33;
        }
        if (item.isGame()) {
            return 66;
        }
        if (item.getBirthdayInfo() != null) {
            return 44;
        }
        if (item.isBannerList()) {
            return 55;
        }
        return 11;
    }

    /**
     * Replaces any earlier listener; passing null makes game taps do nothing.
     */
    public final void setItemClickListener(OnLevelSelectedListener onLevelSelectedListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        itemClickListener = onLevelSelectedListener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SqlitePendingOverflowCapacityCursorHelperSessionRecyclerGuardsSafeRecycler item =
                getData().get(position);
        if (holder instanceof BirthdayPartyHolder) {
            CharSequence iconUrl = item.getIconUrl();
            // A null or empty icon URL hides the icon view instead of loading anything into it.
            if (iconUrl != null && iconUrl.length() != 0) {
                BirthdayPartyHolder birthdayHolder = (BirthdayPartyHolder) holder;
                ViewVisibility.show(birthdayHolder.getIconView());
                ImageLoaderProxy.getInstance().displayWithTransform(item.getIconUrl(), birthdayHolder.getIconView(), DisplayOptions.DEFAULT);
            } else {
                ViewVisibility.hide(((BirthdayPartyHolder) holder).getIconView());
            }
            BirthdayPartyHolder birthdayHolder = (BirthdayPartyHolder) holder;
            // The item's public level field is put into the mihaa_lv_num string resource through
            // CommonUtils.format.
            birthdayHolder.getLevelView().setText(CommonUtils.format(ResourceUtils.getString(R.string.mihaa_lv_num), Integer.valueOf(item.level)));
            // The user count goes through StringDecoder.format with the same pattern that hot-room
            // and game cells use, so all three counts are formatted alike.
            birthdayHolder.getUserCountView().setText(StringDecoder.format("AhsPTw8wVF8IUg===", Integer.valueOf(item.getUserCount())));
            // The listener is replaced on each bind so that it carries this bind's position;
            // ClickDispatcher5 gets mode 0 here and mode 1 for hot-room cells.
            holder.itemView.setOnClickListener(new ClickDispatcher5(this, position, 0));
            // getDefItemViewType gives this layout only to items whose getBirthdayInfo was
            // non-null when they were typed.
            if (item.getBirthdayInfo() != null) {
                ImageLoaderProxy.getInstance().displayInImageView(item.getBirthdayInfo().getImageUrl(), birthdayHolder.getBirthdayImageView());
                ImageLoaderProxy.getInstance().displayInImageView(item.getBirthdayInfo().getAvatarUrl(), birthdayHolder.getAvatarView());
                birthdayHolder.getNameView().setText(item.getBirthdayInfo().getNickname());
            }
            // The level icon appears only for a non-empty URL, but unlike in hot-room cells, the
            // level text above is set on every bind whether or not the icon shows.
            CharSequence levelIcon = item.levelIcon;
            if (levelIcon != null && levelIcon.length() != 0) {
                ViewVisibility.show(birthdayHolder.getLevelIconView());
                ImageLoaderProxy.getInstance().displayWithTransform(item.levelIcon, birthdayHolder.getLevelIconView(), DisplayOptions.DEFAULT);
            } else {
                ViewVisibility.hide(birthdayHolder.getLevelIconView());
            }
            // A non-empty country string is passed straight to displayInImageView as the image
            // source; a null or empty string hides the flag view.
            String country = item.getCountry();
            if (country != null && country.length() != 0) {
                ViewVisibility.show(birthdayHolder.getCountryView());
                ImageLoaderProxy.getInstance().displayInImageView(country, birthdayHolder.getCountryView());
            } else {
                ViewVisibility.hide(birthdayHolder.getCountryView());
            }
            CharSequence displayName = item.getDisplayName();
            // A non-empty display name takes priority. For example, a null or "" display name
            // shows getRoomName instead.
            CharSequence roomName = displayName == null || displayName.length() == 0 ? item.getRoomName() : displayName;
            birthdayHolder.getRoomNameView().setText(roomName);
        } else if (holder instanceof ActivityBannerHolder) {
            // The same rooms list goes both to the cover adapter and into the holder's own rooms
            // list, so covers and pages line up.
            List<ActivityRoom> rooms = item.getActivityRooms();
            ActivityBannerHolder bannerHolder = (ActivityBannerHolder) holder;
            bannerHolder.getCoverAdapter().setItems(rooms);
            bannerHolder.getCoverBanner().refresh();
            // The holder's list is cleared and refilled in place rather than replaced, because
            // createPagerAdapter handed the pager adapter that exact list. addAll throws
            // NullPointerException when getActivityRooms returns null.
            bannerHolder.getRooms().clear();
            List<ActivityRoom> currentRooms = bannerHolder.getRooms();
            currentRooms.addAll(rooms);
            // Called after the refill, so the pager rebuilds its pages from the new rooms.
            bannerHolder.getPagerAdapter().notifyChanged();
        } else if (holder instanceof HotPartyHolder) {
            ImageLoaderProxy loader = ImageLoaderProxy.getInstance();
            String coverUrl = item.getCoverUrl();
            HotPartyHolder partyHolder = (HotPartyHolder) holder;
            // The cover here and the owner avatar below use the cached options from coverOptions
            // and avatarOptions, so their sizes are computed once per adapter.
            loader.displayWithTransform(coverUrl, partyHolder.getCoverView(), getCoverOptions());
            ImageLoaderProxy.getInstance().displayWithTransform(item.getOwnerAvatarUrl(), partyHolder.getOwnerAvatarView(), getAvatarOptions());
            CharSequence coverEffect = item.getCoverEffectUrl();
            // A non-empty cover effect URL shows the effect view and starts it with the cached
            // rich text config; a null or empty URL hides the view.
            if (coverEffect != null && coverEffect.length() != 0) {
                ViewVisibility.show(partyHolder.getCoverEffectView());
                partyHolder.getCoverEffectView().startAnimation(item.getCoverEffectUrl(), getRichTextConfig());
            } else {
                ViewVisibility.hide(partyHolder.getCoverEffectView());
            }
            CharSequence displayName = item.getDisplayName();
            CharSequence roomName = displayName == null || displayName.length() == 0 ? item.getRoomName() : displayName;
            partyHolder.getRoomNameView().setText(roomName);
            // Bit 0 of flags takes priority over the lucky bag. Flags 3 with luckyBag 1 shows the
            // turntable drawable, flags 2 with luckyBag 1 shows the lucky bag drawable, and flags
            // 2 with luckyBag 0 hides the activity icon.
            if ((item.flags & 1) == 1) {
                ViewVisibility.show(partyHolder.getActivityIconView());
                partyHolder.getActivityIconView().setImageResource(R.drawable.mihaa_coin_turntable);
            } else if (item.getLuckyBag() == 1) {
                ViewVisibility.show(partyHolder.getActivityIconView());
                partyHolder.getActivityIconView().setImageResource(R.drawable.mihaa_lucky_bag_room);
            } else {
                ViewVisibility.hide(partyHolder.getActivityIconView());
            }
            // iconView is the view found by the lucky bag id, yet it shows the item's icon URL;
            // the activity icon set above is a separate view.
            CharSequence iconUrl = item.getIconUrl();
            if (iconUrl != null && iconUrl.length() != 0) {
                ViewVisibility.show(partyHolder.getIconView());
                ImageLoaderProxy.getInstance().displayWithTransform(item.getIconUrl(), partyHolder.getIconView(), DisplayOptions.DEFAULT);
            } else {
                ViewVisibility.hide(partyHolder.getIconView());
            }
            partyHolder.getOwnerNickView().setText(item.getOwnerNick());
            partyHolder.getUserCountView().setText(StringDecoder.format("AhsPTw8wVF8IUg===", Integer.valueOf(item.getUserCount())));
            // Fills the tag background with a color parsed from a decoded string, using the shared
            // round radius. Color.parseColor throws IllegalArgumentException if the string is not
            // a color it understands.
            GradientBuilder.Companion.of(partyHolder.getTagBackgroundView()).fill(Color.parseColor(StringDecoder.decode("TEFUHl5fR14e=")), Dimens2.ROUND_RADIUS);
            CharSequence borderEffect = item.getBorderEffectUrl();
            // When there is a border effect, any running border animation is stopped before the
            // new one loads. The three layouts then get padding: content 6 dp at start and end and
            // 17 dp at the bottom, info 10 dp at the top, and header 6 dp at the sides and 24 dp
            // at the top.
            if (borderEffect != null && borderEffect.length() != 0) {
                ViewVisibility.show(partyHolder.getBorderEffectView());
                partyHolder.getBorderEffectView().stop();
                partyHolder.getBorderEffectView().loadAnimation(item.getBorderEffectUrl());
                partyHolder.getContentLayout().setPaddingRelative(Dimens2.dp(6.0F), 0, Dimens2.dp(6.0F), Dimens2.dp(17.0F));
                partyHolder.getInfoLayout().setPaddingRelative(0, Dimens2.dp(10.0F), 0, 0);
                partyHolder.getHeaderLayout().setPaddingRelative(Dimens2.dp(6.0F), Dimens2.dp(24.0F), Dimens2.dp(6.0F), 0);
            } else {
                // Without a border effect, the animation is stopped, the view is hidden and all
                // three paddings go back to zero, so a reused cell does not keep the bordered
                // spacing.
                partyHolder.getBorderEffectView().stop();
                ViewVisibility.hide(partyHolder.getBorderEffectView());
                partyHolder.getContentLayout().setPaddingRelative(0, 0, 0, 0);
                partyHolder.getInfoLayout().setPaddingRelative(0, 0, 0, 0);
                partyHolder.getHeaderLayout().setPaddingRelative(0, 0, 0, 0);
            }
            // Uses GONE, so a hidden badge takes no layout space.
            partyHolder.getNewBadgeView().setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
            String country = item.getCountry();
            if (country != null && country.length() != 0) {
                ViewVisibility.show(partyHolder.getCountryView());
                View flagTarget = holder.itemView;
                // NationalFlagLoader receives the item view and R.id.mihaa_iv_room_country, the
                // same id that countryView was found by, so it loads into the view just shown.
                NationalFlagLoader.load(country, flagTarget, R.id.mihaa_iv_room_country);
            } else {
                ViewVisibility.hide(partyHolder.getCountryView());
            }
            // The listener carries this bind's position, with mode 1, compared with mode 0 for
            // birthday cells.
            holder.itemView.setOnClickListener(new ClickDispatcher5(this, position, 1));
            // The level display has three exclusive states. A non-empty level icon shows the icon
            // and the level text and hides the medal; otherwise a non-empty medal URL shows only
            // the medal; otherwise all three views are hidden.
            CharSequence levelIcon = item.levelIcon;
            if (levelIcon != null && levelIcon.length() != 0) {
                ViewVisibility.show(partyHolder.getLevelIconView());
                ViewVisibility.show(partyHolder.getLevelView());
                ViewVisibility.hide(partyHolder.getMedalView());
                ImageLoaderProxy.getInstance().displayWithTransform(item.levelIcon, partyHolder.getLevelIconView(), DisplayOptions.DEFAULT);
                partyHolder.getLevelView().setText(CommonUtils.format(ResourceUtils.getString(R.string.mihaa_lv_num), Integer.valueOf(item.level)));
            } else {
                CharSequence medalUrl = item.getMedalUrl();
                if (medalUrl != null && medalUrl.length() != 0) {
                    ViewVisibility.hide(partyHolder.getLevelIconView());
                    ViewVisibility.hide(partyHolder.getLevelView());
                    ViewVisibility.show(partyHolder.getMedalView());
                    // Clearing the image first keeps the previous item's medal from showing while
                    // the new one loads; requestLayout then schedules a fresh layout pass for the
                    // medal view.
                    partyHolder.getMedalView().setImageResource(0);
                    ImageLoaderProxy.getInstance().displayWithTransform(item.getMedalUrl(), partyHolder.getMedalView(), DisplayOptions.DEFAULT);
                    partyHolder.getMedalView().requestLayout();
                } else {
                    ViewVisibility.hide(partyHolder.getLevelIconView());
                    ViewVisibility.hide(partyHolder.getLevelView());
                    ViewVisibility.hide(partyHolder.getMedalView());
                }
            }
            View styledView = holder.itemView;
            // The room style is applied after all fields are set and before the simple-mode
            // overrides.
            RoomStyles.applyTo(styledView, item.style);
            // This block must stay last, because it hides views that earlier steps may have just
            // shown; moved higher, those steps would show them again. A later bind with simple
            // mode off shows them again where its data calls for it.
            if (SnsCapaAlbumExport.Companion.isSimpleMode()) {
                // The rocket view is looked up by id on every bind instead of being held by the
                // holder, and it may be missing, hence the null check.
                ImageView rocketView = (ImageView) holder.itemView.findViewById(R.id.mihaa_iv_rocket);
                if (rocketView != null) {
                    ViewVisibility.hide(rocketView);
                }
                ViewVisibility.hide(partyHolder.getLevelIconView());
                ViewVisibility.hide(partyHolder.getLevelView());
                ViewVisibility.hide(partyHolder.getMedalView());
                ViewVisibility.hide(partyHolder.getCountryView());
                ViewVisibility.hide(partyHolder.getIconView());
                ViewVisibility.hide(partyHolder.getActivityIconView());
            }
        } else if (holder instanceof GameHolder) {
            // The whole game branch runs only when meta info is present.
            HistoryRecord2 metaInfo = item.getMetaInfo();
            if (metaInfo != null) {
                GameHolder gameHolder = (GameHolder) holder;
                gameHolder.getTitleView().setText(metaInfo.getTitle());
                TextView playerCountView = gameHolder.getPlayerCountView();
                String format = ResourceUtils.getString(R.string.mihaa_game_number_of_players);
                HistoryRecord2 currentInfo = item.getMetaInfo();
                // getMetaInfo is read a second time, with a fallback of 0 players when it is null.
                // The count goes through the shared StringDecoder pattern and then into the
                // mihaa_game_number_of_players string resource.
                playerCountView.setText(CommonUtils.format(format, StringDecoder.format("AhsPTw8wVF8IUg===", Integer.valueOf(currentInfo != null ? currentInfo.getPlayerCount() : 0))));
                // The lambda captures this bind's item, so a tap reports that item's level through
                // onGameClick and handleGameClick.
                holder.itemView.setOnClickListener(clicked -> onGameClick(this, item, clicked));
            }
        } else if (holder instanceof HotPartyBannerHolder) {
            List banners = item.getBanners();
            // A null or empty banner list hides the banner view. Otherwise the banners and a new
            // click callback are set on every bind.
            if (banners != null && !banners.isEmpty()) {
                HotPartyBannerHolder bannerHolder = (HotPartyBannerHolder) holder;
                ViewVisibility.show(bannerHolder.getBanner());
                bannerHolder.getBannerAdapter().setBanners(banners);
                bannerHolder.getBannerAdapter().setOnItemClickListener(new ForwardingCallback(holder, this, 1));
            } else {
                ViewVisibility.hide(((HotPartyBannerHolder) holder).getBanner());
            }
        }
    }

    /**
     * Holds a cover banner and a room pager for the activity carousel. The cover banner is fed by
     * the cover adapter and the pager by the holder's rooms list, and bindItem fills both from the
     * same item rooms. showNextRoom relies on the cover count matching the page count when it
     * wraps.
     */
    public static final class ActivityBannerHolder extends RecyclerView.ViewHolder {
        /**
         * This one list is handed to the pager adapter by createPagerAdapter and later cleared and
         * refilled by bindItem. The Lazy is assigned by a field initializer, which runs before the
         * constructor body asks for the pager adapter.
         */
        public final Lazy rooms = LazyKt.lazy(new ValueSupplierSwitch(21));
        public final Lazy entryView;
        public final Lazy roomPager;
        public final Lazy pagerAdapter;
        public final Lazy coverBanner;
        public final Lazy coverAdapter;

        /**
         * The getters force the lazy views in order. The entry view gets its click handler; the
         * cover banner gets its adapter with autoplay off, zero page margins and a listener; and
         * the room pager gets its adapter and a page transformer. Each of these throws
         * NullPointerException if the layout lacks the view's id.
         */
        public ActivityBannerHolder(View view, Context context) {
            super(view);
            entryView = LazyKt.lazy(() -> findEntryView(view));
            roomPager = LazyKt.lazy(() -> findRoomPager(view));
            // The lambda captures this holder, and getPagerAdapter first runs it at the setAdapter
            // call below, once every field has been assigned.
            pagerAdapter = LazyKt.lazy(() -> newPagerAdapter(context, this));
            coverBanner = LazyKt.lazy(() -> findCoverBanner(view));
            coverAdapter = LazyKt.lazy(new ValueSupplierSwitch(22));
            // Each tap on the entry view starts KryptonEffectResourceDownloaderActivity from the
            // context the adapter passed in.
            getEntryView().setOnClickListener(clicked -> onEntryClick(context, clicked));
            getCoverBanner().setAdapter(getCoverAdapter());
            getCoverBanner().setAutoPlay(false);
            getCoverBanner().setPageMargins(0, 0);
            getCoverBanner().setListener(new CallbackAdapter(this, 3));
            getRoomPager().setAdapter(getPagerAdapter());
            RoomPageTransformer transformer = new RoomPageTransformer();
            // The true argument to ViewPager.setPageTransformer asks for pages to be drawn in
            // reverse order.
            getRoomPager().setPageTransformer(true, transformer);
        }

        /**
         * Public bridge that returns a new cover adapter on each call.
         */
        public static ActivityCoverAdapter newCoverAdapter() {
            return createCoverAdapter();
        }

        /**
         * Public bridge that builds a pager adapter around holder.getRooms() itself.
         */
        public static ActivityRoomPagerAdapter newPagerAdapter(Context context, ActivityBannerHolder holder) {
            return createPagerAdapter(context, holder);
        }

        public static View findEntryView(View view) {
            return lookupEntryView(view);
        }

        public static PNSignalStatusDataView findCoverBanner(View view) {
            return lookupCoverBanner(view);
        }

        /**
         * Public bridge that returns a new empty ArrayList on each call.
         */
        public static List newRoomList() {
            return createRoomList();
        }

        public static ViewPager findRoomPager(View view) {
            return lookupRoomPager(view);
        }

        /**
         * Public bridge that starts the effect activity from the given context.
         */
        public static void onEntryClick(Context context, View view) {
            startEffectActivity(context, view);
        }

        /**
         * Moves the room pager one page forward through showNextRoom.
         */
        public static void onAutoTurn(ActivityBannerHolder holder) {
            showNextRoom(holder);
        }

        private static final void startEffectActivity(Context context, View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            context.startActivity(new Intent(context, KryptonEffectResourceDownloaderActivity.class));
        }

        // Moves the room pager one page on, wrapping back to the first page after the last cover.
        private static final void showNextRoom(ActivityBannerHolder holder) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // For example, with three covers, current page 1 gives next 2, which is used as it is,
            // while current page 2 gives next 3, which is not below 3, so the pager goes back to
            // 0. With zero covers every next value is at least 0, so the target is always 0.
            int next = holder.getRoomPager().getCurrentItem() + 1;
            // The bound is the cover adapter's data size rather than the pager's page count; the
            // two match because bindItem gives both the same rooms.
            int target = next >= holder.getCoverAdapter().getDataSize() ? 0 : next;
            holder.getRoomPager().setCurrentItem(target);
        }

        private static final PNSignalStatusDataView lookupCoverBanner(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // findViewById returns null when the id is missing, and the cast lets null through, so
            // the failure only shows later when a caller uses the view.
            return (PNSignalStatusDataView) view.findViewById(R.id.mihaa_banner_room_cover);
        }

        private static final List createRoomList() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ArrayList<>();
        }

        private static final ActivityCoverAdapter createCoverAdapter() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ActivityCoverAdapter();
        }

        private static final ActivityRoomPagerAdapter createPagerAdapter(Context context, ActivityBannerHolder holder) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Passes the holder's own rooms list, the same list bindItem refills in place.
            return new ActivityRoomPagerAdapter(context, holder.getRooms());
        }

        private static final View lookupEntryView(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // mihaa_view is the tap target that opens the effect activity.
            return view.findViewById(R.id.mihaa_view);
        }

        private static final ViewPager lookupRoomPager(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ViewPager) view.findViewById(R.id.mihaa_vp_room_info);
        }

        public final PNSignalStatusDataView getCoverBanner() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = coverBanner.getValue();
            return (PNSignalStatusDataView) value;
        }

        public final List<ActivityRoom> getRooms() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (List) rooms.getValue();
        }

        public final ActivityCoverAdapter getCoverAdapter() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ActivityCoverAdapter) coverAdapter.getValue();
        }

        public final ActivityRoomPagerAdapter getPagerAdapter() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ActivityRoomPagerAdapter) pagerAdapter.getValue();
        }

        public final View getEntryView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = entryView.getValue();
            return (View) value;
        }

        public final ViewPager getRoomPager() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = roomPager.getValue();
            return (ViewPager) value;
        }
    }

    /**
     * Shows one banner carousel. The constructor connects the banner view to its adapter once, and
     * bindItem only swaps in the banner list and the click callback.
     */
    public static final class HotPartyBannerHolder extends RecyclerView.ViewHolder {
        public final Lazy banner;
        public final Lazy bannerAdapter;

        public HotPartyBannerHolder(View view) {
            super(view);
            banner = LazyKt.lazy(() -> findBanner(view));
            bannerAdapter = LazyKt.lazy(new ValueSupplierSwitch(23));
            // The aspect ratio and the adapter are set once per holder, so every reused banner row
            // keeps them.
            getBanner().setAspectRatio(0.28490028F);
            getBanner().setAdapter(getBannerAdapter());
        }

        public static PNSignalStatusDataView findBanner(View view) {
            return lookupBanner(view);
        }

        /**
         * Returns a new BannerAdapter on each call; the holder's own adapter comes from the
         * bannerAdapter Lazy instead.
         */
        public static BannerAdapter newBannerAdapter() {
            return createBannerAdapter();
        }

        /**
         * Same result as newBannerAdapter: a new BannerAdapter on each call.
         */
        public static BannerAdapter createBannerItem() {
            return createBannerAdapter();
        }

        private static final BannerAdapter createBannerAdapter() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new BannerAdapter();
        }

        private static final PNSignalStatusDataView lookupBanner(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (PNSignalStatusDataView) view.findViewById(R.id.mihaa_hot_party_banner);
        }

        /**
         * handleBannerItemClick reads the tapped banner from this adapter by position.
         */
        public final BannerAdapter getBannerAdapter() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (BannerAdapter) bannerAdapter.getValue();
        }

        public final PNSignalStatusDataView getBanner() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = banner.getValue();
            return (PNSignalStatusDataView) value;
        }
    }

    /**
     * Holds the birthday party cell. Views are found lazily on the first getter call, and only the
     * join label is filled in by the constructor.
     */
    public static final class BirthdayPartyHolder extends RecyclerView.ViewHolder {
        public final Lazy joinView;
        /**
         * Found by mihaa_riv_user_avatar; bindItem loads the birthday avatar URL into it.
         */
        public final Lazy avatarView;
        public final Lazy nameView;
        /**
         * Found by mihaa_iv_bg; bindItem loads the birthday image URL into it.
         */
        public final Lazy birthdayImageView;
        /**
         * Found by the lucky bag id, but bindItem uses it for the item's icon URL.
         */
        public final Lazy iconView;
        public final Lazy userCountView;
        public final Lazy levelView;
        /**
         * Found by mihaa_siv; shows the level icon when its URL is non-empty.
         */
        public final Lazy levelIconView;
        public final Lazy countryView;
        public final Lazy roomNameView;

        public BirthdayPartyHolder(View view) {
            super(view);
            joinView = LazyKt.lazy(() -> findJoin(view));
            avatarView = LazyKt.lazy(() -> findAvatar(view));
            nameView = LazyKt.lazy(() -> findUserName(view));
            birthdayImageView = LazyKt.lazy(() -> findBackground(view));
            iconView = LazyKt.lazy(() -> findLuckyBag(view));
            userCountView = LazyKt.lazy(() -> findRoomUsers(view));
            levelView = LazyKt.lazy(() -> findLevel(view));
            levelIconView = LazyKt.lazy(() -> findSivView(view));
            countryView = LazyKt.lazy(() -> findCountry(view));
            roomNameView = LazyKt.lazy(() -> findRoomName(view));
            // The join text comes from a string resource and does not change per item, so it is
            // set once here rather than in bindItem.
            getJoinView().setText(ResourceUtils.getString(R.string.mihaa_join));
        }

        public static TextView findUserName(View view) {
            return lookupUserName(view);
        }

        public static TextView findRoomUsers(View view) {
            return lookupRoomUsers(view);
        }

        public static ImageView findSivView(View view) {
            return lookupSivView(view);
        }

        public static ImageView findLuckyBag(View view) {
            return lookupLuckyBag(view);
        }

        public static ImageView findBackground(View view) {
            return lookupBackground(view);
        }

        public static ImageView findCountry(View view) {
            return lookupCountry(view);
        }

        public static TextView findLevel(View view) {
            return lookupLevel(view);
        }

        public static UIBaseSetPswRichViewControllerView findAvatar(View view) {
            return lookupAvatar(view);
        }

        public static TextView findJoin(View view) {
            return lookupJoin(view);
        }

        public static TextView findRoomName(View view) {
            return lookupRoomName(view);
        }

        private static final ImageView lookupSivView(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_siv);
        }

        private static final ImageView lookupBackground(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_iv_bg);
        }

        private static final ImageView lookupLuckyBag(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_iv_lucky_bag_room);
        }

        private static final ImageView lookupCountry(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_iv_room_country);
        }

        private static final UIBaseSetPswRichViewControllerView lookupAvatar(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (UIBaseSetPswRichViewControllerView) view.findViewById(R.id.mihaa_riv_user_avatar);
        }

        private static final TextView lookupRoomName(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tv_hot_room_name);
        }

        private static final TextView lookupJoin(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tv_join);
        }

        private static final TextView lookupLevel(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tv_level);
        }

        private static final TextView lookupRoomUsers(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tv_room_users);
        }

        private static final TextView lookupUserName(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tv_user_name);
        }

        public final ImageView getLevelIconView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = levelIconView.getValue();
            return (ImageView) value;
        }

        public final ImageView getBirthdayImageView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = birthdayImageView.getValue();
            return (ImageView) value;
        }

        public final ImageView getIconView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = iconView.getValue();
            return (ImageView) value;
        }

        public final ImageView getCountryView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = countryView.getValue();
            return (ImageView) value;
        }

        public final UIBaseSetPswRichViewControllerView getAvatarView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = avatarView.getValue();
            return (UIBaseSetPswRichViewControllerView) value;
        }

        public final TextView getRoomNameView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = roomNameView.getValue();
            return (TextView) value;
        }

        public final TextView getJoinView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = joinView.getValue();
            return (TextView) value;
        }

        public final TextView getLevelView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = levelView.getValue();
            return (TextView) value;
        }

        public final TextView getUserCountView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = userCountView.getValue();
            return (TextView) value;
        }

        public final TextView getNameView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = nameView.getValue();
            return (TextView) value;
        }
    }

    /**
     * Instantiated once by the adapter's static block; it has no members besides its two
     * constructors.
     */
    public static final class Companion {
        /**
         * The marker argument is not read; construction goes to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Holds a game cell's title, player count and an animation view. The animation is loaded once
     * when the holder is created, so every game cell plays the same file whatever its item.
     */
    public static final class GameHolder extends RecyclerView.ViewHolder {
        public final Lazy animView;
        public final Lazy playerCountView;
        public final Lazy titleView;

        public GameHolder(View view) {
            super(view);
            animView = LazyKt.lazy(() -> findAnimView(view));
            playerCountView = LazyKt.lazy(() -> findPlayerView(view));
            titleView = LazyKt.lazy(() -> findGameTitle(view));
            RMSquareBtnManagerView anim = getAnimView();
            // The file name is kept encoded and turned into text by StringDecoder each time a
            // holder is created.
            String animFile = StringDecoder.decode("HAQAT0ECHgZPAjYCBxwKXQpHBg4WMV0SHAQUFDAVBkMLMBsKQTwLDAFfHAQATw===");
            anim.loadAnimation(animFile);
        }

        public static RMSquareBtnManagerView findAnimView(View view) {
            return lookupAnimView(view);
        }

        public static TextView findPlayerView(View view) {
            return lookupPlayerView(view);
        }

        public static TextView findGameTitle(View view) {
            return lookupGameTitle(view);
        }

        private static final RMSquareBtnManagerView lookupAnimView(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (RMSquareBtnManagerView) view.findViewById(R.id.mihaa_animView);
        }

        private static final TextView lookupGameTitle(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tvGameTitle);
        }

        private static final TextView lookupPlayerView(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tvLdoPlayer);
        }

        public final RMSquareBtnManagerView getAnimView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = animView.getValue();
            return (RMSquareBtnManagerView) value;
        }

        public final TextView getTitleView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = titleView.getValue();
            return (TextView) value;
        }

        public final TextView getPlayerCountView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = playerCountView.getValue();
            return (TextView) value;
        }
    }

    /**
     * Holds the hot-room cell through eighteen lazily found views. The constructor only creates
     * the Lazy values, so no view is looked up until one of its getters runs.
     */
    public static final class HotPartyHolder extends RecyclerView.ViewHolder {
        /**
         * Found by mihaa_iv_user_avatar; bindItem loads the owner avatar into it with the avatar
         * options.
         */
        public final Lazy ownerAvatarView;
        public final Lazy countryView;
        public final Lazy roomNameView;
        public final Lazy userCountView;
        /**
         * Found by mihaa_siv as a BARDeepBeautyStateModelView; shows the medal image when there is
         * no level icon.
         */
        public final Lazy medalView;
        /**
         * Found by mihaa_sivLevel; shows the level icon URL together with the level text.
         */
        public final Lazy levelIconView;
        public final Lazy ownerNickView;
        public final Lazy levelView;
        /**
         * Found by mihaa_riv_hot_avatar, yet it holds the room cover loaded with the cover
         * options.
         */
        public final Lazy coverView;
        /**
         * Found by the lucky bag id, but it shows the item's icon URL; the lucky bag drawable goes
         * to activityIconView.
         */
        public final Lazy iconView;
        public final Lazy activityIconView;
        /**
         * Found by mihaa_ivCoverFrame; animated with the rich text config when the item has a
         * cover effect.
         */
        public final Lazy coverEffectView;
        /**
         * Found by mihaa_border; bindItem stops it before every load or hide.
         */
        public final Lazy borderEffectView;
        /**
         * Found by mihaa_ll_type; its background is filled with the same color on every bind.
         */
        public final Lazy tagBackgroundView;
        /**
         * contentLayout, infoLayout and headerLayout are found by mihaa_rl_bg, mihaa_ll_element
         * and mihaa_online, and their paddings change with the border effect.
         */
        public final Lazy contentLayout;
        public final Lazy infoLayout;
        public final Lazy newBadgeView;
        public final Lazy headerLayout;

        public HotPartyHolder(View view) {
            super(view);
            ownerAvatarView = LazyKt.lazy(() -> findUserAvatar(view));
            countryView = LazyKt.lazy(() -> findCountry(view));
            roomNameView = LazyKt.lazy(() -> findRoomName(view));
            userCountView = LazyKt.lazy(() -> findRoomUsers(view));
            medalView = LazyKt.lazy(() -> findSiv(view));
            levelIconView = LazyKt.lazy(() -> findLevelBadge(view));
            ownerNickView = LazyKt.lazy(() -> findOwnerNick(view));
            levelView = LazyKt.lazy(() -> findLevel(view));
            coverView = LazyKt.lazy(() -> findHotAvatar(view));
            iconView = LazyKt.lazy(() -> findLuckyBag(view));
            activityIconView = LazyKt.lazy(() -> findActivityIcon(view));
            coverEffectView = LazyKt.lazy(() -> findCoverFrame(view));
            borderEffectView = LazyKt.lazy(() -> findBorder(view));
            tagBackgroundView = LazyKt.lazy(() -> findTypeLayout(view));
            contentLayout = LazyKt.lazy(() -> findBackgroundLayout(view));
            infoLayout = LazyKt.lazy(() -> findElementLayout(view));
            newBadgeView = LazyKt.lazy(() -> findNewBadge(view));
            headerLayout = LazyKt.lazy(() -> findOnline(view));
        }

        /**
         * Casts to BARDeepBeautyStateModelView, the type getMedalView returns, so the medal view
         * must have that class in the layout.
         */
        private static final BARDeepBeautyStateModelView lookupSiv(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (BARDeepBeautyStateModelView) view.findViewById(R.id.mihaa_siv);
        }

        private static final RMSquareBtnManagerView lookupBorder(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (RMSquareBtnManagerView) view.findViewById(R.id.mihaa_border);
        }

        private static final View lookupElementLayout(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return view.findViewById(R.id.mihaa_ll_element);
        }

        private static final ImageView lookupActivityIcon(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_iv_activity);
        }

        private static final RMSquareBtnManagerView lookupCoverFrame(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (RMSquareBtnManagerView) view.findViewById(R.id.mihaa_ivCoverFrame);
        }

        private static final ImageView lookupLuckyBag(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_iv_lucky_bag_room);
        }

        private static final ImageView lookupNewBadge(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_iv_new);
        }

        private static final ImageView lookupCountry(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_iv_room_country);
        }

        private static final View lookupTypeLayout(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return view.findViewById(R.id.mihaa_ll_type);
        }

        private static final View lookupOnline(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return view.findViewById(R.id.mihaa_online);
        }

        private static final ImageView lookupHotAvatar(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_riv_hot_avatar);
        }

        private static final View lookupBackgroundLayout(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return view.findViewById(R.id.mihaa_rl_bg);
        }

        private static final TextView lookupRoomName(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tv_hot_room_name);
        }

        private static final TextView lookupRoomUsers(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tv_room_users);
        }

        private static final TextView lookupLevel(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tv_level);
        }

        private static final TextView lookupOwnerNick(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (TextView) view.findViewById(R.id.mihaa_tv_room_owner_nick);
        }

        public static ImageView findLevelBadge(View view) {
            return lookupLevelBadge(view);
        }

        private static final ImageView lookupUserAvatar(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_iv_user_avatar);
        }

        public static View findTypeLayout(View view) {
            return lookupTypeLayout(view);
        }

        private static final ImageView lookupLevelBadge(View view) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (ImageView) view.findViewById(R.id.mihaa_sivLevel);
        }

        public static TextView findRoomUsers(View view) {
            return lookupRoomUsers(view);
        }

        public static BARDeepBeautyStateModelView findSiv(View view) {
            return lookupSiv(view);
        }

        public static View findOnline(View view) {
            return lookupOnline(view);
        }

        public static ImageView findActivityIcon(View view) {
            return lookupActivityIcon(view);
        }

        public static TextView findLevel(View view) {
            return lookupLevel(view);
        }

        public static ImageView findUserAvatar(View view) {
            return lookupUserAvatar(view);
        }

        public static RMSquareBtnManagerView findBorder(View view) {
            return lookupBorder(view);
        }

        public static View findElementLayout(View view) {
            return lookupElementLayout(view);
        }

        public static ImageView findHotAvatar(View view) {
            return lookupHotAvatar(view);
        }

        public static View findBackgroundLayout(View view) {
            return lookupBackgroundLayout(view);
        }

        public static ImageView findNewBadge(View view) {
            return lookupNewBadge(view);
        }

        public static ImageView findCountry(View view) {
            return lookupCountry(view);
        }

        public static TextView findRoomName(View view) {
            return lookupRoomName(view);
        }

        public static ImageView findLuckyBag(View view) {
            return lookupLuckyBag(view);
        }

        public static RMSquareBtnManagerView findCoverFrame(View view) {
            return lookupCoverFrame(view);
        }

        public static TextView findOwnerNick(View view) {
            return lookupOwnerNick(view);
        }

        public final BARDeepBeautyStateModelView getMedalView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = medalView.getValue();
            return (BARDeepBeautyStateModelView) value;
        }

        public final RMSquareBtnManagerView getBorderEffectView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = borderEffectView.getValue();
            return (RMSquareBtnManagerView) value;
        }

        public final View getContentLayout() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = contentLayout.getValue();
            return (View) value;
        }

        public final ImageView getIconView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = iconView.getValue();
            return (ImageView) value;
        }

        public final RMSquareBtnManagerView getCoverEffectView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = coverEffectView.getValue();
            return (RMSquareBtnManagerView) value;
        }

        public final ImageView getActivityIconView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = activityIconView.getValue();
            return (ImageView) value;
        }

        public final ImageView getNewBadgeView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = newBadgeView.getValue();
            return (ImageView) value;
        }

        public final ImageView getCountryView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = countryView.getValue();
            return (ImageView) value;
        }

        public final View getHeaderLayout() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = headerLayout.getValue();
            return (View) value;
        }

        public final View getTagBackgroundView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = tagBackgroundView.getValue();
            return (View) value;
        }

        public final ImageView getOwnerAvatarView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = ownerAvatarView.getValue();
            return (ImageView) value;
        }

        public final View getInfoLayout() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = infoLayout.getValue();
            return (View) value;
        }

        public final TextView getRoomNameView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = roomNameView.getValue();
            return (TextView) value;
        }

        public final TextView getUserCountView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = userCountView.getValue();
            return (TextView) value;
        }

        public final TextView getLevelView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = levelView.getValue();
            return (TextView) value;
        }

        public final TextView getOwnerNickView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = ownerNickView.getValue();
            return (TextView) value;
        }

        public final ImageView getCoverView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = coverView.getValue();
            return (ImageView) value;
        }

        public final ImageView getLevelIconView() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object value = levelIconView.getValue();
            return (ImageView) value;
        }
    }

    /**
     * Receives the level from handleGameClick, which is 0 when the game item has no meta info.
     */
    public interface OnLevelSelectedListener {
        void onLevelSelected(int level);
    }
}
