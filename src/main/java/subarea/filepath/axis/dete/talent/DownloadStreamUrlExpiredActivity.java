/*
 * Runs a party dress-up editor screen that previews four decoration slots (wall, scene, frame,
 * table with ten chairs), lets the user change them through tabbed fragments, and saves the
 * result. onCreate reads the party kind and an id from the Intent, then loadItems posts a request
 * whose response fills the four slot fields, draws each slot and builds the tabs. Fragments report
 * changes through TaskDispatcher events of type -638, which onEvent applies to the same slot
 * fields and views and which mark the screen as changed. Saving either posts the enabled picks
 * directly or first opens a follow-up screen when any pick is not enabled, and that screen's
 * result code decides whether this one closes.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ApiParams;
import unnamed.ApiResponse2;
import unnamed.AppSettings;
import unnamed.ConfirmDialog;
import unnamed.CountdownDialog;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EntryCollection;
import unnamed.HttpClient;
import unnamed.ItemPainter;
import unnamed.LookupKeys;
import unnamed.PartyDressUpFragment;
import unnamed.PartyDressUpInfo;
import unnamed.ProfileCacheManager;
import unnamed.RequestCallback;
import unnamed.ResourceStrings;
import unnamed.RoomController;
import unnamed.StringDecoder;
import unnamed.TaskDispatcher;
import unnamed.FeedItem;

/**
 * Implements TaskDispatcher.Listener so that onEvent receives the slot changes registered for in
 * onCreate.
 */
public class DownloadStreamUrlExpiredActivity extends NewDiscoveryViewControllerActivity implements TaskDispatcher.Listener{
    /**
     * Both key strings are decoded once, when the class is loaded, and are the only Intent keys
     * this screen reads.
     */
    public static final String EXTRA_ROOM_ID = StringDecoder.decode("CgoTXA8wFQdcFwEBBwgwBxRLHDAeCg===");
    public static final String EXTRA_ACT_TYPE = StringDecoder.decode("CgoTXA8wFg1aCg0==");
    // Other callers name the same two keys as below.
    public static final String EXTRA_ID = EXTRA_ACT_TYPE;
    /**
     * Because these aliases share values, putting two of them into one Intent with different
     * values makes the later put overwrite the earlier one.
     */
    public static final String EXTRA_SUB_ID = EXTRA_ACT_TYPE;
    public static final String EXTRA_TYPE = EXTRA_ROOM_ID;
    public static final String EXTRA_ITEM_ID = EXTRA_ROOM_ID;
    public static final String EXTRA_CLUB_ID = "extra_club_id";
    public static final String SOURCE_TYPE_EXTRA = EXTRA_ACT_TYPE;
    /**
     * Holds the int stored under EXTRA_ROOM_ID (0 if absent) and serves only as the key for the
     * profile lookup that feeds the wall text and avatar; the load and save requests take their
     * room id from RoomController instead.
     */
    public int activityId;
    /**
     * All fourteen views are bound in initViews and must exist in the layout, since later code
     * calls them without null checks.
     */
    public RMSquareBtnManagerView sceneView; // 场景
    public RMSquareBtnManagerView frameView; // 边框
    public RMSquareBtnManagerView decorativeWallView; // 装饰墙
    /**
     * The chair views carry no item of their own: each of them is drawn from the table item's
     * animation URL or from the default seat drawables.
     */
    public RMSquareBtnManagerView chair1View; // 椅子1
    public RMSquareBtnManagerView chair2View; // 椅子2
    public RMSquareBtnManagerView tableView; // 桌子
    public RMSquareBtnManagerView chair3View; // 椅子3
    public RMSquareBtnManagerView chair4View; // 椅子4
    public RMSquareBtnManagerView chair5View; // 椅子5
    public RMSquareBtnManagerView chair6View; // 椅子6
    public RMSquareBtnManagerView chair7View; // 椅子7
    public RMSquareBtnManagerView chair8View; // 椅子8
    public RMSquareBtnManagerView chair9View; // 椅子9
    public RMSquareBtnManagerView chair10View; // 椅子10

