package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

/**
 * A fragment of the MVP pages (RankListFragment, RankRoomFragment, RefreshRecyclerFragment): it makes its
 * presenter (createPresenter) when it is created, and a list presenter gets the fragment as its view. The page
 * hooks (onPageSelected, onPageScrolled) are the pager's; they do nothing here. Each show or hide of the page
 * reaches onVisibilityChanged(shown, first), first being true on its first show (the rank pages load then); the
 * list pages hear it as onLoadComplete(shown, first) (RefreshRecyclerFragment loads its first page then).
 */
public abstract class BaseMvpFragment<T extends BaseViewModel> extends BaseFragment2 implements ViewContract {
    public T presenter;
    private boolean shownBefore;

    public abstract T createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter instanceof BaseListPresenter) {
            ((BaseListPresenter<Object>) presenter).view = this;
        }
    }

    @Override
    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showLoading() {
    }

    /** The list's load-more call: the pages start their next page in showLoading. */
    public void onLoadMore() {
        showLoading();
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void setProgress(int progress) {
    }

    @Override
    public void showMessage(CharSequence message) {
        if (isActive() && !TextUtils.isEmpty(message)) {
            ToastUtil2.show(requireContext(), message);
        }
    }

    @Override
    public void showError(String msg) {
        hideProgress();
    }

    @Override
    public void dismissDialog() {
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrolled(int position, int offset) {
    }

    public void onVisibilityChanged(boolean shown, boolean first) {
        onLoadComplete(shown, first);
    }

    @Override
    public void onVisibilityChanged(boolean shown) {
        super.onVisibilityChanged(shown);
        onVisibilityChanged(shown, shown && !shownBefore);
        shownBefore |= shown;
    }

    /** The list pages' name of onVisibilityChanged(shown, first): shown, and whether it is the first show. */
    public void onLoadComplete(boolean shown, boolean first) {
    }

    /** Frees what the screen holds; runs when its view goes away (as in ProgressFragment). */
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        super.onDestroyView();
    }
}
