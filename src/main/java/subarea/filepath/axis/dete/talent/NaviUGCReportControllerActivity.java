/*
 * Builds the settings screen. onCreate inflates the layout, lets initViews attach every row to
 * this activity's onClick, and registers with TaskDispatcher for event types 208, 6733 and 4102;
 * onDestroy undoes that registration. onClick maps each row id either to another activity, started
 * through ActivityRouter, or to one of two confirmation dialogs, for logout and for clearing the
 * works cache. Each dialog is built lazily on its first show and kept in a field, so later taps
 * reuse the same instance until the matching release method dismisses it and sets the field to
 * null. Which rows are visible depends on SnsCapaAlbumExport.isEnabled() and on the current
 * profile record's index.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.PrivacyPolicyActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import unnamed.AppConfig;
import unnamed.CacheManager;
import unnamed.CustomDialog;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.ItemPainter;
import unnamed.ProfileCacheManager;
import unnamed.ResourceStrings;
import unnamed.SessionManager3;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;
import unnamed.TaskDispatcher;
import unnamed.ToolbarHelper;
import unnamed.FeedItem;

/**
 * 设置页面
 */
public class NaviUGCReportControllerActivity extends LiveSaaSMultiLinkerAudienceRouterActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TaskDispatcher.Listener {

