/*
 * Base activity that screens extend to share window, toolbar, dialog and lifecycle handling.
 * onCreate turns on edge-to-edge bars, or relaunches the app and finishes when
 * SnsCapaAlbumExport.counter is 0. setContentView then wires bottom insets, builds
 * WindowInsetsHelper2 and adjusts the toolbar for the status bar. Exit and confirm dialogs depend
 * on RoomController state; they pause FloatPlayerManager while shown and resume it on most dismiss
 * paths. A resumed flag follows the lifecycle and feeds isVisible, and several lifecycle steps are
 * logged through AppConfig2 with numeric event codes. Static helpers expose per-subclass string
 * keys built from decoded text and the concrete class name.
 */
package subarea.filepath.axis.dete.talent;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;

import unnamed.ActivityRouter;
import unnamed.AppConfig2;
import unnamed.ClipboardUtil;
import unnamed.ConcatHelper;
import unnamed.CountdownDialog;
import unnamed.DialogCallback;
import unnamed.Dimens2;
import unnamed.DispatchInvoker;
import unnamed.FloatPlayerManager;
import unnamed.ItemPainter;
import unnamed.LifecycleEventTask;
import unnamed.LoadingDialog;
import unnamed.LocaleProvider;
import unnamed.RenderNodeHelper;
import unnamed.ResourceStrings;
import unnamed.RoomController;
import unnamed.StringDecoder;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;
import unnamed.ViewContract;
import unnamed.ViewInsets;
import unnamed.WindowInsetsHelper2;

