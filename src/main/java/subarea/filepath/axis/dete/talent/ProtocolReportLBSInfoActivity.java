package subarea.filepath.axis.dete.talent;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;

import unnamed.BlackListAdapter;
import unnamed.BlacklistManager;
import unnamed.FeedItem;
import unnamed.LoadMoreListener;
import unnamed.TaskDispatcher;
import unnamed.ToolbarHelper;

/**
 * The user's own blacklist, opened from the settings' blacklist row. Rows come from
 * BlacklistManager's list 4 (event 309) by offset; a row's unblock button removes the user, and
 * the row leaves the list once event 3302 reports it done.
 */
public class ProtocolReportLBSInfoActivity extends NewDiscoveryViewControllerActivity implements
		TaskDispatcher.Listener, LoadMoreListener {
	public RecyclerView userList;
	public SwipeRefreshLayout refreshLayout;
	public BlackListAdapter adapter;
	public ArrayList<FeedItem> users;
	public View emptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mihaa_activity_black_list);
		ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_black_list, backListener);
		TaskDispatcher.getInstance().register(this, 309, 3302);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mihaa_store_house_ptr_frame);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				BlacklistManager.getInstance().dispatchFetch(4, 0);
			}
		});
		users = new ArrayList<>();
		adapter = new BlackListAdapter(this, users);
		adapter.setEnableLoadMore(true);
		adapter.setLoadMoreListener(this);
		userList = (RecyclerView) findViewById(R.id.mihaa_recyclerview);
		userList.setLayoutManager(new PanDownloadSettingHeaderManager(this));
		userList.setAdapter(adapter);
		emptyView = findViewById(R.id.mihaa_nodata);

		BlacklistManager.getInstance().dispatchFetch(4, 0);
	}

	@Override
	public void onLoadMore() {
		// The offset is the number of users already held.
		BlacklistManager.getInstance().dispatchFetch(4, users.size());
	}

	@Override
	public void onEvent(TaskDispatcher.Event event) {
		if (event == null || isFinishing()) {
			return;
		}
		if (event.type == 309) {
			refreshLayout.setRefreshing(false);
			ArrayList<FeedItem> page = (ArrayList<FeedItem>) event.targetId;
			// The payload is the offset the page was asked from; 0 replaces the list.
			if ((Integer) event.payload == 0) {
				users.clear();
			}
			if (page != null) {
				users.addAll(page);
			}
			adapter.setEnableLoadMore(page != null && !page.isEmpty());
		} else if (event.type == 3302 && event.success) {
			for (int i = users.size() - 1; i >= 0; i--) {
				if (users.get(i).getMaxValue() == (Integer) event.targetId) {
					users.remove(i);
				}
			}
		} else {
			return;
		}
		emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		TaskDispatcher.getInstance().unregister(this);
	}
}