    /**
     * Passed to TabLayoutMediator, so it has to be a TabLayout type; its tabs take their labels
     * from tabTitles.
     */
    public PlayerDMFilterGlobalApi tabFilter;
    public ViewPager2 viewPager;
    public TextView backText;
    public TextView saveText;

    /**
     * Both dialogs are created lazily on first use and then reused, so their buttons and texts are
     * set up only once.
     */
    public CountdownDialog partyTipsDialog;
    public ConfirmDialog dressUpDialog;

    public transient char spareChar;
    public transient long spareLong;

    /**
     * The order here must line up index by index with tabItemTypes, because the tab at position p
     * shows tabTitles[p] while its fragment edits slot tabItemTypes[p]; the array length also sets
     * the page count.
     */
    public final String[] tabTitles = {
            ResourceStrings.getString(R.string.mihaa_goods_type_decorate),
            ResourceStrings.getString(R.string.mihaa_goods_type_table),
            ResourceStrings.getString(R.string.mihaa_goods_type_bg),
            ResourceStrings.getString(R.string.mihaa_goods_type_frame)
    };

    // Tab页中每个Fragment对应的物品类型索引: 0: 装饰墙, 1: 场景, 2: 边框, 3: 桌子
    public final int[] tabItemTypes = {0, 3, 1, 2};

    /**
     * Party kind read from EXTRA_ACT_TYPE, where 0 (also the value when the extra is missing)
     * closes the screen at once; it is sent with the load and save requests and passed on to every
     * fragment and to the follow-up screen.
     */
    public int kind;

    /**
     * Set to true only by onEvent and never reset, so after any change both the back button and
     * closeScreen ask for confirmation before leaving.
     */
    public boolean dressUpChanged = false; // 是否做过修改
    /**
     * Stays null until a load succeeds and setupViewPager runs, which is why onDestroy checks it
     * before detaching.
     */
    public TabLayoutMediator tabMediator;

    // 已装扮的物品
    public EntryCollection.Entry wallItem; // 墙
    /**
     * The four slot fields are filled first by the load response and then replaced by each change
     * event; saveSelections reads them, and any of them may be null if the server returned no item
     * for that slot.
     */
    public EntryCollection.Entry sceneItem; // 场景
    public EntryCollection.Entry frameItem; // 边框
    public EntryCollection.Entry tableItem; // 桌子

