/*
 * Wraps a ready-made Dialog in a DialogFragment so the fragment manager shows it, and passes
 * cancel events on to an optional listener. newInstance clears the dialog's own cancel and dismiss
 * listeners and stores the dialog. onCreateDialog returns that dialog. When none is stored, it
 * turns dialog display off and returns an empty AlertDialog, built on first use and cached in
 * alertDialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;
    public AlertDialog alertDialog;

    /**
     * 创建错误对话框 Fragment
     */
    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        // Throws with this message when the dialog is null, so a fragment never holds a null
        // dialog from this path.
        Dialog mockDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // DialogFragment installs its own listeners on the dialog it shows, so any set here would
        // be replaced; cancellation reaches the caller through onCancel instead.
        mockDialog.setOnCancelListener(null);
        mockDialog.setOnDismissListener(null);
        fragment.dialog = mockDialog;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // Reached when the fragment was created without newInstance, such as by the system on
            // recreation, where the dialog field starts null.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                this.alertDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getContext())).create();
            }
            dialog = this.alertDialog;
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
