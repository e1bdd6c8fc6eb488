/*
 * Declares what a screen exposes to the code driving it: its activity, visibility and active
 * checks, finishing and refreshing, and showing loading, progress, messages, errors and dialogs.
 */
package unnamed;

public interface ViewContract {

    androidx.fragment.app.FragmentActivity getActivity();

    boolean isVisible();

    boolean isActive();

    /**
     * 完成
     */
    void finish();

    void refresh();

    void showLoading();

    void hideProgress();

    void setProgress(int progress);

    void showMessage(CharSequence message);

    void showError(String msg);

    void dismissDialog();


}
