package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base dialog fragment: window style, back handling, visibility hooks and resources for its subclasses.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private boolean shownToUser;
    private boolean shownOnce;
    /** Set by show: a page that a pager adds without a container (ViewPager2) is no dialog. */
    private boolean shownAsDialog;
    private DismissListener dismissListener;

    /** Told when the dialog is dismissed. */
    public interface DismissListener {
        void onDismissed();
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    /** Whether the fragment is added to a live activity and has its view. */
    public boolean isActive() {
        FragmentActivity activity = getActivity();
        return isAdded() && !isRemoving() && !isDetached() && getView() != null
                && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    @SuppressWarnings("deprecation")
    private void updateShown() {
        boolean shown = isResumed() && !isHidden() && getUserVisibleHint();
        if (shown == shownToUser) return;
        shownToUser = shown;
        if (shown && !shownOnce) {
            shownOnce = true;
            onFirstVisible();
            onLazyLoad();
            loadData(false);
        }
        if (shown) onShown();
        onVisibilityChanged(shown);
        onVisibleChanged(shown);
        onPageVisible(shown);
        if (this instanceof PageLifecycle) ((PageLifecycle) this).onLoadState(shown);
    }

    /** Called each time the fragment is shown to the user. */
    public void onShown() {
    }

    /** Called the first time the fragment is shown to the user. */
    public void onFirstVisible() {
    }

    /** Called the first time the fragment is shown to the user, after onFirstVisible. */
    public void onLazyLoad() {
    }

    /** Loads the page's data; called the first time the fragment is shown, with false. */
    public void loadData(boolean forceLoad) {
    }

    /** Called when the fragment is shown to or hidden from the user. */
    public void onVisibilityChanged(boolean visible) {
    }

    public void onVisibleChanged(boolean visible) {
    }

    public void onPageVisible(boolean isVisibleToUser) {
    }

    public String resolveString(int resId) {
        return requireContext().getString(resId);
    }

    public String getResString(int resId) {
        return resolveString(resId);
    }

    public String getStringRes(int resId) {
        return resolveString(resId);
    }

    public int resolveColor(int colorRes) {
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    public int getColor3(int colorRes) {
        return resolveColor(colorRes);
    }


    /** Whether the dialog fills the screen. */
    public boolean isFullScreen() {
        return false;
    }

    /** Whether the dialog keeps the platform's dialog frame and dimming; false draws the content alone. */
    public boolean useDefaultStyle() {
        return true;
    }

    /** Whether the dialog can be closed by back or a touch outside; true leaves it to the caller's setCancelable. */
    public boolean isDialogCancelable() {
        return true;
    }

    /** Whether the dialog uses the panel theme (no frame, no dimming). */
    public boolean isPanelTheme() {
        return false;
    }

    /** Whether the options menu is on. */
    public boolean isOptionEnabled() {
        return true;
    }

    /** Called on a back press while the dialog shows; true consumes it. */
    public boolean onBackPressed() {
        return isBackPressHandled();
    }

    /** Whether a back press is consumed without closing. */
    public boolean isBackPressHandled() {
        return false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        shownAsDialog = true;
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        shownAsDialog = true;
        return super.show(transaction, tag);
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        shownAsDialog = true;
        super.showNow(manager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!shownAsDialog && savedInstanceState == null) setShowsDialog(false);
        setHasOptionsMenu(isOptionEnabled());
        if (!isDialogCancelable()) setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (!useDefaultStyle() || isPanelTheme()) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onBackPressed();
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) return;
        if (!useDefaultStyle() || isPanelTheme()) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (isFullScreen()) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
