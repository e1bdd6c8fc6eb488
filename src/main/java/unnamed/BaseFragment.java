package unnamed;

/**
 * Base fragment that shows as a dialog when shown with a FragmentManager and as a page when added to a container; tells subclasses when it is shown or hidden (BaseDialogFragment), and shows a loading indicator.
 */
public abstract class BaseFragment extends BaseDialogFragment {
    private android.app.ProgressDialog loadingDialog;

    /** Shows a modal loading indicator over the screen. */
    @SuppressWarnings("deprecation")
    public void showLoading() {
        if (getActivity() == null) return;
        if (loadingDialog == null) {
            loadingDialog = new android.app.ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        loadingDialog = null;
        super.onDestroyView();
    }
}
