package unnamed;

import android.text.TextUtils;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base screen fragment: tells subclasses when it is first shown and when it is shown or hidden, and resolves resources.
 */
public abstract class BaseFragment2 extends Fragment {

    /** The root view a subclass inflates once and hands back when its view is created again. */
    public View rootView;

    private boolean shownToUser;
    private boolean shownOnce;

    /** Whether the fragment is added to a live activity and has its view. */
    public boolean isActive() {
        FragmentActivity activity = getActivity();
        return isAdded() && !isRemoving() && !isDetached() && getView() != null
                && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Whether the fragment is resumed and shown (not hidden, not an off-screen page). */
    public boolean isShownToUser() {
        return shownToUser;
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
        if (shown) onUserVisible(true); else onUserInvisible();
        onVisibilityChanged(shown);
        onVisibleChanged(shown);
        onPageVisible(shown);
        if (this instanceof PageLifecycle) ((PageLifecycle) this).setVisibleToUser(shown);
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

    /** Shows a short message (a toast) while the fragment is active; empty text shows nothing. */
    public void showMessage(CharSequence message) {
        if (isActive() && !TextUtils.isEmpty(message)) {
            ToastUtil2.show(requireContext(), message);
        }
    }

    /** Called each time the fragment is shown to the user, with true. */
    public void onUserVisible(boolean visible) {
    }

    /** Called each time the fragment stops being shown to the user. */
    public void onUserInvisible() {
    }

    public void onPageVisible(boolean isVisibleToUser) {
    }

    public String resolveString(int resId) {
        return requireContext().getString(resId);
    }

    public String getStringById(int resId) {
        return resolveString(resId);
    }

    public int resolveColor(int colorRes) {
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    /** Finishes the host activity, if the fragment has one. */
    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.finish();
    }

}
