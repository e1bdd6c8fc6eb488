/*
 * Shows a pageable list of either the user's fans (listType 2) or the accounts they follow (any
 * other value), and lets the user follow or unfollow entries or open them. Pages are requested
 * through BlacklistManager.dispatchFetch with the current offset. Results and follow-state changes
 * come back asynchronously through onEvent, for the event types registered in onCreate. showItems
 * appends each page to allItems and copies the displayable entries into visibleItems, which backs
 * the adapter. The offset and selectedPosition fields carry state between a request and its
 * callback, and the dispatcher registration is undone in onDestroy.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;

import unnamed.BlacklistManager;
import unnamed.CustomDialog;
import unnamed.DialogCallback;
import unnamed.TaskDispatcher;
import unnamed.FollowListAdapter;
import unnamed.ItemPainter;
import unnamed.ListItem;
import unnamed.NetworkUtils;
import unnamed.ResourceUtils;
import unnamed.ToolbarHelper;
import unnamed.StringDecoder;
import unnamed.ToastUtils2;
import unnamed.VisibilityListener;

/**
 * 关注/被关注列表
 */
public class PhoneSearchAVCellActivity extends NewDiscoveryViewControllerActivity
                                      implements FollowListAdapter.OnItemClickListener,
                                                 TaskDispatcher.Listener,
                                                 FollowListAdapter.OnItemActionListener,
                                                 VisibilityListener,
                                                 View.OnClickListener {
    /**
     * Every row fetched so far, in server order; its size is the offset for the next page.
     */
    public ArrayList<ListItem> allItems;
    /**
     * The subset of allItems that is displayed; adapter positions and event tags index this list,
     * not allItems.
     */
    public ArrayList<ListItem> visibleItems;
    public FollowListAdapter   adapter;
    public SwipeRefreshLayout refreshLayout;
    public int                listType;
    public int                mode;
    public int                offset;
    public RecyclerView recyclerView;
    public SBJson5StreamParserStateObjectGotKey emptyView;
    public int               selectedPosition;
    public CustomDialog confirmDialog2;
    public GProQueryRecommendGuildInfoCallbackView loadingView;

    /**
     * Intent extra key for the click mode, read in onCreate with default 1.
     */
    public static final String EXTRA_MODE = StringDecoder.decode("CgoTXA8wFRpAPB0cFhQ==");
    /**
     * Intent extra key for the list kind, read in onCreate with default 2 (fans).
     */
    public static final String EXTRA_LIST_TYPE = StringDecoder.decode("CgoTXA8wBhtLERA6EggfFw===");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_all_followers);
        // A missing extra falls back to 2, so the fans list is shown by default.
        listType = getIntent().getIntExtra(EXTRA_LIST_TYPE, 2);
        mode = getIntent().getIntExtra(EXTRA_MODE, 1);

        initViews();
        offset = 0;

        // Each branch registers for its own follow (3101/3102), unfollow (3201/3202) and
        // page-result (305/310) events, and both share 3103, 3203 and 3105; fetch kind 2 loads
        // fans and kind 1 loads followed accounts.
        if (listType == 2) { // fans
            ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_all_fans, backListener);
            TaskDispatcher.getInstance().register(this, 3101, 3201, 3103, 3203, 3105, 305);
            if (NetworkUtils.isNetworkAvailable()) {
                loadingView.show();
                BlacklistManager.getInstance().dispatchFetch(2, offset);
            }
            else {
                ToastUtils2.show(SnsCapaAlbumExport.requireInstance(),
                              R.string.mihaa_net_is_invalid_tip);
                // Without a network no fetch is sent, so the list stays empty until the empty view
                // is clicked.
                emptyView.showNoNetwork();
            }
        }
        else {
            ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_all_focus, backListener);
            TaskDispatcher.getInstance().register(this, 3102, 3202, 3103, 3203, 3105, 310);
            if (NetworkUtils.isNetworkAvailable()) {
                loadingView.show();
                BlacklistManager.getInstance().dispatchFetch(1, offset);
            }
            else {
                ToastUtils2.show(SnsCapaAlbumExport.requireInstance(),
                              R.string.mihaa_net_is_invalid_tip);
                emptyView.showNoNetwork();
            }
        }
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mihaa_store_house_ptr_frame);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes showItems clear both lists and replace them with the first
                // page.
                offset = 0;

                if (listType == 2) { // fans
                    BlacklistManager.getInstance().dispatchFetch(2, offset);
                }
                else { // focus
                    BlacklistManager.getInstance().dispatchFetch(1, offset);
                }
            }
        });
        loadingView = (GProQueryRecommendGuildInfoCallbackView) findViewById(R.id.mihaa_loading_view);
        visibleItems = new ArrayList<ListItem>();
        allItems = new ArrayList<ListItem>();
        emptyView = (SBJson5StreamParserStateObjectGotKey) findViewById(R.id.mihaa_activity_fans_list_emptyview);
        emptyView.setOnClickListener(this);
        adapter = new FollowListAdapter(visibleItems, mode);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemActionListener(this);
        adapter.setVisibilityListener(this);
        PanDownloadSettingHeaderManager manager = new PanDownloadSettingHeaderManager(this);
        recyclerView =
            (RecyclerView) findViewById(R.id.mihaa_activity_fans_list_ptr_recyclerview);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // The next page starts after the rows already held: with 20 rows loaded, offset becomes 20
        // and showItems later scans allItems from index 20 only.
        offset = allItems.size();
        BlacklistManager.getInstance().dispatchFetch(listType == 2 ? 2 : 1, offset);
    }

    private void showItems(ArrayList<ListItem> items) {
        refreshLayout.setRefreshing(false);
        // Offset 0 means a first load, pull-to-refresh or retry, so earlier rows are dropped
        // before the new page is added.
        if (offset == 0) {
            visibleItems.clear();
            allItems.clear();
        }

        allItems.addAll(items);
        // Only the newly appended rows are scanned; rows with no info or with kind 1 stay in
        // allItems but are never shown.
        for (int i = offset; i < allItems.size(); i++) {
            ListItem item = allItems.get(i);
            if (item.info != null && item.info.kind != 1) {
                visibleItems.add(item);
            }
        }

        adapter.notifyDataSetChanged();
        // More pages are offered until a fetch returns zero raw items, even if every row of a page
        // was filtered out.
        adapter.setHasMore(items.size() != 0);

        // The empty view depends on visible rows only, so a page made entirely of filtered rows
        // still shows the no-fans or no-follow state.
        if (visibleItems.size() == 0) {
            if (listType == 2) { // fans
                emptyView.showIconAndText(R.drawable.mihaa_no_fans, R.string.mihaa_no_fan);
            }
            else { // focus
                emptyView.showIconAndText(R.drawable.mihaa_no_concern, R.string.mihaa_no_concern);
            }
        }
        else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private CustomDialog createConfirmDialog(Context context) {
        // The dialog is kept in the field so showConfirmDialog can reuse it and onDestroy can
        // dismiss it.
        confirmDialog2 = new CustomDialog(this);
        confirmDialog2.setGravity(Gravity.CENTER);
        confirmDialog2.setTitle(ResourceUtils.getString(R.string.mihaa_cancel_focus));
        confirmDialog2.setMessage(ResourceUtils.getString(R.string.mihaa_is_cancel_focus));
        confirmDialog2.setNegativeButton(ResourceUtils.getString(R.string.mihaa_no),
                             new ItemPainter() {
                                 @Override
                                 public void paint(DialogCallback dialog,
                                                          int which) {
                                     dialog.cancel();
                                 }
                             });
        confirmDialog2.setPositiveButton(ResourceUtils.getString(R.string.mihaa_yes),
                             new ItemPainter() {
                                 @Override
                                 public void paint(DialogCallback dialog,
                                                          int which) {
                                     dialog.cancel();
                                     // selectedPosition was set by onItemClick before the dialog
                                     // was shown; it is sent as the request tag and returns as
                                     // e.tag for 3201/3202.
                                     ListItem item = visibleItems.get(selectedPosition);
                                     if (listType == 2) { // 取消关注我的⼈
                                         // 3201 from the fans list and 3202 from the follow list
                                         // match the unfollow events registered in onCreate.
                                         BlacklistManager.getInstance().submitActionAsync(item.userId, 3201, selectedPosition, null);
                                     }
                                     else {
                                         BlacklistManager.getInstance().submitActionAsync(item.userId, 3202, selectedPosition, null);
                                     }
                                 }
                             });
        return confirmDialog2;
    }

    private void dismissConfirmDialog2() {
        if (confirmDialog2 != null) {
            confirmDialog2.dismiss();
            // Clearing the field makes a later showConfirmDialog build a fresh dialog.
            confirmDialog2 = null;
        }
    }

    /**
     * Matches rows by user id (the event payload) instead of position, so every visible row for
     * that user is updated. In the fans list mutual tracks the follow state, because a fan the
     * user follows back is a mutual follow.
     */
    private void updateFollowState(TaskDispatcher.Event e, boolean followState) {
        int size = visibleItems.size();
        for (int i = 0; i < size; i++) {
            ListItem item = visibleItems.get(i);
            if (item.userId == ((Integer) e.payload).intValue()) {
                item.followed = followState;
                if (listType == 2) { // fans
                    item.mutual = followState;
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onEvent(TaskDispatcher.Event e) {
        // Events that arrive while the activity is finishing are ignored so no views are touched.
        if (isFinishing()) {
            // cant handle
            return;
        }
        switch (e.type) {
            case 305:
            case 310:
                // The spinners stop whether or not the fetch succeeded; on failure the lists keep
                // their previous contents.
                loadingView.hide();
                refreshLayout.setRefreshing(false);
                if (e.success) {
                    showItems((ArrayList<ListItem>) e.data);
                }
                break;

            case 3101:
            case 3102:
                // When handleError reports true, the handler exits without changing any row.
                if (e.handleError()) {
                    return;
                }
                if (e.success) {
                    // e.tag is the position sent with the request; if the list has since shrunk
                    // below it, for example after a refresh, the update is skipped.
                    if (visibleItems != null && visibleItems.size() > ((Integer) e.tag).intValue()) {
                        ListItem item = visibleItems.get((Integer) e.tag);
                        item.followed = true;
                        if (listType == 2) { // fans
                            item.mutual = true;
                        }
                        adapter.notifyItemChanged((Integer) e.tag);
                    }
                }
                break;

            case 3201: // cancel follow
            case 3202:
                if (e.handleError()) {
                    return;
                }
                if (e.success) {
                    if (visibleItems != null && visibleItems.size() > ((Integer) e.tag).intValue()) {
                        ListItem item = visibleItems.get((Integer) e.tag);
                        item.followed = false;
                        if (listType == 2) { // fans
                            item.mutual = false;
                        }
                        adapter.notifyItemChanged((Integer) e.tag);
                    }
                }
                break;

            // 3103 and 3105 mark a user as followed and 3203 as unfollowed; all three are matched
            // by user id through updateFollowState.
            case 3103:
                if (e.success) {
                    updateFollowState(e, true);
                }
                break;

            case 3203:
                if (e.success) {
                    updateFollowState(e, false);
                }
                break;

            case 3105:
                if (e.success) {
                    updateFollowState(e, true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemAction(View view, int position) {
        // The row's action opens AudioKit6AKDripActivity for that row's user id, whatever the
        // mode.
        ListItem item = visibleItems.get(position);
        AudioKit6AKDripActivity.start(this, item.userId);
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedPosition = position;
        ListItem item = visibleItems.get(position);
        // In mode 1 a click toggles follow state; any other mode opens
        // ValkyrieGeometricalChordSegmentActivity for the user.
        if (mode == 1) {
            // Unfollowing asks for confirmation first, while following is sent at once with the
            // position as its tag.
            if (item.followed) {
                showConfirmDialog();
            }
            else {
                if (listType == 2) { // fans
                    BlacklistManager.getInstance().submitRequestAsync(item.userId, 3101, position, null);
                }
                else {
                    BlacklistManager.getInstance().submitRequestAsync(item.userId, 3102, position, null);
                }
            }
        }
        else {
            Intent intent = new Intent(this, ValkyrieGeometricalChordSegmentActivity.class);
            intent.putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, item.userId);
            startActivity(intent);
        }
    }

    private void showConfirmDialog() {
        // The dialog is built lazily and reused; it reads selectedPosition only when the positive
        // button is pressed.
        if (confirmDialog2 == null) {
            confirmDialog2 = createConfirmDialog(this);
        }
        confirmDialog2.show();
    }

    @Override
    public void onClick(View view) {
        // The empty view acts as a retry button: it hides itself, shows the spinner and reloads
        // from offset 0.
        if (view.getId() == R.id.mihaa_no_data_root_layout) {
            emptyView.hide();
            loadingView.show();
            offset = 0;

            if (listType == 2) { // fans
                BlacklistManager.getInstance().dispatchFetch(2, offset);
            }
            else { // focus
                BlacklistManager.getInstance().dispatchFetch(1, offset);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this activity; the confirm dialog is
        // dismissed so it is not left attached to a destroyed window.
        TaskDispatcher.getInstance().unregister(this);
        dismissConfirmDialog2();
        loadingView.hide();
    }
}
