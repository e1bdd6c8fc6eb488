/*
 * Shows the playback manager's playlist in a list with a search field and an edit mode for batch
 * deletion, and keeps that list in step with the shared PlaybackManager instance. onCreate binds
 * the views, fills the adapter, wires the search helpers and click handlers, and registers this
 * screen as a playlist and playback listener; onDestroy removes both registrations. Whether the
 * add button is visible serves as the mode flag: visible means normal mode, where a tap plays a
 * track, and gone means edit mode, where rows are selected for deletion. The options menu switches
 * between the two modes, and onResume reloads the playlist and closes the screen once it is empty.
 */
package subarea.filepath.frames.launguage.bach.sheltered;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.ABUGDTNativeAdViewCreator;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BaseRecyclerAdapter;
import unnamed.ClipboardUtil;
import unnamed.CountdownDialog;
import unnamed.Dimens2;
import unnamed.DialogCallback;
import unnamed.ItemPainter;
import unnamed.PlaybackManager;
import unnamed.ResourceStrings;
import unnamed.SongItem;
import unnamed.SongListAdapter;
import unnamed.ActivityRouter;
import unnamed.SoftKeyboardWatcher;
import unnamed.ToolbarHelper;

/**
 * Screen listing the selected background music, with search and batch delete.
 */
