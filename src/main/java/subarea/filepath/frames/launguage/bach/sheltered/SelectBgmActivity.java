/*
 * Lets the user pick songs from the device's local music and add them to the shared
 * PlaybackManager playlist. onCreate binds the views, registers as a playlist listener, seeds the
 * adapter with the current playlist as excluded items, and starts the permission check. A granted
 * permission opens a scan dialog and starts a storage scan; onLibraryUpdated closes that dialog. A
 * search field filters the adapter as text changes or on the keyboard search key and shows a
 * no-results view on zero matches. The select-all toggle and item clicks keep the add button
 * enabled only while something is selected, and the listener is removed in onDestroy.
 */
package subarea.filepath.frames.launguage.bach.sheltered;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ListLayoutManager;
import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.ClearEditText;

import unnamed.ActivityRouter;
import unnamed.BaseRecyclerAdapter;
import unnamed.BgmScanDialogFragment;
import unnamed.CheckableItemAdapter;
import unnamed.ClipboardUtil;
import unnamed.CountdownDialog;
import unnamed.DialogCallback;
import unnamed.Dimens2;
import unnamed.ItemPainter;
import unnamed.PlaybackManager;
import unnamed.ResourceStrings;
import unnamed.SoftKeyboardWatcher;
import unnamed.SongItem;
import unnamed.ToolbarHelper;
import unnamed.UserBadgeUtils;

public class SelectBgmActivity extends NewDiscoveryViewControllerActivity implements PlaybackManager.PlaylistListener, View.OnClickListener {
    public ActionMenuView actionMenu;
    public ClearEditText searchView;
    public TextView searchHint;
    public SBJson5StreamParserStateObjectGotKey noDataView;
    public GProQueryRecommendGuildInfoCallbackView loadingView;
    public RecyclerView recyclerView;
    public TextView checkView;
    public TextView addButton;
    public LinearLayout searchLayout;

    public CheckableItemAdapter adapter;
    /**
     * Non-null only between the start of a scan begun here and the next onLibraryUpdated call,
     * which dismisses it and clears it.
     */
    public BgmScanDialogFragment scanDialog;


    /**
     * Static entry to the private scan path, used by the toolbar menu click listener.
     */
    public static void triggerScan(SelectBgmActivity activity) {
        activity.checkPermissionAndScan();
    }


    public static void start(Context context) {
        ActivityRouter.startActivitySafely(context, new Intent(context, SelectBgmActivity.class));
    }

