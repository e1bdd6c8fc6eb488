/*
 * Shows a list of candidate users for the current user to pick. onCreate builds the views and then
 * calls loadCpList, which shows a loading dialog and requests the list. A successful reply stores
 * the data in cpUserInfo, fills cpAdapter and switches the no-data layout on or off. A failed
 * request calls loadCpList again while the activity is still alive. Picking a row passes the
 * extras from the launching intent, plus the chosen uid and name, on to
 * BDFixWKReleaseEarlyCrashActivity and then closes this page. The go-now button opens
 * TimonDelegateActivity instead.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BaseRecyclerAdapter;
import unnamed.ImageLoader;
import unnamed.ToolbarHelper;
import unnamed.NetworkClient;
import unnamed.ResourceUtils;
import unnamed.DialogUtils;
import unnamed.StringDecoder;
import unnamed.MatchListData;
import unnamed.ProfileCacheManager;
import unnamed.ResponseCallback;
import unnamed.ActivityRouter;
import unnamed.RequestParams3;
import unnamed.UserBadgeUtils;
import unnamed.FeedItem;
import unnamed.ResponseWrapper;
import unnamed.CpListAdapter;

public class KeyViewActivity extends NewDiscoveryViewControllerActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    public RecyclerView cpListView;
    public VSVoiceBusinessUIDataSourceView headerSvgaView;
    public UIBaseSetPswRichViewControllerView cpAvatarView;
    public CpListAdapter cpAdapter;
    public TextView cpDescView;
    public TextView goNowButton;
    public SBJson5StreamParserStateObjectGotKey emptyView;
    public LinearLayout noDataLayout;

    /**
     * This is set only by a successful reply, and showNoCpState reads its limit. handleResponse
     * therefore assigns it before it asks for the empty state.
     */
    public MatchListData cpUserInfo;

    public transient char measured;
    public transient long marker;

    public void recordDuration(long input, long adjustment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_select_cp_user);
        // Views are created before the request, because the callback writes into cpAdapter and the
        // no-data views.
        initViews();
        loadCpList();
    }

    /**
     * The error callback goes through here to start the request again.
     */
    public static void reloadCpData(KeyViewActivity activity) {
        activity.loadCpList();
    }

    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_confession, backListener);
        ToolbarHelper.setActionBarColor(this, Color.TRANSPARENT);
        ToolbarHelper.setLightTheme(getToolbar());

        cpAvatarView = findViewById(R.id.mihaa_riv_me);
        headerSvgaView = findViewById(R.id.mihaa_svga_line);
        // The header animation is set to play on its own as soon as the asset loads.
        headerSvgaView.setAutoPlay(true);
        headerSvgaView.playAsset(StringDecoder.decode("HAQAT0ECHgZPAjYGFl4CGw9PDzAUHnEPAAsDXxwEAE8=="));
        emptyView = findViewById(R.id.mihaa_no_data);
        noDataLayout = findViewById(R.id.mihaa_ll_no_data);
        goNowButton = findViewById(R.id.mihaa_tv_go_now);
        goNowButton.setText(ResourceUtils.getString(R.string.mihaa_now_go));
        goNowButton.setOnClickListener(this);


        FeedItem model = ProfileCacheManager.getInstance().getCurrentRecord();
        // The own avatar is loaded only when a current profile record exists; otherwise the view
        // keeps its default.
        if (model != null) {
            ImageLoader.getInstance().displayInImageView(model.avatarUrl, cpAvatarView);
        }

        ((UIBaseSetPswRichViewControllerView) findViewById(R.id.mihaa_riv_she)).setSelected(true);
        cpDescView = findViewById(R.id.mihaa_tv_cp_des);

        RelativeLayout headContainer = findViewById(R.id.mihaa_rl_head);

        TextView tvCpDesTitle = findViewById(R.id.mihaa_tv_select_cp);
        tvCpDesTitle.setText(ResourceUtils.getString(R.string.mihaa_choose_good_friends));
        cpDescView.setText(ResourceUtils.getString(R.string.mihaa_not_cp_desc));
        cpListView = findViewById(R.id.mihaa_rv_cp_list);
        cpListView.setLayoutManager(new PanDownloadSettingHeaderManager(this));
        cpAdapter = new CpListAdapter();
        // Load-more is turned off, so the list shows only what one request returns.
        cpAdapter.setEnableLoadMore(false);
        cpAdapter.setOnItemClickListener(this);
        cpListView.setAdapter(cpAdapter);
    }

    private void loadCpList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(this);
        // A single request with user params built from 1 returns the whole list.
        NetworkClient.request(RequestParams3.buildUserParams(1), new ResponseCallback() {
            public transient float progress;
            public transient char flag;
            public transient long requestTime;

            @Override
            public void onError(int code, String msg, int requestType, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                // A failed request starts another request at once, with its own loading dialog,
                // and keeps doing so on each failure until the activity is finishing or destroyed.
                if (!isFinishing() && !isDestroyed()) {
                    reloadCpData(KeyViewActivity.this);
                }
            }

            public float combine(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int classify(long value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void handleResponse(int code, ResponseWrapper<MatchListData> response, int requestType, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                // Anything other than code 200 with a success flag only closes the dialog, which
                // leaves the list and the empty state as they were.
                if (code == 200 && response.isSuccess()) {
                    cpUserInfo = response.data;
                    cpAdapter.setItems(response.getData().items);
                    // The empty state is worked out from the adapter's item count after setItems,
                    // so a reply with no items shows the no-data layout.
                    updateCpEmptyState(KeyViewActivity.this, cpAdapter.getItemCount() == 0);
                }
            }

            @Override
            public void onResponse(int code, Object response, int requestType, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The raw ResponseWrapper cast hands the reply on without a type check on its
                // data.
                handleResponse(code, (ResponseWrapper) response, requestType, extra);
            }
        });
    }

    public static void updateCpEmptyState(KeyViewActivity activity, boolean isEmpty) {
        activity.showNoCpState(isEmpty);
    }

    private void showNoCpState(boolean isEmpty) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only the layout's visibility depends on isEmpty. The custom empty state is set every
        // time, with cpUserInfo.limit formatted into its text.
        noDataLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        emptyView.showCustomState(R.drawable.mihaa_no_cp_friends, UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_no_cp_friends), cpUserInfo.limit));
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The row comes from the adapter's own item list at the clicked position.
        MatchListData.MatchItem items = (MatchListData.MatchItem) cpAdapter.getItems().get(position);

        Intent intent = getIntent();
        // Each value read from the launching intent falls back to 0, or to null for the avatar
        // URL, when it is missing. It is then passed on unchanged.
        int filePrintType = intent.getIntExtra(BDFixWKReleaseEarlyCrashActivity._fk_uid, 0);
        int pictureType = intent.getIntExtra(BDFixWKReleaseEarlyCrashActivity._camera_type, 0);
        long endTime = intent.getLongExtra(BDFixWKReleaseEarlyCrashActivity._end_time, 0);
        long modifyTime = intent.getLongExtra(BDFixWKReleaseEarlyCrashActivity._modify_time, 0);
        String avatarUrl = intent.getStringExtra(BDFixWKReleaseEarlyCrashActivity._head_url);

        int uid = items.uid;
        String userName = items.userName;
        Intent intent1 = new Intent(this, BDFixWKReleaseEarlyCrashActivity.class);
        intent1.putExtra(BDFixWKReleaseEarlyCrashActivity._uid, uid);
        intent1.putExtra(BDFixWKReleaseEarlyCrashActivity._fk_uid, filePrintType);
        intent1.putExtra(BDFixWKReleaseEarlyCrashActivity._head_url, avatarUrl);
        intent1.putExtra(BDFixWKReleaseEarlyCrashActivity._camera_type, pictureType);
        intent1.putExtra(BDFixWKReleaseEarlyCrashActivity._user_name, userName);
        intent1.putExtra(BDFixWKReleaseEarlyCrashActivity._end_time, endTime);
        intent1.putExtra(BDFixWKReleaseEarlyCrashActivity._modify_time, modifyTime);
        // This page is finished after the next activity starts, so pressing back from there skips
        // the picker.
        startActivity(intent1);
        finish();
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 立即前往
        if (v.getId() == R.id.mihaa_tv_go_now) {
            Intent intent = new Intent(this, TimonDelegateActivity.class);
            Bundle bundle = new Bundle();
            // The target gets two int extras under keys decoded at runtime, with values 2 and 1.
            bundle.putInt(StringDecoder.decode("BQcKXg==="), 2);
            bundle.putInt(StringDecoder.decode("DBoOQgowHRtDEw==="), 1);
            intent.putExtras(bundle);
            ActivityRouter.startActivitySafely(this, intent);
            // The activity is finished right after the launch request, so this page leaves the
            // back stack.
            finish();
        }
    }

    @Override
    public boolean isEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    public float measureChar(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