public class HeyItemViewControllerDelegateActivity extends NewDiscoveryViewControllerActivity
        implements PlaybackManager.PlaylistListener, PlaybackManager.PlaybackListener, View.OnClickListener {

    public ActionMenuView actionMenu;
    /**
     * The item click handler, the menu title and the menu click handler all read addButton's
     * visibility to tell normal mode from edit mode, so changing that visibility anywhere switches
     * the mode.
     */
    public TextView selectAllCheck, addButton, deleteButton, searchLabel;
    public ABUGDTNativeAdViewCreator searchInput;
    public SBJson5StreamParserStateObjectGotKey emptyView;
    public RecyclerView recyclerView;
    public LinearLayout searchBar, deleteBar;
    /**
     * SearchEditorListener and SearchTextWatcher also use this adapter, running its filter on the
     * search text.
     */
    public SongListAdapter adapter;

    /**
     * Opens the selected music screen.
     * @param context context used to start the activity
     */
    public static void launch(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Builds an explicit intent for this activity and hands it to ActivityRouter, which starts
        // it from the given context.
        ActivityRouter.startActivitySafely(context, new Intent(context, HeyItemViewControllerDelegateActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_selected_bgm);
        toggleCheckState(R.string.mihaa_play_list, true);
        ToolbarHelper.setActionBarColor(this, Color.TRANSPARENT);
        actionMenu = (ActionMenuView) findViewById(R.id.mihaa_action);
        searchInput = (ABUGDTNativeAdViewCreator) findViewById(R.id.mihaa_search);
        searchLabel = (TextView) findViewById(R.id.mihaa_tvSearch);
        emptyView = (SBJson5StreamParserStateObjectGotKey) findViewById(R.id.mihaa_noDataView);
        GProQueryRecommendGuildInfoCallbackView loadingView = (GProQueryRecommendGuildInfoCallbackView) findViewById(R.id.mihaa_loadingView);
        recyclerView = (RecyclerView) findViewById(R.id.mihaa_recyclerview);
        selectAllCheck = (TextView) findViewById(R.id.mihaa_checkView);
        addButton = (TextView) findViewById(R.id.mihaa_tvAdd);
        deleteButton = (TextView) findViewById(R.id.mihaa_tvDele);
        deleteBar = (LinearLayout) findViewById(R.id.mihaa_llDele);
        searchBar = (LinearLayout) findViewById(R.id.mihaa_llSearch);

        //設置字段
        selectAllCheck.setText(ResourceStrings.getString(R.string.mihaa_select_all));
        searchLabel.setText(ResourceStrings.getString(R.string.mihaa_search_music));
        searchInput.setHint(ResourceStrings.getString(R.string.mihaa_search_music));
        addButton.setText(ResourceStrings.getString(R.string.mihaa_add_music));
        deleteButton.setText(ResourceStrings.getString(R.string.mihaa_delete));
        // The empty view's params are cast to FrameLayout.LayoutParams, so the layout must place
        // that view inside a FrameLayout or the cast throws ClassCastException; the view is then
        // centred horizontally 120 dp below the top.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = Dimens2.dpToPx(120.0F);
        emptyView.setLayoutParams(params);
        //字段設置結束

        adapter = new SongListAdapter();
        // The list starts with the manager's current track; onResume, which runs before the screen
        // is shown, then refreshes it with the full playlist.
        adapter.setItems(PlaybackManager.getInstance().getCurrentTrack());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                SongItem track = (SongItem) HeyItemViewControllerDelegateActivity.this.adapter.getItem(position);
                // A visible add button means normal mode, and the tap plays the track with false
                // as the second argument.
                if (addButton.getVisibility() == View.VISIBLE) {//normal
                    PlaybackManager.getInstance().playTrack(track, false);
                } else {

                    //cancel selected
                    List<SongItem> selectedItems = HeyItemViewControllerDelegateActivity.this.adapter.getSelectedItems();
                    // In edit mode, a tapped track that is missing from the selected items clears
                    // the select-all check, so the check stops showing every row as chosen.
                    if (!selectedItems.contains(track)) {
                        selectAllCheck.setSelected(false);
                    }

                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new PanDownloadSettingHeaderManager(this));

        // Search runs two ways: the keyboard's search action and every text change both filter the
        // adapter, and each path has its own result listener that shows or hides the empty view.
        searchInput.setOnEditorActionListener(new SearchEditorListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // Swap back to the search label when the keyboard closes with an empty query
        SoftKeyboardWatcher keyboardWatcher = new SoftKeyboardWatcher(this);
        keyboardWatcher.setListener(new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardHidden() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Only an empty query switches back to the label; a non-empty query keeps the
                // input visible so the filter text stays on screen.
                if (TextUtils.isEmpty(searchInput.getText())) {
                    searchLabel.setVisibility(View.VISIBLE);
                    searchInput.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
        
        searchLabel.setOnClickListener(this);
        selectAllCheck.setOnClickListener(this);
        addButton.setOnClickListener(this);
        searchBar.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // These registrations must stay paired with the removals in onDestroy.
        PlaybackManager.getInstance().addPlaylistListener(this);
        PlaybackManager.getInstance().addStateListener(this);
    }

    @Override
    public void onTrackChanged(final int type, final SongItem track) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The work is posted to the UI thread so the adapter changes there, whatever thread
        // delivers the callback; type 1 loads the given track, and any other type passes null to
        // setItems.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (type == 1) {
                    adapter.setItems(track);
                } else {
                    adapter.setItems(null);
                }
            }
        });
    }

    @Override
    public void onLibraryUpdated(List<SongItem> songs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * 更新adapter item state
     * @param songs
     */
    @Override
    public void onPlaylistChanged(final List<SongItem> songs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The work is posted to the UI thread before the adapter rows are updated from the new
        // playlist.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                adapter.updateItems(songs);
            }
        });
    }


    public int getSpanCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Always returns one, with no input.
        return 1;
    }

    public int measureHeight(float span) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns 1 whatever span is passed in.
        return 1;
    }

    /**
     * Hides the keyboard when a touch lands outside the focused view.
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only ACTION_DOWN is checked, so the keyboard hides at most once per gesture, when a
        // focused view exists and the touch falls outside it; the event always goes on to super,
        // so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (null != v && isTouchOutsideEditText(v, ev)) {
                IBinder token = v.getWindowToken();
                hideKeyboard(token);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (v.getId()) {
            // Both the bar and the label swap the label for the input and open the keyboard on it.
            case R.id.mihaa_llSearch:
            case R.id.mihaa_tvSearch:
                searchInput.setVisibility(View.VISIBLE);
                searchLabel.setVisibility(View.GONE);
                ClipboardUtil.showKeyboard(searchInput);
                break;
            case R.id.mihaa_checkView:
                // Toggles the check and passes the new state to the adapter, so every row is
                // selected or cleared at once.
                selectAllCheck.setSelected(!selectAllCheck.isSelected());
                adapter.setSelectAll(selectAllCheck.isSelected());
                break;
            case R.id.mihaa_tvAdd:
                //add music
                SelectBgmActivity.start(this);
                break;
            case R.id.mihaa_tvDele:
                // With nothing selected, the click does nothing and no dialog appears.
                if (adapter.getSelectedItems().size() < 1) {
                    return;
                }
                CountdownDialog dialog = new CountdownDialog(this);
                dialog.setMessage(ResourceStrings.getString(R.string.mihaa_sure_delete));
                dialog.setGravity(Gravity.CENTER);
                dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
                    @Override
                    public void paint(DialogCallback callback, int id) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        callback.dismiss();
                    }
                });
                dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_confirm1), new ItemPainter() {
                    @Override
                    public void paint(DialogCallback callback, int id) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        callback.dismiss();
                        // The checked tracks are removed from the playback manager, then from the
                        // adapter's filtered list when it has one, and from its full data list, so
                        // both lists drop them before notifyDataChanged redraws.
                        List<SongItem> selectedItems = adapter.getCheckedItems();
                        PlaybackManager.getInstance().removeTracks(selectedItems);
                        List<SongItem> filteredItems = adapter.getFilteredItems();
                        if (null != filteredItems) {
                            filteredItems.removeAll(selectedItems);
                        }
                        adapter.getDataList().removeAll(selectedItems);
                        adapter.notifyDataChanged();
                    }
                });
                dialog.show();

                break;

        }
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unregisters the two listeners that onCreate added, before the activity is torn down.
        PlaybackManager.getInstance().removeStateListener(this);
        PlaybackManager.getInstance().removePlaylistListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The menu is cleared first because invalidateOptionsMenu runs this method again; without
        // the clear, each pass would inflate another copy of the items.
        actionMenu.getMenu().clear();
        getMenuInflater().inflate(R.menu.mihaa_menu_action, actionMenu.getMenu());
        MenuItem actionDesc = actionMenu.getMenu().findItem(R.id.mihaa_action_desc);
        // The title reads delete in normal mode and cancel in edit mode.
        actionDesc.setTitle(ResourceStrings.getString(addButton.getVisibility() == View.VISIBLE ? R.string.mihaa_delete : R.string.mihaa_cancel));
        actionMenu.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (item.getItemId() == R.id.mihaa_action_desc) {
                    // Entering edit mode hides the add button, shows the delete bar and clears the
                    // select-all check, while leaving edit mode reverses the two bars;
                    // invalidateOptionsMenu then runs this method again so the title follows the
                    // new mode.
                    if (addButton.getVisibility() == View.VISIBLE) {
                        adapter.setEditMode(true);
                        addButton.setVisibility(View.GONE);
                        deleteBar.setVisibility(View.VISIBLE);
                        selectAllCheck.setSelected(false);
                    } else {
                        adapter.setEditMode(false);
                        addButton.setVisibility(View.VISIBLE);
                        deleteBar.setVisibility(View.GONE);
                    }
                    invalidateOptionsMenu();
                }
                return false;
            }
        });

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
            public void onResume() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                super.onResume();
                // Reloads the playlist each time the screen returns, for example after music is
                // added from SelectBgmActivity, and closes the screen when the playlist is empty.
                List<SongItem> playlist = PlaybackManager.getInstance().getPlaylist();
        adapter.updateItems(playlist);
        if (playlist.isEmpty()) {
            finish();
        }
    }
}