    /**
     * Runs in two passes when permission is missing: the first pass requests it and returns, and
     * onRequestPermissionsResult calls this again once it is granted.
     */
    private void checkPermissionAndScan() {
        // API 33 and above use the audio-specific media permission; older versions use
        // READ_EXTERNAL_STORAGE. Both requests use code 111, which onRequestPermissionsResult
        // matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 111);
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 111);
                return;
            }
        }
        // The dialog field is set before scanStorage is called so that a completion callback, even
        // one delivered during that call, finds it and can dismiss it.
        scanDialog = BgmScanDialogFragment.newInstance();
        scanDialog.show(getSupportFragmentManager(), "");
        PlaybackManager.getInstance().scanStorage();
    }

    /**
     * Takes the host as a plain Activity so the permission request and the settings intent target
     * that screen; the app name fills both placeholders of the message.
     */
    private static void showPermissionDeniedDialog(final Activity host) {
        final String appName = ResourceStrings.getString(R.string.mihaa_app_name);
        CountdownDialog dialog = new CountdownDialog(host);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDismissible(false);
        dialog.setTitle(ResourceStrings.getString(R.string.mihaa_permission_not_allow));
        dialog.setMessage(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_storage_permission_not_allow_content), appName, appName));
        dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_allow_permission), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int which) {
                dialog.dismiss();
                // On API 33 and above the request is repeated with code 111, so a grant loops back
                // into the scan. Older versions open the app's settings screen instead, and no
                // permission result returns here from that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 111);
                } else {
                    ActivityRouter.openAppSettings(host.getApplicationContext(), host.getPackageName());
                }
            }
        });
        dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mihaa_activity_select_bgm);
        actionMenu = (ActionMenuView) this.findViewById(R.id.mihaa_action);
        searchView = (ClearEditText) this.findViewById(R.id.mihaa_search);
        searchHint = (TextView) this.findViewById(R.id.mihaa_tvSearch);
        noDataView = (SBJson5StreamParserStateObjectGotKey) this.findViewById(R.id.mihaa_noDataView);
        loadingView = (GProQueryRecommendGuildInfoCallbackView) this.findViewById(R.id.mihaa_loadingView);
        recyclerView = (RecyclerView) this.findViewById(R.id.mihaa_recyclerview);
        checkView = (TextView) this.findViewById(R.id.mihaa_checkView);
        addButton = (TextView) this.findViewById(R.id.mihaa_tvAdd);
        searchLayout = (LinearLayout) this.findViewById(R.id.mihaa_llSearch);
        this.toggleCheckState(R.string.mihaa_local_music, true);
        AppCompatActivity activity = this;
        ToolbarHelper.setActionBarColor(activity, Color.TRANSPARENT);
        checkView.setText(ResourceStrings.getString(R.string.mihaa_select_all));
        searchHint.setText(ResourceStrings.getString(R.string.mihaa_search_local_music));
        searchView.setHint(ResourceStrings.getString(R.string.mihaa_search_local_music));
        addButton.setText(ResourceStrings.getString(R.string.mihaa_add_to_play_list));
        // The cast requires the no-data view's parent to be a FrameLayout, otherwise it throws
        // ClassCastException; 120 dp is converted to pixels for the top margin.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) noDataView.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = Dimens2.dpToPx(120.0F);
        noDataView.setLayoutParams(params);
        adapter = new CheckableItemAdapter();
        // Runs after the adapter has handled the click. If the clicked song is not in the
        // selection afterwards, select-all is cleared: with all items selected, unchecking one
        // leaves checkView unselected. The add button stays enabled only with one or more selected
        // items.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseAdapter, View view, int position) {
                SongItem song = (SongItem) adapter.getItem(position);
                if (!adapter.getSelectedItems().contains(song)) {
                    checkView.setSelected(false);
                }
                addButton.setEnabled(adapter.getSelectedItems().size() > 0);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new ListLayoutManager(this));
        // Returning false leaves the key event to the default editor handling after the keyboard
        // is hidden and the filter is run.
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ClipboardUtil.hideKeyboard(searchView);
                    // Filtering is asynchronous; count is the number of matches after filtering,
                    // and zero shows the no-results text with no icon.
                    adapter.getFilter().filter(searchView.getText(), new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            if (count > 0) {
                                noDataView.hide();
                            } else {
                                noDataView.showIconAndText(0, R.string.mihaa_no_matching_results);
                            }
                        }
                    });
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including clearing the field. Unlike the search-key path, it
                // also hides the loading view once results arrive.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        loadingView.hide();
                        if (count > 0) {
                            noDataView.hide();
                        } else {
                            noDataView.showIconAndText(0, R.string.mihaa_no_matching_results);
                        }
                    }
                });
            }
        });
        // When the keyboard closes over an empty search field, the view returns to the tappable
        // hint label, undoing the llSearch/tvSearch click in onClick.
        new SoftKeyboardWatcher(this).setListener(new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {

            }

            @Override
            public void onKeyboardHidden() {
                if (TextUtils.isEmpty(searchView.getText())) {
                    searchHint.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.GONE);
                }
            }
        });
        // Registering first and then pushing the current playlist means songs already queued are
        // excluded before the first scan result.
        PlaybackManager.getInstance().addPlaylistListener(this);
        onPlaylistChanged(PlaybackManager.getInstance().getPlaylist());
        // A scan, or a permission request, starts each time the activity is created.
        checkPermissionAndScan();
        searchHint.setOnClickListener(this);
        checkView.setOnClickListener(this);
        addButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event always reaches the superclass, so the touch
        // still lands on its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && isTouchOutsideEditText(v, ev)) {// 软键盘消失
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        // The manager is a process-wide singleton; without removal it would keep calling back into
        // this destroyed activity.
        PlaybackManager.getInstance().removePlaylistListener(this);
        super.onDestroy();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is inflated into the layout's ActionMenuView rather than the menu passed in.
        // Clearing first stops items from stacking up each time the options menu is prepared
        // again.
        actionMenu.getMenu().clear();
        this.getMenuInflater().inflate(R.menu.mihaa_menu_action, actionMenu.getMenu());
        actionMenu.getMenu().findItem(R.id.mihaa_action_desc).setTitle(ResourceStrings.getString(R.string.mihaa_automatic_scan));
        actionMenu.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every item of this menu starts a scan, regardless of which one was tapped.
                triggerScan(SelectBgmActivity.this);
                return false;
            }
        });
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onPlaylistChanged(List<SongItem> items) {
        // Songs already in the playlist are marked excluded so they cannot be added again.
        adapter.setExcludedItems(items);
    }


    @Override
    public void onLibraryUpdated(List<SongItem> items) {
        // The toast and dismissal happen only for a scan this screen opened a dialog for; other
        // library updates just refresh the list.
        adapter.removeExcluded(items);
        if (scanDialog != null) {
            scanDialog.dismissAllowingStateLoss();
            scanDialog = null;
            showToast(R.string.mihaa_scan_completed);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mihaa_llSearch:
            case R.id.mihaa_tvSearch:
                searchView.setVisibility(View.VISIBLE);
                searchHint.setVisibility(View.GONE);
                ClipboardUtil.showKeyboard(searchView);
                break;
            case R.id.mihaa_checkView:
                // Flips the select-all state and applies it to every item. The add button is
                // enabled again only if the resulting selection is non-empty, so deselecting all
                // disables it.
                checkView.setSelected(!checkView.isSelected());
                adapter.selectAll(checkView.isSelected());
                addButton.setEnabled(adapter.getSelectedItems().size() > 0);
                break;
            case R.id.mihaa_tvAdd:
                List<SongItem> items = adapter.getSelectedItems();
                // The selected list is handed to the manager and the screen closes right away.
                PlaybackManager.getInstance().addTracks(items);
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request delivers empty result arrays
        if (requestCode == 111 && grantResults.length > 0) {
            // Only one permission is ever requested, so the first result decides. A grant reruns
            // the check, which now passes and starts the scan; a denial shows the explanation
            // dialog.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissionAndScan();
            } else {
                showPermissionDeniedDialog(this);
            }
        }
    }
}
