/*
 * Lists users for one room, whose id comes from the launching intent, with paging by offset,
 * pull-to-refresh, load-more and an empty-state view. Requests go out through RoomApi, and the
 * answers arrive later as TaskDispatcher events. For that reason the activity registers for event
 * types -513 and -512 in onCreate and unregisters in onDestroy. A -512 event carries a page
 * together with the offset it was requested from: offset 0 replaces the users list, and any other
 * offset appends to it. A -513 event restarts the list from offset 0.
 */
package subarea.filepath.axis.dete.talent;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RoomApi;
import unnamed.TaskDispatcher;
import unnamed.ToolbarHelper;
import unnamed.ResourceStrings;
import unnamed.DialogUtils;
import unnamed.StringDecoder;
import unnamed.Dimens2;
import unnamed.BlackListAdapter;
import unnamed.LoadMoreListener;
import unnamed.FeedItem;

/**
 * 房间黑名单
 */

public class LBSHookActivity extends NewDiscoveryViewControllerActivity implements
		TaskDispatcher.Listener, LoadMoreListener {
	// Placeholder fields, never read
	public transient char spareMark;
	public transient long spareTime;
	public RecyclerView roomList;
	public SwipeRefreshLayout refreshLayout;
	public BlackListAdapter adapter;
	/**
	 * Passed to the adapter at construction; onEvent changes this list and then calls
	 * notifyDataChanged. Its size is the offset used for the next page.
	 */
	public ArrayList<FeedItem> users;
	/**
	 * Intent extra key that onCreate reads roomId from.
	 */
	public static final String EXTRA_ROOM_ID = StringDecoder.decode("CgoTXA8wBQFBDjYMAg===");
	/**
	 * Defaults to 0 when the intent lacks the extra.
	 */
	public int roomId;
	public RelativeLayout emptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mihaa_activity_the_room_black_users);
		ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_room_black_list, backListener);
		// Only events of these two types reach onEvent; unregister in onDestroy pairs with this
		// call.
		TaskDispatcher.getInstance().register(this, -513, -512);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mihaa_store_house_ptr_frame);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			// Placeholder fields, never read
			public transient float spareFactor;
			public transient char spareMark;
			public transient long spareTime;

			@Override
			public void onRefresh() {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				// A refresh asks again from offset 0, so onEvent replaces the list instead of
				// appending to it.
				RoomApi.getInstance().requestRoomMembers(roomId, 0);
			}

			// Placeholder methods returning constants
			public float spareRatio(float from, float to) {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				return 1.0F;
			}

			public float spareValue() {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				return 1.0F;
			}

			public float spareScale(long time) {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				return 1.0F;
			}
		});

		users = new ArrayList<>();
		adapter = new BlackListAdapter(this, users);
		// Enabled at the start; onEvent turns it off once a page comes back empty.
		adapter.setEnableLoadMore(true);
		adapter.setLoadMoreListener(this);
		roomList = (RecyclerView) findViewById(R.id.mihaa_recyclerview);
		roomList.setAdapter(adapter);
		roomList.setLayoutManager(new PanDownloadSettingHeaderManager(this));

		roomList.addItemDecoration(new RecyclerView.ItemDecoration() {
			// Placeholder fields, never read
			public transient int spareIndex;
			public transient float spareFactor;
			public final Paint dividerPaint = new Paint();

			// Placeholder methods returning constants
			public long spareSpan(int index) {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				return 1L;
			}

			public float spareRatio(float from, float to) {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				return 1.0F;
			}

			@Override
			public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
				RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
				super.onDrawOver(c, parent, state);
				// The colour is looked up again on every draw pass.
				dividerPaint.setColor(getResources().getColor(R.color.mihaa_divider_color));
				// Divider rule: every child before the second-to-last gets an inset line starting
				// at 65.33dp. The second-to-last gets a full-width line, and the last gets none.
				// With 5 children, indexes 0 to 2 are inset, index 3 is full width, and index 4
				// has no line.
				for (int i = 0; i < parent.getChildCount(); i++) {
					final View child = parent.getChildAt(i);
					if (i == parent.getChildCount() - 2) {
						// Each line runs from the child's bottom down by 0.33dp. In this branch
						// the local named dividerLeft holds the right edge, and dividerRight holds
						// the bottom edge.
						final float dividerTop = child.getBottom();
						final float dividerLeft = child.getWidth();
						final float dividerBottom = child.getBottom();
						final float dividerRight = Dimens2.dp2px(LBSHookActivity.this, 0.33f) + dividerBottom;
						c.drawRect(0, dividerTop, dividerLeft, dividerRight, dividerPaint);
					} else if (i < parent.getChildCount() - 2) {
						final float dividerTop = child.getBottom();
						final float dividerLeft = Dimens2.dp2px(LBSHookActivity.this, 65.33f);
						final float dividerBottom = child.getBottom();
						final float dividerRight = Dimens2.dp2px(LBSHookActivity.this, 0.33f) + dividerBottom;
						c.drawRect(dividerLeft, dividerTop, child.getWidth(), dividerRight, dividerPaint);
					}
				}
			}
		});
		emptyView = (RelativeLayout) findViewById(R.id.mihaa_nodata);
		((TextView) findViewById(R.id.mihaa_tv_nodata1)).setText(ResourceStrings.getString(R.string.mihaa_room_black_list_no_data));
		((TextView) findViewById(R.id.mihaa_tv_nodata2)).setText(ResourceStrings.getString(R.string.mihaa_room_black_list_no_data2));

		roomId = getIntent().getIntExtra(EXTRA_ROOM_ID, 0);
		// First page, requested from offset 0.
		RoomApi.getInstance().requestRoomMembers(roomId, 0);
	}

	@Override
	public void onLoadMore() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Asks for the page that starts after the rows already held; for example, with 20 users
		// loaded, the offset is 20.
		RoomApi.getInstance().requestRoomMembers(roomId, users.size());
	}

	// Placeholder methods
	public long spareMeasure(char first, char second) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1L;
	}

	public void spareStep() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
	}

	@Override
	public void onEvent(TaskDispatcher.Event event) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		if (event == null) {
			return;
		}
		if (event.type == -513){
			RoomApi.getInstance().requestRoomMembers(roomId, 0);
		}else if (event.type == -512){
			// The refresh spinner stops whether or not the request succeeded; a failed event
			// changes nothing else.
			refreshLayout.setRefreshing(false);
			if (event.success){
				DialogUtils.dismiss();
				// Unchecked cast: event.items must be an ArrayList of FeedItem.
				ArrayList<FeedItem> mUsers = (ArrayList<FeedItem>) event.items;
				// event.itemsTag must be an Integer holding the offset the page was requested from. 0
				// marks a fresh load.
				int start = (Integer) event.itemsTag;
				//没数据
				if (mUsers.isEmpty() && (users.isEmpty() || start == 0)){
					adapter.setEnableLoadMore(false);
					users.clear();
					adapter.notifyDataChanged();
					emptyView.setVisibility(View.VISIBLE);
					return;
				}
				emptyView.setVisibility(View.GONE);
				// A non-empty page keeps load-more on; an empty page turns it off.
				adapter.setEnableLoadMore(mUsers.size()!=0?true:false);
				// Offset 0 means the whole list is being reloaded, so the old rows are dropped
				// before the new ones are added.
				if (start == 0){
					users.clear();
				}
				users.addAll(mUsers);
				adapter.notifyDataChanged();
			}
		}
	}

	@Override
	public void onDestroy() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		super.onDestroy();
		// Stops event delivery so that onEvent does not touch views after the activity is gone.
		TaskDispatcher.getInstance().unregister(this);
	}
}
