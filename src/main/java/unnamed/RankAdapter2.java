/*
 * RecyclerView adapter for a ranking list of ClickOwner rows. onCreateViewHolder inflates each row
 * and attaches a UserTitleAdapter to both its title and medal lists, and bindItem fills name,
 * avatar, flag, hot value, rank, presence and labels and installs click listeners. bindItem and
 * both click handlers share one visibility rule: the row's own identity is used when userInfo is
 * null, when config.canSeeHidden() is true, or when the row is the signed-in user. Otherwise
 * userInfo's avatar and nickname are shown and clicks do nothing.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.recoginition.fitsize.WealthLevelView;
import subarea.filepath.frames.recoginition.fitsize.TitleTagView;
import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

// Rank items list adapter
public final class RankAdapter2 extends BaseSelectableAdapter<ClickOwner> {

	/**
	 * Drawable resource id placed at the start of the hot-value text in every row.
	 */
	public final int ivName;

	/**
	 * Always returns false, and callShouldConsume only exposes it.
	 */
	static final boolean shouldConsume() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return false;
	}

	/**
	 * Runs only under the shared visibility rule. A row with a non-zero roomId joins that room
	 * through RoomController with a decoded constant as the password argument, reports an
	 * analytics event and returns, and any other row opens the user's page as onItemClick does.
	 */
	private static final void onAvatarClick(ClickOwner owner, RankAdapter2 adapter, View view) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		if (owner.userInfo == null || SnsCapaAlbumExport.config.canSeeHidden() || UserSession.getUserId() == owner.getUserId()) {
			if (owner.roomId != 0) {
				RoomInfo2 recordEntry = new RoomInfo2();
				recordEntry.setPath("" + owner.roomId);
				RoomController.getInstance().joinRoomWithPassword(recordEntry, owner.getUserId(), StringDecoder.decode("HRMJRScZNhhPFwgX="));
				EventReporter.executeQuery("HR0IQzEABQpLEQ===", new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")).put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("iu7PyObQkPqGheHSg9Xbl+Sh=")), "");
				return;
			}
			AudioKit6AKDripActivity.INSTANCE.start(adapter.context, owner.getUserId());
		}
	}

	/**
	 * Under the same rule, opens AudioKit6AKDripActivity for the row's user id whatever the
	 * roomId.
	 */
	private static final void onItemClick(ClickOwner owner, RankAdapter2 adapter, View view) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		if (owner.userInfo == null || SnsCapaAlbumExport.config.canSeeHidden() || UserSession.getUserId() == owner.getUserId()) {
			AudioKit6AKDripActivity.INSTANCE.start(adapter.context, owner.getUserId());
		}
	}

	/**
	 * Static entry points used by the lambdas in bindItem, which only forward to the private
	 * handlers.
	 */
	public static void handleAvatarClick(ClickOwner owner, RankAdapter2 adapter, View view) {
		onAvatarClick(owner, adapter, view);
	}

	public static void handleItemClick(ClickOwner owner, RankAdapter2 adapter, View view) {
		onItemClick(owner, adapter, view);
	}

	public static boolean callShouldConsume() {
		return shouldConsume();
	}

	/**
	 * Only the first argument is kept, as ivName.
	 */
	public RankAdapter2(int i, int i2) {
		this.ivName = i;
	}

	/**
	 * Each tag list gets its own layout manager and a new UserTitleAdapter. bindItem pushes
	 * data only to adapters of that type.
	 */
	private final void setupTagList(RecyclerView rvTitle) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		PanDownloadSettingHeaderManager panDownloadSettingHeaderManager = new PanDownloadSettingHeaderManager(rvTitle.getContext(), 0, UserBadgeUtils.isRtl());
		panDownloadSettingHeaderManager.setCanScrollCallback((kotlin.jvm.functions.Function0) new TypeSupplier(4));
		rvTitle.setLayoutManager(panDownloadSettingHeaderManager);
		rvTitle.setAdapter(new UserTitleAdapter());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Both tag lists are configured once per holder here, so bindItem only replaces their
		// data.
		BaseViewHolder holder = BuilderFinisher.create(parent, "parent", parent, R.layout.mihaa_rank_recy_item_rank);
		RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.mihaa_recyclerTitle);
		// A layout without one of the lists skips that list's setup.
		if (recyclerView != null) {
			setupTagList(recyclerView);
		}
		RecyclerView recyclerView2 = (RecyclerView) holder.getView(R.id.mihaa_recyclerMedal);
		if (recyclerView2 != null) {
			setupTagList(recyclerView2);
		}
		return holder;
	}

	@Override
	public void bindItem(RecyclerView.ViewHolder vholder, int position) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Holders of any other type are left untouched.
		BaseViewHolder baseViewHolder = vholder instanceof BaseViewHolder ? (BaseViewHolder) vholder : null;
		if (baseViewHolder == null) {
			return;
		}
		ClickOwner item = getItem(position);
		if (item == null) {
			return;
		}
		// Holders are recycled, so both indicators are reset to GONE first. The branches below turn
		// at most one of them back to VISIBLE.
		baseViewHolder.setVisibility(R.id.mihaa_iv_in_the_room, View.GONE);
		baseViewHolder.setVisibility(R.id.mihaa_tv_on_line, View.GONE);
		TextView textView = (TextView) baseViewHolder.getView(R.id.mihaa_tvName);
		ShimmerHelper.bind(item.vipLevel, (TVSSharePanelManagerDelegateLayout) baseViewHolder.getView(R.id.mihaa_shimmer));
		String str = item.countryCode;
		View itemView = vholder.itemView;
		NationalFlagLoader.load(str, itemView, R.id.mihaa_ivNationalFlag);
		// Same rule as the click handlers: true shows the row's own avatar, nickname and presence,
		// and false takes the userInfo branch, where both indicators stay GONE.
		if (item.userInfo == null || SnsCapaAlbumExport.config.canSeeHidden() || item.getUserId() == UserSession.getUserId()) {
			ImageLoaderProxy.getInstance().displayInImageView(item.getAvatar(), (ImageView) baseViewHolder.getView(R.id.mihaa_ivAvater));
			textView.setText(item.getNickname());
			// Being in a room outranks online status, so a non-zero roomId shows only the in-room
			// icon even when onlineStatus says online.
			if (item.roomId != 0) {
				baseViewHolder.setVisibility(R.id.mihaa_iv_in_the_room, View.VISIBLE);
			} else {
				int[] iArr = item.onlineStatus;
				if (iArr != null) {
					// Only the first element is read, so {0} shows the online text and any other
					// first value hides it. A null array leaves it GONE from the reset above.
					baseViewHolder.setVisibility(R.id.mihaa_tv_on_line, iArr[0] == 0 ? View.VISIBLE : View.GONE);
				}
			}
		} else {
			ImageLoaderProxy.getInstance().displayInImageView(item.userInfo.getAvatar(), (ImageView) baseViewHolder.getView(R.id.mihaa_ivAvater));
			textView.setText(item.userInfo.getNickname());
		}
		baseViewHolder.setText(R.id.mihaa_tvHot, MedalNumberFormatter.formatCompact(item.getHotValue()));
		// Listeners are replaced on every bind so each lambda captures the item now in this row,
		// not one from an earlier use of the holder.
		baseViewHolder.setOnClickListener(R.id.mihaa_ivAvater, view -> RankAdapter2.handleAvatarClick(item, this, view));
		baseViewHolder.itemView.setOnClickListener(view -> RankAdapter2.handleItemClick(item, this, view));
		baseViewHolder.setText(R.id.mihaa_tvRanking, UserBadgeUtils.formatCappedCount(item.getRank()));
		((TextView) baseViewHolder.getView(R.id.mihaa_tvHot)).setCompoundDrawablesRelativeWithIntrinsicBounds(this.ivName, 0, 0, 0);
		RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.mihaa_recyclerTitle);
		RecyclerView recyclerView2 = (RecyclerView) baseViewHolder.getView(R.id.mihaa_recyclerMedal);
		// A new label list each bind, in the order title, wealth, VIP, charm, so an item with none
		// of them clears labels left by a previous row.
		ArrayList arrayList = new ArrayList();
		// A title label needs a null userInfo, a non-blank id and name, and an id that converts to
		// a positive int, so titleId "0" adds no label.
		if (item.userInfo == null && item.titleId != null && !StringsKt.isBlank(item.titleId) && item.titleName != null && !StringsKt.isBlank(item.titleName) && UserBadgeUtils.toInt(item.titleId) > 0) {
			arrayList.add(TitleTagView.Companion.createItem(UserBadgeUtils.toInt(item.titleId), item.titleName));
		}
		if (item.wealthLevel > 0) {
			// Wealth and VIP labels both use type 4 with an icon resource chosen by level, and a
			// level of 0 or less adds nothing.
			arrayList.add(new RankLabelItem(4, Integer.valueOf(UserBadgeUtils.getWealthMedalIcon(item.wealthLevel))));
		}
		if (item.vipLevel > 0) {
			arrayList.add(new RankLabelItem(4, Integer.valueOf(UserBadgeUtils.getVipIcon(item.vipLevel))));
		}
		int charmLevel = item.charmLevel;
		if (charmLevel > 0) {
			arrayList.add(WealthLevelView.Companion.createItem(charmLevel));
		}
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		UserTitleAdapter userTitleAdapter = adapter instanceof UserTitleAdapter ? (UserTitleAdapter) adapter : null;
		if (userTitleAdapter != null) {
			userTitleAdapter.setData(arrayList);
		}
		// Each medal string becomes a type 2 label, and a null medal list gives an empty list that
		// still replaces the previous medals.
		ArrayList arrayList2 = new ArrayList();
		List<String> medals = item.getMedals();
		if (medals != null) {
			Iterator<String> it = medals.iterator();
			while (it.hasNext()) {
				arrayList2.add(new RankLabelItem(2, it.next()));
			}
		}
		RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
		UserTitleAdapter userTitleAdapter2 = adapter2 instanceof UserTitleAdapter ? (UserTitleAdapter) adapter2 : null;
		if (userTitleAdapter2 != null) {
			userTitleAdapter2.setData(arrayList2);
		}
		// Asks the shimmer view to lay out again after its content has changed.
		baseViewHolder.getView(R.id.mihaa_shimmer).requestLayout();
	}
}