    /**
     * Order matters: views are bound before anything draws into them, and the listener is
     * registered before the request starts, so no change event is missed; a kind of 0 still
     * registers and then finishes, and onDestroy unregisters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_birthday_home);

        initViews();

        // The flag is cleared before the dialog is shown, so the tips appear once per setting
        // value even if the user leaves without pressing the button.
        if (AppSettings.getInstance().shouldShowPartyTips()) {
            AppSettings.getInstance().setShowPartyTips(false);
            showPartyTips();
        }

        // 监听派对装扮变更返回的数据
        TaskDispatcher.getInstance().register(this, -638);

        // loadItems finishes the screen straight away when kind is 0, so a caller must pass a
        // non-zero value under EXTRA_ACT_TYPE.
        kind = getIntent().getIntExtra(EXTRA_ACT_TYPE, 0);
        activityId = getIntent().getIntExtra(EXTRA_ROOM_ID, 0);
        loadItems(kind);
    }

    /**
     * Unregistering here balances the registration in onCreate; the mediator is detached only if
     * the tabs were ever built.
     */
    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
        TaskDispatcher.getInstance().unregister(this);
        if (tabMediator != null) {
            tabMediator.detach();
        }
    }

    /**
     * Binds every view, sets up the pager and wires the two header buttons; it must run before
     * loadItems, whose callback draws into these views.
     */
    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 初始化 View
        sceneView = findViewById(R.id.mihaa_svgaScenes);
        frameView = findViewById(R.id.mihaa_svgaFrame);
        decorativeWallView = findViewById(R.id.mihaa_svgaDecorativeWall);
        chair1View = findViewById(R.id.mihaa_svgaChair1);
        chair2View = findViewById(R.id.mihaa_svgaChair2);
        tableView = findViewById(R.id.mihaa_svgaTable);
        chair3View = findViewById(R.id.mihaa_svgaChair3);
        chair4View = findViewById(R.id.mihaa_svgaChair4);
        chair5View = findViewById(R.id.mihaa_svgaChair5);
        chair6View = findViewById(R.id.mihaa_svgaChair6);
        chair7View = findViewById(R.id.mihaa_svgaChair7);
        chair8View = findViewById(R.id.mihaa_svgaChair8);
        chair9View =  findViewById(R.id.mihaa_svgaChair9);
        chair10View =  findViewById(R.id.mihaa_svgaChair10);

        // FIT_XY stretches the table and chair artwork to the exact size of each view; the scene,
        // frame and wall views keep their own scale type.
        tableView.applyScaleType(ImageView.ScaleType.FIT_XY);
        chair1View.applyScaleType(ImageView.ScaleType.FIT_XY);
        chair2View.applyScaleType(ImageView.ScaleType.FIT_XY);
        chair3View.applyScaleType(ImageView.ScaleType.FIT_XY);
        chair4View.applyScaleType(ImageView.ScaleType.FIT_XY);
        chair5View.applyScaleType(ImageView.ScaleType.FIT_XY);
        chair6View.applyScaleType(ImageView.ScaleType.FIT_XY);
        chair7View.applyScaleType(ImageView.ScaleType.FIT_XY);
        chair8View.applyScaleType(ImageView.ScaleType.FIT_XY);
        chair9View.applyScaleType(ImageView.ScaleType.FIT_XY);
        chair10View.applyScaleType(ImageView.ScaleType.FIT_XY);

        tabFilter = findViewById(R.id.mihaa_tabLayout);
        viewPager = findViewById(R.id.mihaa_vp2Fragment);
        // With swiping turned off, pages change only through the tabs.
        viewPager.setUserInputEnabled(false);

        backText = (TextView) findViewById(R.id.mihaa_tv_back);
        backText.setText(ResourceStrings.getString(R.string.mihaa_do_exit));
        backText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Without any change the screen closes at once; otherwise the confirm dialog lets
                // the user stay or leave without saving.
                if (dressUpChanged) {
                    showExitDialog(DownloadStreamUrlExpiredActivity.this);
                } else {
                    finish();
                }
            }
        });

        saveText = (TextView) findViewById(R.id.mihaa_tv_save);
        saveText.setText(ResourceStrings.getString(R.string.mihaa_save2));
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                submitSelections(DownloadStreamUrlExpiredActivity.this);
            }
        });

    }

    /**
     * 处理完成按钮点击事件
     */
    public static void submitSelections(DownloadStreamUrlExpiredActivity activity) {
        // Static entry that forwards to the private saveSelections on the given activity, the same
        // pattern used by showExitDialog, applyItemDecor and setupTabs.
        activity.saveSelections();
    }

    /**
     * 保存用户选择并跳转到下一页或提交
     */
    private void saveSelections() {
        // Splits the four current slot items into two lists and then either opens the follow-up
        // screen or saves directly. For example, an enabled wall and a scene that is not enabled
        // give partyList [scene] and selectedList [wall], so the follow-up screen opens; if all
        // four slots are null or default, both lists are empty and an empty selection is posted.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ArrayList<EntryCollection.Entry> partyList = new ArrayList<>(); // 派对装扮的物品
        ArrayList<EntryCollection.Entry> selectedList = new ArrayList<>(); // 选择的物品

        // 处理墙壁
        if (wallItem != null && !wallItem.isDefault()) {
            if (!wallItem.isEnabled()) {
                partyList.add(wallItem);
            } else {
                selectedList.add(wallItem);
            }
        }

        // 处理场景
        if (sceneItem != null && !sceneItem.isDefault()) {
            if (!sceneItem.isEnabled()) {
                partyList.add(sceneItem);
            } else {
                selectedList.add(sceneItem);
            }
        }

        // 处理边框
        if (frameItem != null && !frameItem.isDefault()) {
            if (!frameItem.isEnabled()) {
                partyList.add(frameItem);
            } else {
                selectedList.add(frameItem);
            }
        }

        // 处理桌子
        if (tableItem != null && !tableItem.isDefault()) {
            if (!tableItem.isEnabled()) {
                partyList.add(tableItem);
            } else {
                selectedList.add(tableItem);
            }
        }

        // 判断是否需要跳转到下一页
        if (partyList.size() > 0) {
            Intent intent = new Intent(this, NTToast12ToastManagerActivity.class);
            intent.putExtra(NTToast12ToastManagerActivity.PARTY_LIST_EXTRA, partyList);
            intent.putExtra(NTToast12ToastManagerActivity.SELECTED_LIST_EXTRA, selectedList);
            intent.putExtra(EXTRA_ACT_TYPE, kind);
            startActivityForResult(intent, 111);
        } else {
            // 直接保存选中项
            postAndFinish(selectedList);
        }
    }

    /**
     * 提交保存选中项
     */
    private void postAndFinish(ArrayList<EntryCollection.Entry> list) {
        // Posts the chosen items and closes the screen only when the server reports success; on
        // failure or an error the loading dialog is hidden and the screen stays open with its
        // selections unchanged.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(this);

        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkBQVBAQZYCy4UGmoGCgoUEBsX="));
        params.put(StringDecoder.decode("HRsD="), RoomController.getInstance().getRoomId());
        params.put(StringDecoder.decode("DhETZwo=="), kind);
        // Joins item positions with commas in list order, which is wall, scene, frame, table as
        // added by saveSelections; for example positions 0 and 3 give "0,3", one item gives just
        // its number and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getPosition());
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        params.put(StringDecoder.decode("BhYU="), sb.toString());

        // Both callbacks hide the loading dialog shown above, so it is dismissed whatever the
        // outcome.
        HttpClient.post(params, new RequestCallback() {
            // Runs on the success path through onSuccess, which casts the raw result to
            // ApiResponse2 before calling it.
            public void handleResult(int requestId, ApiResponse2<List> result, int code, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.hideLoading();
                if (result.isSuccess()) {
                    DownloadStreamUrlExpiredActivity.this.finish();
                }
            }

            @Override
            public void onSuccess(int requestId, Object result, int code, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleResult(requestId, (ApiResponse2) result, code, extra);
            }

            @Override
            public void onError(int requestId, String errorMsg, int code, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.hideLoading();
            }
        });
    }

    /**
     * 展示退出对话框
     */
    public static void showExitDialog(DownloadStreamUrlExpiredActivity activity) {
        // Static wrapper used by the back button; closeScreen calls showExitConfirm directly
        // instead.
        activity.showExitConfirm();
    }

    /**
     * 显示退出确认对话框
     */
    private void showExitConfirm() {
        // Builds the confirm dialog only on first use; a touch outside does not close it, Cancel
        // only dismisses it, and Confirm finishes the screen without saving any changes.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (dressUpDialog == null) {
            dressUpDialog = new ConfirmDialog(this);
            dressUpDialog.setOutsideCancelable(false);
            dressUpDialog.setContentText(ResourceStrings.getString(R.string.mihaa_exit_party_dress_up_text));
            dressUpDialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
                @Override public void paint(DialogCallback DialogCallback, int position) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    DialogCallback.dismiss();
                }
            });
            dressUpDialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_confirm), new ItemPainter() {
                @Override public void paint(DialogCallback DialogCallback, int position) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    DownloadStreamUrlExpiredActivity.this.finish();
                }
            });
        }
        dressUpDialog.show();
    }

    /**
     * Static wrapper around bindItemDecor; inside this class only the wall item is passed to
     * bindItemDecor.
     */
    public static void applyItemDecor(DownloadStreamUrlExpiredActivity activity, FeedItem userInfo, EntryCollection.Entry itemDecor) {
        activity.bindItemDecor(userInfo, itemDecor);
    }

    /**
     * 绑定装饰物品信息
     */
    private void bindItemDecor(FeedItem userInfo, EntryCollection.Entry itemDecor) {
        // Fills the wall animation's dynamic image and text maps according to the item's position
        // and always plays the item's URL on decorativeWallView. Position 2 adds the user's avatar
        // as a 200 by 200 image plus the location text, position 1 adds only the location text,
        // position 3 adds the birthday text, and any other position plays the animation with both
        // maps empty.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, AnimationPlayer.ImageInfo> imagesInfo = new HashMap<>();
        HashMap<String, AnimationPlayer.TextInfo> textInfo = new HashMap<>();
        switch (itemDecor.getPosition()) {
            case 2:
                imagesInfo.put(StringDecoder.decode("FRoSXAsBEAFABA==="),
                        new AnimationPlayer.ImageInfo(userInfo.avatarUrl, 200, 200));
                textInfo.put(StringDecoder.decode("GBcJTwA=="),
                        new AnimationPlayer.TextInfo(userInfo.locationText, Color.parseColor(StringDecoder.decode("TBQBSgpZE1oY=")), 280, 60, 24, false));
                break;
            case 1:
                textInfo.put(StringDecoder.decode("GBcJTwA=="),
                        new AnimationPlayer.TextInfo(userInfo.locationText, Color.parseColor(StringDecoder.decode("TBQBSgpZE1oY=")), 280, 60, 24, false));
                break;

            case 3:
                textInfo.put(StringDecoder.decode("GBcJTwA=="),
                        new AnimationPlayer.TextInfo(ResourceStrings.getString(R.string.mihaa_happy_birthday), Color.parseColor(StringDecoder.decode("TBQBSgpZE1oY=")), 280, 60, 24, false));
                break;
        }

        AnimationPlayer.PlayDynamicInfo playDynamicInfo = new AnimationPlayer.PlayDynamicInfo(imagesInfo, textInfo);
        decorativeWallView.startAnimation(itemDecor.getUrl(), playDynamicInfo);
    }

    /**
     * 加载派对数据，类型为 0 时直接关闭页面
     */
    private void loadItems(int type) {
        // A type of 0 closes the screen without sending a request; the return is needed because
        // finish() does not stop this method from running on.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (type == 0) {
            finish();
            return;
        }
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkBQVBFQJaLwwDKksABhcHBQoiFUEe="));
        params.put(StringDecoder.decode("HRsD="), RoomController.getInstance().getRoomId());
        params.put(StringDecoder.decode("DhETZwo=="), type);

        // Only a successful response with non-null data does anything: a failure, null data or
        // onError leaves the views as the layout drew them, builds no tabs and leaves all four
        // slot fields null.
        HttpClient.post(params, new RequestCallback() {
                    public void handleResult(int requestId, ApiResponse2<PartyDressUpInfo> result, int code, Object extra) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        if (result.isSuccess() && result.data != null) {
                            // Each slot follows the same pattern: store the item in its field,
                            // mark it selected and draw it, or draw that slot's default when the
                            // server sent none.
                            EntryCollection.Entry frameItem = result.data.getFrameItem();
                            DownloadStreamUrlExpiredActivity.this.frameItem = frameItem;
                            if (DownloadStreamUrlExpiredActivity.this.frameItem != null) {
                                DownloadStreamUrlExpiredActivity.this.frameItem.setSelected(true);
                                frameView.loadUrl(DownloadStreamUrlExpiredActivity.this.frameItem.getUrl());
                            } else {
                                // 设置默认背景修改
                                frameView.loadUrl("");
                            }

                            DownloadStreamUrlExpiredActivity.this.tableItem = result.data.getTableItem();
                            if (DownloadStreamUrlExpiredActivity.this.tableItem != null) {
                                DownloadStreamUrlExpiredActivity.this.tableItem.setSelected(true);

                                // A single table animation URL drives eleven views: the table
                                // shows the part chosen by lookupKeyFirst, chair 1 the part for
                                // lookupKeySecond, and chairs 2 to 10 share one PlayDynamicInfo
                                // that uses lookupKeyThird.
                                AnimationPlayer.PlayDynamicInfo tableDynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null,
                                            new AnimationPlayer.ShowInfo(null, LookupKeys.lookupKeyFirst, false));
                                tableView.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), tableDynamicInfo);

                                AnimationPlayer.PlayDynamicInfo chair1DynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null,
                                            new AnimationPlayer.ShowInfo(null, LookupKeys.lookupKeySecond, false));
                                chair1View.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), chair1DynamicInfo);

                                AnimationPlayer.PlayDynamicInfo animationPlayerDynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null,
                                            new AnimationPlayer.ShowInfo(null, LookupKeys.lookupKeyThird, false));
                                chair2View.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), animationPlayerDynamicInfo);
                                chair3View.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), animationPlayerDynamicInfo);
                                chair4View.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), animationPlayerDynamicInfo);
                                chair5View.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), animationPlayerDynamicInfo);
                                chair6View.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), animationPlayerDynamicInfo);
                                chair7View.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), animationPlayerDynamicInfo);
                                chair8View.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), animationPlayerDynamicInfo);
                                chair9View.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), animationPlayerDynamicInfo);
                                chair10View.startAnimation(DownloadStreamUrlExpiredActivity.this.tableItem.getUrl(), animationPlayerDynamicInfo);
                            } else {
                                // 设置默认背景修改
                                tableView.loadDrawable(R.drawable.mihaa_kroom_act_birthday_table);
                                chair1View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg_0);
                                chair2View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                                chair3View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                                chair4View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                                chair5View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                                chair6View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                                chair7View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                                chair8View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                                chair9View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                                chair10View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                            }

                            DownloadStreamUrlExpiredActivity.this.wallItem = result.data.getWallItem();
                            if (DownloadStreamUrlExpiredActivity.this.wallItem != null) {
                                DownloadStreamUrlExpiredActivity.this.wallItem.setSelected(true);
                                // getOrFetch may hand back a cached profile at once and may also
                                // answer later through the callback; the wall is drawn from
                                // whichever arrives, and the callback reads the wallItem field at
                                // that time, so an item changed in the meantime is drawn instead.
                                FeedItem userProfile = ProfileCacheManager.getInstance().getOrFetch(activityId, new ProfileCacheManager.ProfileResultCallback() {
                                    @Override
                                    public void onResult(boolean success, FeedItem userProfile2, Object obj) {
                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                        if (success && userProfile2 != null) {
                                            bindItemDecor(userProfile2, DownloadStreamUrlExpiredActivity.this.wallItem);
                                        }
                                    }
                                }, null);
                                // With no cached profile the wall stays blank until the callback
                                // succeeds, and a failed fetch leaves it blank.
                                if (userProfile != null) {
                                    bindItemDecor(userProfile, DownloadStreamUrlExpiredActivity.this.wallItem);
                                }
                            } else {
                                // 设置默认背景修改
                                decorativeWallView.loadUrl("");
                            }

                            DownloadStreamUrlExpiredActivity.this.sceneItem = result.data.getSceneItem();
                            if (DownloadStreamUrlExpiredActivity.this.sceneItem != null) {
                                DownloadStreamUrlExpiredActivity.this.sceneItem.setSelected(true);
                                sceneView.loadUrl(DownloadStreamUrlExpiredActivity.this.sceneItem.getUrl());
                            } else {
                                // 设置默认背景修改
                                sceneView.loadDrawable(R.drawable.mihaa_kroom_act_birthday_site);
                            }

                            // The tabs are built only here, after all four slots are set, and each
                            // fragment starts from the loaded item for its slot, not from later
                            // changes.
                            DownloadStreamUrlExpiredActivity.setupTabs(DownloadStreamUrlExpiredActivity.this, result.data);
                        }
                    }

                    @Override public void onSuccess(int requestId, Object result, int code, Object extra) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        handleResult(requestId, (ApiResponse2) result, code, extra);
                    }

                    @Override public void onError(int requestId, String errorMsg, int code, Object extra) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }
                }
        );
    }

    /**
     * 设置Tab页 ViewPager2 与 PagerAdapter 适配器
     */
    public static void setupTabs(final DownloadStreamUrlExpiredActivity activity, final PartyDressUpInfo result) {
        // Static wrapper around setupViewPager, called once from the load callback.
        activity.setupViewPager(result);
    }

    /**
     * 设置ViewPager与Tab联动
     */
    private void setupViewPager(final PartyDressUpInfo result) {
        // Sets an adapter of four pages and attaches a mediator that labels tabs from tabTitles;
        // the mediator is kept so onDestroy can detach it.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 设置 ViewPager 的适配器
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override public int getItemCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return tabTitles.length;
            }

            // Maps the page to its slot through tabItemTypes: page 0 gives slot 0 (wall), page 1
            // slot 3 (table), page 2 slot 1 (scene) and page 3 slot 2 (frame); the chosen item may
            // be null when the server sent none for that slot.
            @Override public Fragment createFragment(int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                EntryCollection.Entry f = null;
                switch (tabItemTypes[position]) {
                    case 0:
                        f = result.getWallItem();
                        break;

                    case 1:
                        f = result.getSceneItem();
                        break;

                    case 2:
                        f = result.getFrameItem();
                        break;

                    case 3:
                        f = result.getTableItem();
                        break;
                }
                // Each fragment gets kind, the constant 13, its slot type and that slot's loaded
                // item.
                return PartyDressUpFragment.newInstance(kind, 13, tabItemTypes[position], f);
            }
        });

        // 创建 TabLayoutMediator
        tabMediator = new TabLayoutMediator(tabFilter, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override public void onConfigureTab(TabLayout.Tab tab, int position) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        tab.setText(tabTitles[position]);
                    }
                });
        tabMediator.attach();
    }

    /**
     * 显示派对提示
     */
    private void showPartyTips() {
        // Builds the tips dialog once, with a single button that only dismisses it and no
        // dismissal by outside touch.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (partyTipsDialog == null) {
            partyTipsDialog = new CountdownDialog(this);
            partyTipsDialog.setTouchOutsideCancelable(false);
            partyTipsDialog.useSingleButton();
            partyTipsDialog.setMessage(ResourceStrings.getString(R.string.mihaa_party_dress_up_tips_text));
            partyTipsDialog.setConfirmButton(ResourceStrings.getString(R.string.mihaa_i_know), new ItemPainter() {
                @Override public void paint(DialogCallback DialogCallback, int position) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    DialogCallback.dismiss();
                }
            });
        }
        partyTipsDialog.show();
    }

    /**
     * 派对装扮变更响应
     * @param event 事件
     */
    @Override public void onEvent(TaskDispatcher.Event event) {
        // Handles only events of type -638 and expects event.data to be an Integer slot index (0
        // wall, 1 scene, 2 frame, 3 table, the same numbers as tabItemTypes) and event.payload to
        // be a non-null Entry, since isDefault is called on it.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (event.type == -638) {
            // The flag is set before the switch, so even an event with a slot number outside 0 to
            // 3 counts as a change and makes leaving ask for confirmation.
            dressUpChanged = true;
            // 更新生效的装扮信息
            switch ((Integer) event.data) {

                case 1: // 场景
                    // Unlike the null case in the load callback, a default item is still stored in
                    // the field; saveSelections then skips it because it is default.
                    sceneItem = (EntryCollection.Entry) event.payload;
                    if (!sceneItem.isDefault()) {
                        sceneView.loadUrl(sceneItem.getUrl());
                    } else {
                        // 设置默认背景修改
                        sceneView.loadDrawable(R.drawable.mihaa_kroom_act_birthday_site);
                    }
                    break;

                case 2: // 边框
                    frameItem = (EntryCollection.Entry) event.payload;
                    if (!frameItem.isDefault()) {
                        frameView.loadUrl(frameItem.getUrl());
                    } else {
                        // 设置默认背景修改
                        frameView.loadUrl("");
                    }
                    break;

                case 0: // 墙
                    wallItem = (EntryCollection.Entry) event.payload;
                    if (!wallItem.isDefault()) {
                        // Same immediate-or-later profile lookup as in the load callback: a cached
                        // profile is bound at once and a later successful fetch binds the
                        // then-current wallItem.
                        FeedItem userProfile = ProfileCacheManager.getInstance().getOrFetch(activityId, new ProfileCacheManager.ProfileResultCallback() {
                            @Override
                            public void onResult(boolean success, FeedItem userProfile2, Object obj) {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                if (success && userProfile2 != null) {
                                    bindItemDecor(userProfile2, wallItem);
                                }
                            }
                        }, null);
                        if (userProfile != null) {
                            bindItemDecor(userProfile, wallItem);
                        }
                    } else {
                        // 设置默认背景修改
                        decorativeWallView.loadUrl("");
                    }
                    break;

                case 3: // 桌子
                    tableItem = (EntryCollection.Entry) event.payload;
                    if (!tableItem.isDefault()) {
                        // Repeats the load callback's table layout: table with lookupKeyFirst,
                        // chair 1 with lookupKeySecond and chairs 2 to 10 sharing one
                        // lookupKeyThird info, all from the same table URL.
                        AnimationPlayer.PlayDynamicInfo tableDynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null,
                                    new AnimationPlayer.ShowInfo(null, LookupKeys.lookupKeyFirst, false));
                        tableView.startAnimation(tableItem.getUrl(), tableDynamicInfo);

                        AnimationPlayer.PlayDynamicInfo chair1DynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null,
                                    new AnimationPlayer.ShowInfo(null, LookupKeys.lookupKeySecond, false));
                        chair1View.startAnimation(tableItem.getUrl(), chair1DynamicInfo);

                        AnimationPlayer.PlayDynamicInfo animationPlayerDynamicInfo = new AnimationPlayer.PlayDynamicInfo(null, null,
                                    new AnimationPlayer.ShowInfo(null, LookupKeys.lookupKeyThird, false));
                        chair2View.startAnimation(tableItem.getUrl(), animationPlayerDynamicInfo);
                        chair3View.startAnimation(tableItem.getUrl(), animationPlayerDynamicInfo);
                        chair4View.startAnimation(tableItem.getUrl(), animationPlayerDynamicInfo);
                        chair5View.startAnimation(tableItem.getUrl(), animationPlayerDynamicInfo);
                        chair6View.startAnimation(tableItem.getUrl(), animationPlayerDynamicInfo);
                        chair7View.startAnimation(tableItem.getUrl(), animationPlayerDynamicInfo);
                        chair8View.startAnimation(tableItem.getUrl(), animationPlayerDynamicInfo);
                        chair9View.startAnimation(tableItem.getUrl(), animationPlayerDynamicInfo);
                        chair10View.startAnimation(tableItem.getUrl(), animationPlayerDynamicInfo);
                    } else {
                        // 设置默认背景修改
                        tableView.loadDrawable(R.drawable.mihaa_kroom_act_birthday_table);
                        chair1View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg_0);
                        chair2View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                        chair3View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                        chair4View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                        chair5View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                        chair6View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                        chair7View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                        chair8View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                        chair9View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                        chair10View.loadDrawable(R.drawable.mihaa_kroom_act_birthday_seat_bg);
                    }
                    break;
            }
        }
    }

    /**
     * Returns false unconditionally to whatever code queries it.
     */
    @Override
    public boolean isEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    /**
     * Applies the same rule as the back button: close at once when nothing has changed, otherwise
     * ask for confirmation.
     */
    @Override
    public void closeScreen() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (dressUpChanged) {
            showExitConfirm();
        } else {
            finish();
        }
    }

    /**
     * Both methods return the constant 1; getDelay ignores its uptimeMillis argument.
     */
    public long getTimeout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getDelay(long uptimeMillis) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Closes this screen only when the follow-up screen opened from saveSelections (request 111)
     * ends with result code 111; any other result, such as the user backing out, leaves this
     * screen open with its selections intact.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == 111) {
            finish();
        }
    }
}