public abstract class NewDiscoveryViewControllerActivity extends AppCompatActivity
        implements ViewContract {
    /**
     * Each key builder joins one shared decoded prefix, the concrete subclass's canonical name
     * from getClass(), and its own decoded suffix, so every subclass gets distinct keys. For local
     * or anonymous subclasses getCanonicalName is null, and concatenation inserts the text "null".
     */
    private String buildPrefixKey() {
        return StringDecoder.decode("Ql9KA0NCWkMDTg===")
                + this.getClass().getCanonicalName()
                + StringDecoder.decode("Ql9KA0NCGgFYBjsGMh4tEwRFQ0JaQwNOREhL=");
    }

    private String buildSuffixKey() {
        return StringDecoder.decode("Ql9KA0NCWkMDTg===")
                + this.getClass().getCanonicalName()
                + StringDecoder.decode("Ql9KA0NCGABgBh4sCAUKHBMDQ0JaQwNOREg==");
    }

    private String buildTaskKey() {
        return StringDecoder.decode("Ql9KA0NCWkMDTg===")
                + this.getClass().getCanonicalName()
                + StringDecoder.decode("Ql9KAygGGQddCwALAVxCHQl+DxoECwNOREhLXEJfSg===");
    }

    /**
     * The static accessors let code that holds only an instance compute the same keys that the
     * private builders produce.
     */
    public static String taskKeyOf(NewDiscoveryViewControllerActivity activity) {
        return activity.buildTaskKey();
    }

    private String buildStateKey() {
        return StringDecoder.decode("Ql9KA0NCWkMDTg===")
                + this.getClass().getCanonicalName()
                + StringDecoder.decode("Ql9KA0NCGAB8BhoRBwMbX0oDQ0JaQwNO=");
    }

    private String buildResumeKey() {
        return StringDecoder.decode("Ql9KA0NCWkMDTg===")
                + this.getClass().getCanonicalName()
                + StringDecoder.decode("Ql9KAygGGQddCwALAVxCHQl9GgAHQwNOREhLXEJf=");
    }

    /**
     * The boolean is appended as text, so true and false yield two different builder contents for
     * the same class. The result is whatever ConcatHelper.build returns for the encoded first
     * argument and the builder.
     */
    private String buildFlagKey(boolean flag) {
        return ConcatHelper.build("T19KA0NCWkMDTg===",
                new StringBuilder().append(StringDecoder.decode("Ql9KA0NCWkMDTg===")).append(this.getClass().getCanonicalName())
                        .append(StringDecoder.decode("Ql9KA0NCVyhBABwWWw===")).append(flag));
    }

    public static String resumeKeyOf(NewDiscoveryViewControllerActivity activity) {
        return activity.buildResumeKey();
    }

    public static String suffixKeyOf(NewDiscoveryViewControllerActivity activity) {
        return activity.buildSuffixKey();
    }

    public static String prefixKeyOf(NewDiscoveryViewControllerActivity activity) {
        return activity.buildPrefixKey();
    }

    public static String flagKeyOf(NewDiscoveryViewControllerActivity activity, boolean flag) {
        return activity.buildFlagKey(flag);
    }

    public static String stateKeyOf(NewDiscoveryViewControllerActivity activity) {
        return activity.buildStateKey();
    }

    /**
     * Shared tag for every AppConfig2 log call in this class.
     */
    public final String logTag = StringDecoder.decode("IhsPTw8tFh1HECgGEhgZGxNX=");

    public interface ActionCallback {
        void onActionTriggered();
    }

    /**
     * Final and true, so isEnabled returns true unless a subclass overrides it. In that case
     * applyInsetsState asks for light navigation bars.
     */
    public final boolean enabled = true;
    /**
     * True only from onResume until the next onPause, onStop, onStart, onCreate or onDestroy.
     * isVisible and isRoomVisible read it.
     */
    public boolean resumed = false;

    /**
     * Sends toolbar back taps to handleBack, which subclasses may override. By default it finishes
     * the screen.
     */
    public final class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            handleBack();
        }
    }

    /**
     * Created in onCreate and handed to ToolbarHelper by the toggle methods. It stays null if
     * onCreate returns early for a relaunch.
     */
    public NewDiscoveryViewControllerActivity.BackClickListener backListener;
    public WindowInsetsHelper2 windowInsets;
    public Toolbar toolbar;
    public LoadingDialog loadingDialog;
    /**
     * Each dialog field holds at most one dialog, because its dismiss method runs before a new one
     * is built and then resets the field to null.
     */
    public CountdownDialog exitDialog;
    public CountdownDialog confirmDialog;
    /**
     * Pending EditText that gets the soft keyboard the next time the window gains focus. It is
     * cleared after one use.
     */
    public EditText focusedEditText = null;
    @Override
    public void showMessage(CharSequence msg) {
        ToastUtil2.show(getApplication(), msg);
    }
    /**
     * The field is nulled even when the dialog was not showing, so isExitDialogShowing reports
     * false afterwards.
     */
    public void dismissExitDialog() {
        if(exitDialog!=null && exitDialog.isShowing()){
            exitDialog.dismiss();
        }
        exitDialog = null;
    }

    public boolean shouldUseTranslucentBar() {
        return true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Compares the event's x/y with the view's box in window coordinates, with strict bounds.
     * Example: a view at (10,20) sized 100x40 covers 10<x<110 and 20<y<60, so a touch at (110,30)
     * counts as outside. A null or non-EditText view returns false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if(v!=null && (v instanceof EditText)){
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Logs event code 1, then moves the whole task back. The true argument lets this work even
     * when this activity is not the task root.
     */
    public void moveToBackground() {
        AppConfig2.log(logTag, new LifecycleEventTask(this, 1));
        moveTaskToBack(true);
    }

    /**
     * Keeps start, top and end padding and replaces only the bottom padding with the inset, so
     * content clears the navigation bar under edge-to-edge.
     */
    public void applyBottomInset(View view, ViewInsets viewInsets) {
        if (view != null) {
            view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), viewInsets.bottom);
        }
    }

    public void handleBack() {
        closeScreen();
    }

    public void closeScreen() {
        finish();
    }

    /**
     * windowInsets exists only after setContentView(View), so before that this does nothing.
     * onResume calls it each time.
     */
    public void applyInsetsState() {
        if (windowInsets != null) {
            windowInsets.setAppearanceLightNavigationBars(isEnabled());
        }
    }

    public void registerInsetsListener(final View container) {
        Dimens2.setInsetsListener(container, new Dimens2.InsetsListener() {
            @Override
            public void applyInsets(View view, ViewInsets viewInsets) {
                applyBottomInset(view,viewInsets);
            }
        });
    }

    public void setFocusedEditText(EditText focusedEditText) {
        this.focusedEditText = focusedEditText;
    }
    @Override
    public boolean isVisible(){
        return resumed;
    }

    /**
     * Returns true only if showConfirmDialog actually showed a dialog. No callback is attached.
     */
    public boolean showTipDialog() {
        return showPlayTipDialog(null);
    }

    public boolean isRoomVisible() {
        return isVisible();
    }

    /**
     * A room switch is blocked while this screen plays: ask the user first.
     */
    public void promptSwitchRoom() {
        showTipDialog();
    }

    public void showProgress() {
        showLoading();
    }

    /**
     * Drops any earlier confirm dialog first. It returns false without showing anything when the
     * activity is finishing or destroyed, or when RoomController is not streaming-locked. When it
     * returns true, the floating player has been paused.
     */
    public boolean showConfirmDialog(String tip, final ActionCallback actionCallback) {
        dismissConfirmDialog();

        if(!isActive() || !RoomController.getInstance().isStreamingLocked()){
            return false;
        }

        confirmDialog = new CountdownDialog(getActivity());
        confirmDialog.setMessage(tip);
        confirmDialog.setGravity(Gravity.CENTER);


        // Dismissal by any path resumes the floating player, except when this activity is a
        // StBatchTicketQueryRspActivity.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getActivity() instanceof StBatchTicketQueryRspActivity) {
                    return;
                }
                FloatPlayerManager.getInstance().resume();
            }
        });
        String confirmTxt = ResourceStrings.getString(R.string.mihaa_confirm1);
        // The single button only runs the callback, which may be null. The dialog closes through
        // its own dismiss handling.
        confirmDialog.setPositiveButton(confirmTxt, new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int which) {
                if (actionCallback != null) {
                    actionCallback.onActionTriggered();
                }
            }
        });

        // The player is paused only once the dialog is fully configured and about to show, so
        // every early return leaves it playing.
        FloatPlayerManager.getInstance().pause();
        confirmDialog.setSingleButton();
        confirmDialog.show();

        return true;
    }
    public boolean showPlayTipDialog(ActionCallback actionCallback) {
        String txt = ResourceStrings.getString(R.string.mihaa_ktv_sing_play_tips);
        return showConfirmDialog(txt, actionCallback);
    }

    public void onReady() {

    }
    /**
     * The dialog is created lazily and reused. Only a positive resource id replaces the message,
     * so 0 keeps the text from the previous call.
     */
    public void showLoading(int textResId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (textResId > 0) {
            loadingDialog.setMessage(ResourceStrings.getString(textResId));
        }
        loadingDialog.show();
    }

    /**
     * The loading dialog with the message it last had. ViewContract's setProgress is Activity's own.
     */
    @Override
    public void showLoading() {
        showLoading(0);
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    public void dismissLoading() {
        dismissDialog();
    }

    /** Shows the loading dialog before a request whose callback calls dismissLoading. */
    public void cancelLoading() {
        refresh();
    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    /**
     * Applies a clone of the provider's locale to the new base context before the superclass
     * attaches it. Any exception in cloning or applying is swallowed, so attachment always
     * proceeds.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        try {
            Locale l = LocaleProvider.getLocale();
            try {
                l = (Locale) l.clone();
            } catch (Exception e) {
            }
            LocaleProvider.applyLocale(newBase, l);
        } catch (Exception e) {
        }
        super.attachBaseContext(newBase);
    }

    /**
     * Shows at most one dialog. If the play-tip confirm dialog shows, it wins and the exit dialog
     * is skipped.
     */
    public void showExitDialog(final ActionCallback actionCallback) {
        //弹出dialog之前，要dismiss exitDialog
        dismissExitDialog();

        if (showPlayTipDialog(actionCallback)) {
            return;
        }

        // Reached only when the play-tip dialog was refused, which also happens for an inactive
        // activity; this check stops a dialog on a dying window.
        if (getActivity() == null || !isActive()) {
            return;
        }

        exitDialog = new CountdownDialog(getActivity());
        exitDialog.setMessage(ResourceStrings.getString(R.string.mihaa_exit_room_other_tips));

        // Back-cancel and the negative button both resume the player, with the same
        // StBatchTicketQueryRspActivity exception.
        exitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getActivity() instanceof StBatchTicketQueryRspActivity) {
                    return;
                }
                FloatPlayerManager.getInstance().resume();
            }
        });
        String cancelTxt = ResourceStrings.getString(R.string.mihaa_cancel);
        exitDialog.setNegativeButton(cancelTxt, new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int which) {
                dialog.dismiss();
                if (getActivity() instanceof StBatchTicketQueryRspActivity) {
                    return;
                }
                FloatPlayerManager.getInstance().resume();
            }
        });
        String exitText = ResourceStrings.getString(R.string.mihaa_confirm1);
        exitDialog.setPositiveButton(exitText, new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int which) {
                // The room is closed before dismissing and before the callback runs, so the
                // callback sees the room already closed. The player is not resumed on this path.
                RoomController.getInstance().closeRoom(StringDecoder.decode("Px4GVy0AGQhHEQQhDxADHQA=="));
                dialog.dismiss();

                if (actionCallback != null) {
                    actionCallback.onActionTriggered();
                }
            }
        });

        FloatPlayerManager.getInstance().pause();
        exitDialog.show();

    }




    /**
     * true shows the title from the resource with a back button wired to backListener; false shows
     * the title only.
     */
    public void toggleCheckState(int titleDimenId, boolean isChecked) {
        if (isChecked) {
            ToolbarHelper.setBackButtonRes(getToolbar(), this, titleDimenId, backListener);
        } else {
            ToolbarHelper.setTitleRes(getToolbar(), this, titleDimenId);
        }
    }

    public void toggleStringState(String titleDimenId, boolean isChecked) {
        if (isChecked) {
            ToolbarHelper.setBackButtonText(getToolbar(), this, titleDimenId, backListener);
        } else {
            ToolbarHelper.setTitle(getToolbar(), this, titleDimenId);
        }
    }

    /**
     * Active only when a subclass makes isInterceptingTouch return true. A down event outside the
     * focused EditText hides the keyboard and is consumed, so that tap does not reach any view.
     * Exceptions are logged and the event falls back to normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (isInterceptingTouch()) {
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    View v = getCurrentFocus();  //当前获得焦点的View
                    if (v != null && isTouchOutsideEditText(v, ev)) {
                        hideKeyboard(v.getWindowToken());
                        return true;
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            AppConfig2.logError(logTag, e);
            return super.dispatchTouchEvent(ev);
        }
    }

    public boolean isInterceptingTouch() {
        return false;
    }

    /**
     * Shows the lazily created loading dialog without changing its message.
     */
    @Override
    public void refresh() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Uses the toolbar field directly, so getToolbar must already have found the toolbar. Height 0
     * hides it while keeping it in the layout.
     */
    public void setActionBarVisible(boolean visible) {
        if (visible) {
            toolbar.getLayoutParams().height = (int) getResources().getDimension(R.dimen.mihaa_action_bar_height_outer);
        } else {
            toolbar.getLayoutParams().height = 0;
        }
        toolbar.requestLayout();
    }
    /**
     * Edge-to-edge is set up before super.onCreate so the window flags are in place before any
     * content is attached. Both bars use the same SystemBarStyle.auto(0, 0) style. From Q on, the
     * system's navigation bar contrast scrim is turned off as well.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // This must run before super.onCreate so the window flags are set before any content
        // exists.
        if (shouldUseTranslucentBar()) {
            EdgeToEdge.enable(this, SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0, 0));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RenderNodeHelper.disableNavigationBarContrastEnforced(getWindow());
            }
        }

        super.onCreate(savedInstanceState);

        resumed = false;

        // restart from the launch activity
        if(SnsCapaAlbumExport.counter==0){
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityRouter.startActivitySafely(this, intent);
            }
            finish();
            return;
        }

        backListener = new NewDiscoveryViewControllerActivity.BackClickListener();

        // The system back gesture goes straight to closeScreen and does not pass through
        // handleBack.
        getOnBackPressedDispatcher()
                .addCallback(
                        this,
                        new OnBackPressedCallback(true) {
                            @Override
                            public void handleOnBackPressed() {
                                closeScreen();
                            }
                        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent routes every layout through setContentView(View), so insets
        // and toolbar setup always run. The root's XML layout params are replaced there with
        // MATCH_PARENT.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    /**
     * Returns true if recording is already granted. Otherwise it starts the request and returns
     * false, and the answer arrives in onRequestPermissionsResult with the given code.
     */
    public boolean requestRecordAudioPermission(int requestResultId) {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.RECORD_AUDIO);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, requestResultId);
            return false;
        } else {
            return true;
        }
    }

    public void showToast(int spId) {
        ToastUtil2.show(this.getApplication(), ResourceStrings.getString(spId));
    }

    /**
     * All three dialogs are closed before the window goes away. onDestroy repeats this, which is
     * harmless because each dismiss checks isShowing.
     */
    @Override
    public void finish() {
        dismissDialog();
        dismissExitDialog();
        dismissConfirmDialog();
        super.finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public boolean isActive() {
        return !isDestroyed() && !isFinishing();
    }


    @Override
    public void onDestroy() {
        resumed = false;
        dismissDialog();
        dismissExitDialog();
        dismissConfirmDialog();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppConfig2.log(logTag, new LifecycleEventTask(this, 3));
    }

    /**
     * Returns true for every item, so items other than home are treated as handled and nothing
     * else processes them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
        }
        return true;
    }

    public boolean checkAndShowDialog(ActionCallback actionCallback) {
        return checkAndShowDialogs(true, actionCallback);
    }

    /**
     * This returns true only when the user is in no room, so callers should continue only on
     * true. On false a dialog has already been requested.
     */
    public boolean checkAndShowDialogs(boolean showExitDialog, ActionCallback actionCallback) {
        if (RoomController.getInstance().isInRoom()) {
            if (showExitDialog) {
                showExitDialog(actionCallback);
            } else {
                showPlayTipDialog(actionCallback);
            }
            return false;
        }
        return true;
    }

    public boolean isExitDialogShowing() {
        if (exitDialog != null) {
            return exitDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * resumed is cleared before super.onPause. Code 0 is logged only when the activity is
     * finishing, just as onStop logs code 4.
     */
    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
        if (isFinishing()) {
            AppConfig2.log(logTag, new LifecycleEventTask(this, 0));
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AppConfig2.log(logTag, new LifecycleEventTask(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume, so isVisible is false for the whole superclass resume step.
        resumed = true;
        applyInsetsState();
    }

    @Override
    public void onStart() {
        super.onStart();
        resumed = false;
    }

    @Override
    public void onStop() {
        resumed = false;
        super.onStop();
        if (isFinishing()) {
            AppConfig2.log(logTag, new LifecycleEventTask(this, 4));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every focus change is logged. On focus gain a pending EditText gets the soft keyboard
        // once.
        AppConfig2.log(logTag, new DispatchInvoker(this, hasFocus, 4));
        if (hasFocus) {
            if (focusedEditText != null) {
                ClipboardUtil.showSoftInput(focusedEditText);
                focusedEditText = null;
            }
        }
    }

    /**
     * The insets listener is attached to the root view before it is set as content, the insets
     * controller after (it needs the window's decor). The toolbar lookup must come after
     * setContentView, because findViewById needs the content attached.
     */
    @Override
    public void setContentView(View view) {
        registerInsetsListener(view);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        windowInsets = new WindowInsetsHelper2(getWindow(), view);
        if (getToolbar()!=null) {
            // The toolbar container shrinks by the padding dimen minus the status bar height, and
            // the toolbar then gets the status bar height as top padding. Example: dimen 72,
            // status bar 63, height 200 gives 9, so height becomes 191 with top padding 63.
            float actionBarPaddingTop = getResources().getDimension(R.dimen.mihaa_action_bar_padding_top) - Dimens2.getStatusBarHeight(getApplicationContext());
            View toolbarLayout = findViewById(R.id.mihaa_tool_bar);
            if (toolbarLayout == null) { //有些activity只有mihaa_real_tool_bar, 没有mihaa_tool_bar
                return;
            }
            ViewGroup.LayoutParams layoutParams = toolbarLayout.getLayoutParams();
            layoutParams.height -= (int) actionBarPaddingTop;
            toolbarLayout.setLayoutParams(layoutParams);
            getToolbar().setPaddingRelative(0, Dimens2.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * The lookup result is cached once found. A missing toolbar returns null and the lookup runs
     * again on the next call.
     */
    public Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.mihaa_real_tool_bar);
        }
        return toolbar;
    }

    public void dismissConfirmDialog(){
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
    }
    /**
     * HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED. A null token does
     * nothing.
     */
    public void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void dismissDialog() {
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