    public transient float ratio;
    public transient char lastChar;
    public transient long lastTime;
    /**
     * Stays null until showExitDialog first needs it. createExitDialog assigns it as well as
     * returning it, and releaseExitDialog sets it back to null, so the next show builds a new
     * dialog.
     */
    public CustomDialog exitDialog; // 退出登录对话框
    /**
     * Follows the same lifecycle as exitDialog: showClearCacheDialog fills it lazily and
     * releaseClearCacheDialog dismisses it and clears it.
     */
    public CustomDialog clearCacheDialog; // 清除缓存对话框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_setting);
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_setting, backListener);
        // initViews must run after setContentView, because every findViewById call in it looks up
        // rows in the layout inflated above.
        initViews();

        // 订阅的事件类型
        TaskDispatcher.getInstance().register(this, 208, 6733, 4102);

        // The privacy row is shown only when a current record exists and its index is at least 4.
        // For example, index 3 hides the row and index 4 shows it. With no record, the row keeps
        // the visibility it has in the layout.
        FeedItem curUserInfo = ProfileCacheManager.getInstance().getCurrentRecord();
        if (curUserInfo != null) {
            findViewById(R.id.mihaa_activity_setting_privacy_layout)
                    .setVisibility(curUserInfo.index >= 4 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unregistering first stops further onEvent calls before teardown. Both dialogs are then
        // dismissed and their references dropped, and any loading indicator opened through
        // DialogUtils is closed before the base class finishes destruction.
        TaskDispatcher.getInstance().unregister(this);
        releaseClearCacheDialog();
        releaseExitDialog();
        DialogUtils.dismissLoading();
        super.onDestroy();
    }

    /**
     * Registers this activity as the click listener of every settings row, so onClick can dispatch
     * on the view id. It also sets the visibility of the two rows that depend on
     * SnsCapaAlbumExport.isEnabled() and fills each label text through ResourceStrings.
     */
    private void initViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        findViewById(R.id.mihaa_activity_setting_msg_notify_layout).setOnClickListener(this);

        // 帐号绑定
        View accountLayout = findViewById(R.id.mihaa_activity_setting_account_binding_layout);
        // The account-binding and delete-account rows are set oppositely. When isEnabled() returns
        // true, binding is GONE and deletion is VISIBLE; when it returns false, the reverse holds.
        accountLayout.setVisibility(SnsCapaAlbumExport.isEnabled() ? View.GONE : View.VISIBLE);
        accountLayout.setOnClickListener(this);

        findViewById(R.id.mihaa_activity_setting_about_layout).setOnClickListener(this);
        findViewById(R.id.mihaa_activity_setting_feedback_layout).setOnClickListener(this);
        findViewById(R.id.mihaa_activity_setting_help_layout).setOnClickListener(this);
        findViewById(R.id.mihaa_activity_setting_clear_cache_layout).setOnClickListener(this);
        findViewById(R.id.mihaa_activity_setting_privacy_policy_layout).setOnClickListener(this);
        findViewById(R.id.mihaa_activity_setting_exit_tv).setOnClickListener(this);
        findViewById(R.id.mihaa_activity_setting_black_layout).setOnClickListener(this);
        findViewById(R.id.mihaa_activity_setting_privacy_layout).setOnClickListener(this);
        findViewById(R.id.mihaa_llLanguage).setOnClickListener(this);
        View delAccount = findViewById(R.id.mihaa_del_account);
        delAccount.setOnClickListener(this);
        delAccount.setVisibility(SnsCapaAlbumExport.isEnabled() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.mihaa_tv_privacy)).setText(ResourceStrings.getString(R.string.mihaa_privacy_opt));
        ((TextView) findViewById(R.id.mihaa_tv_msg_notify)).setText(ResourceStrings.getString(R.string.mihaa_msg_notify));
        ((TextView) findViewById(R.id.mihaa_tv_account_binding)).setText(ResourceStrings.getString(R.string.mihaa_account_binding));
        ((TextView) findViewById(R.id.mihaa_tv_about)).setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_about), ResourceStrings.getString(R.string.mihaa_app_name)));
        ((TextView) findViewById(R.id.mihaa_tv_feedback)).setText(ResourceStrings.getString(R.string.mihaa_feedback));
        ((TextView) findViewById(R.id.mihaa_tv_help_center)).setText(ResourceStrings.getString(R.string.mihaa_help_center));
        ((TextView) findViewById(R.id.mihaa_tv_black_list)).setText(ResourceStrings.getString(R.string.mihaa_black_list));
        ((TextView) findViewById(R.id.mihaa_tv_clear_works_cache)).setText(ResourceStrings.getString(R.string.mihaa_clear_works_cache));
        ((TextView) findViewById(R.id.mihaa_tv_privacy_policy)).setText(ResourceStrings.getString(R.string.mihaa_privacy_policy));
        ((TextView) findViewById(R.id.mihaa_activity_setting_exit_tv)).setText(ResourceStrings.getString(R.string.mihaa_logout));
        ((TextView) findViewById(R.id.mihaa_tvLanguage)).setText(ResourceStrings.getString(R.string.mihaa_setting_language));
        ((TextView) findViewById(R.id.mihaa_tv_del_account)).setText(ResourceStrings.getString(R.string.mihaa_del_account));
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Events can still arrive after finish() has been called. They are dropped at that point
        // so no loading-dialog work runs on a closing screen.
        if (isFinishing()) {
            return;
        }
        switch (event.type) {
            // For 6733 the loading indicator closes whatever the outcome. The payload is cast to
            // Boolean only when success is set and data is non-null, and a payload of another type
            // makes that cast throw ClassCastException.
            case 6733:
                DialogUtils.dismissLoading();
                if (event.success && event.data != null) {
                    boolean skip = (Boolean) event.data;
                }
                break;
            // 4102 only closes the loading indicator. Type 208 is registered in onCreate, but it
            // matches no case here and leaves the switch without any action.
            case 4102:
                DialogUtils.dismissLoading();
                break;
        }
    }

    /**
     * Builds the centered logout confirmation on this activity and stores it in exitDialog before
     * returning it. Its two buttons take ItemPainter callbacks whose paint override receives the
     * dialog as a DialogCallback.
     */
    private CustomDialog createExitDialog(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        exitDialog = new CustomDialog(this);
        exitDialog.setGravity(Gravity.CENTER);
        exitDialog.setMessage(ResourceStrings.getString(R.string.mihaa_is_confirm_exit));
        exitDialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_no), new ItemPainter() {
            public transient int count;
            public transient float ratio;

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int toLevel(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void paint(DialogCallback mCustomDialog, int ietmPos) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The "no" choice only cancels the dialog and leaves the session untouched.
                mCustomDialog.cancel();
            }
        });
        exitDialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_yes), new ItemPainter() {
            public transient long lastTime;
            public transient int count;
            public transient float ratio;

            public int compare(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long toTime(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void paint(DialogCallback dialog, int ietmPos) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The dialog is cancelled before SessionManager3.logout2() runs, so the
                // confirmation is closed before logout starts.
                dialog.cancel();
                // 执行退出登录
                SessionManager3.logout2();
            }
        });
        return exitDialog;
    }

    /**
     * Builds the centered clear-cache confirmation and stores it in clearCacheDialog, following
     * the same pattern as createExitDialog.
     */
    private CustomDialog createClearCacheDialog(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        clearCacheDialog = new CustomDialog(this);
        clearCacheDialog.setGravity(Gravity.CENTER);
        clearCacheDialog.setMessage(ResourceStrings.getString(R.string.mihaa_is_confirm_clear_works_cache));
        clearCacheDialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_no), new ItemPainter() {
            public transient char lastChar;
            public transient long lastTime;

            public void onChars(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int getCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void paint(DialogCallback dialog, int ietmPos) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Declining only cancels the dialog; no cache call is made.
                dialog.cancel();
            }
        });
        clearCacheDialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_yes), new ItemPainter() {
            public transient float ratio;
            public transient char lastChar;
            public transient long lastTime;

            public long toTime(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float ratio(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float getRatio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void paint(DialogCallback dialog, int ietmPos) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Order matters for what the user sees: the dialog closes and the "clearing" toast
                // appears on this activity before the cache work is handed to
                // CacheManager.getInstance().scheduleCloseAll().
                dialog.cancel();
                DialogUtils.showToast(NaviUGCReportControllerActivity.this, R.string.mihaa_clearing);
                CacheManager.getInstance().scheduleCloseAll();
            }
        });
        return clearCacheDialog;
    }

    /**
     * 显示退出登录对话框
     */
    public void showExitDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dialog is built on the first call only. The isShowing check keeps a second tap, made
        // while the dialog is already open, from calling show again.
        if (exitDialog == null) {
            exitDialog = createExitDialog(this);
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * 隐藏退出登录框
     */
    public void dismissExitDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Does nothing when the dialog was never created, so releaseExitDialog can call it
        // unconditionally.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }

    /**
     * 回收引用
     */
    public void releaseExitDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A showing dialog is dismissed before its reference here is dropped, and the next
        // showExitDialog builds a new one.
        dismissExitDialog();
        exitDialog = null;
    }

    /**
     * 显示清除缓存对话框
     */
    public void showClearCacheDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (clearCacheDialog == null) {
            clearCacheDialog = createClearCacheDialog(this);
        }
        if (!clearCacheDialog.isShowing()) {
            clearCacheDialog.show();
        }
    }

    /**
     * 回收引用
     */
    public void releaseClearCacheDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Does the same as releaseExitDialog, with the null check written inline instead of in a
        // separate dismiss method.
        if (clearCacheDialog != null) {
            clearCacheDialog.dismiss();
        }
        clearCacheDialog = null;
    }

    /**
     * Overrides a base-class callback; both this and onLinkLost leave the screen unchanged.
     */
    @Override
    public void onLinkReady() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onLinkLost() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Returns 1.0 for any pair of inputs.
     */
    public float computeRatio(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float getRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    /**
     * Returns 1 for any input time.
     */
    public long adjustTime(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * Required by CompoundButton.OnCheckedChangeListener. initViews attaches no toggle to it, and
     * the body changes nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Dispatches on the clicked view id, and every id registered in initViews has a case. Most
     * cases start another activity through ActivityRouter.startActivitySafely; clear cache and
     * logout open their confirmation dialogs, and the language row goes through
     * ComVisualCheckerActivity.launch.
     */
    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (v.getId()) {
            case R.id.mihaa_activity_setting_msg_notify_layout:
                ActivityRouter.startActivitySafely(NaviUGCReportControllerActivity.this, new Intent(NaviUGCReportControllerActivity.this, ANSPackageLogOperationActivity.class));
                break;
            case R.id.mihaa_activity_setting_account_binding_layout:
                ActivityRouter.startActivitySafely(NaviUGCReportControllerActivity.this, new Intent(NaviUGCReportControllerActivity.this, UserSummaryBaseComponentActivity.class));
                break;
            case R.id.mihaa_activity_setting_about_layout:
                ActivityRouter.startActivitySafely(NaviUGCReportControllerActivity.this, new Intent(NaviUGCReportControllerActivity.this, AlbumCheckInTipsCellActivity.class));
                break;
            case R.id.mihaa_activity_setting_feedback_layout:
                ActivityRouter.startActivitySafely(NaviUGCReportControllerActivity.this, new Intent(NaviUGCReportControllerActivity.this, LiveNewAudienceFinishResponseModelActivity.class));
                break;
            case R.id.mihaa_activity_setting_help_layout:
                // Help opens LinkAttrArrayEntityActivity with AppConfig.videoUrl under
                // CelloObserverRegisteringView.EXTRA_URL and no title extra.
                Intent intent = new Intent(NaviUGCReportControllerActivity.this, LinkAttrArrayEntityActivity.class);
                intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.videoUrl);
                ActivityRouter.startActivitySafely(NaviUGCReportControllerActivity.this, intent);
                break;
            case R.id.mihaa_activity_setting_clear_cache_layout:
                showClearCacheDialog();
                break;
            case R.id.mihaa_activity_setting_black_layout:
                ActivityRouter.startActivitySafely(NaviUGCReportControllerActivity.this, new Intent(NaviUGCReportControllerActivity.this, ProtocolReportLBSInfoActivity.class));
                break;
            case R.id.mihaa_activity_setting_exit_tv:
                showExitDialog();
                break;
            case R.id.mihaa_activity_setting_privacy_layout:
                ActivityRouter.startActivitySafely(NaviUGCReportControllerActivity.this, new Intent(NaviUGCReportControllerActivity.this, DouyinOpenSDKAuthResponseActivity.class));
                break;
            case R.id.mihaa_activity_setting_privacy_policy_layout:
                // When isEnabled() returns true, the policy opens through
                // PrivacyPolicyActivity.start with its policy mode. Otherwise it opens the same
                // activity that help uses, with AppConfig.imageUrl and a localized title.
                if(SnsCapaAlbumExport.isEnabled()){
                    PrivacyPolicyActivity.start(NaviUGCReportControllerActivity.this, PrivacyPolicyActivity.getPolicyModeValue());
                }else {
                    Intent intent1 = new Intent(NaviUGCReportControllerActivity.this, LinkAttrArrayEntityActivity.class);
                    intent1.putExtra(CelloObserverRegisteringView.EXTRA_TITLE, ResourceStrings.getString(R.string.mihaa_privacy_policy));
                    intent1.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.imageUrl);
                    ActivityRouter.startActivitySafely(NaviUGCReportControllerActivity.this, intent1);
                }
                break;
            case R.id.mihaa_llLanguage:
                // No Intent is built here; the decoded string is the only argument passed to
                // launch.
                ComVisualCheckerActivity.launch(StringDecoder.decode("AxMJSRsOEAtxEAwREhgBFQ==="));
                break;
            case R.id.mihaa_del_account:
                // Uses getActivity() as the Intent context. The title extra is the int resource id
                // R.string.mihaa_del_account itself, whereas the privacy-policy branch passes a
                // resolved string.
                Intent intent1 = new Intent(getActivity(), LinkAttrArrayEntityActivity.class);
                intent1.putExtra(CelloObserverRegisteringView.EXTRA_TITLE, R.string.mihaa_del_account);
                intent1.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.agreementUrl);
                ActivityRouter.startActivitySafely(NaviUGCReportControllerActivity.this, intent1);
                break;
            default:
                break;
        }
    }

}
