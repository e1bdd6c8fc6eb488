package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The cover picker of the profile editor, shown through a fragment manager: once shown it opens
 * the picture picker (camera or album, up to maxCount pictures, 4:3) and hands the result to the
 * callback, then closes.
 */
public class LoadingDialog2 extends DialogFragment {
    private int maxCount = 1;
    private MediaPickerHelper.Callback callback;

    public void showDialog(int maxCount, FragmentManager fragmentManager, MediaPickerHelper.Callback callback) {
        this.maxCount = maxCount;
        this.callback = callback;
        show(fragmentManager, "");
    }

    @Override
    public void onStart() {
        super.onStart();
        PickerDialog.show(requireActivity(), "", 1.3333334f, maxCount, callback);
        dismissAllowingStateLoss();
    }
}
