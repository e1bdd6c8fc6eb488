package unnamed;

/**
 * What a screen offers its logic: toasts, the loading dialog, content/empty/error states, whether
 * it is active, and closing. ProgressFragment implements it.
 */
public interface BaseView {
    void showToast(CharSequence message);

    void showToastRes(int resId);

    void showLoading();

    void hideLoading();

    void showContent();

    void showEmptyView();

    void showError(String message);

    boolean isActive();

    boolean isViewResumed();

    void finish();
}
