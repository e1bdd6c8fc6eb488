package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.nown.ciefq.R;

/**
 * The message dialog of CustomDialog with a confirm and a cancel button, under the names the confirm screens use.
 */
public class ConfirmDialog extends CustomDialog {
    /** Shows a confirm dialog through a fragment manager and answers the listener. */
    public static final Builder builder = new Builder();

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setContent(CharSequence content) {
        setMessage(content);
    }

    public void setContentText(CharSequence content) {
        setMessage(content);
    }

    public void setMessageSize(int textSize) {
        setTextSize(textSize);
    }

    /** Whether a touch outside the dialog closes it. */
    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /** Shows the confirm button only. */
    public void hideNegativeButton() {
        hideLeftButton();
    }

    public static final class Builder {
        /** The style, when given, restyles the cancel and confirm buttons once the dialog shows. */
        public void showDeleteConfirm(FragmentManager manager, String message, ConfirmListener listener, ButtonStyle style) {
            Host host = new Host();
            host.message = message;
            host.listener = listener;
            host.style = style;
            host.show(manager, ConfirmDialog.class.getName());
        }

        public void showAppointConfirm(FragmentManager manager, String message, ConfirmListener listener) {
            showDeleteConfirm(manager, message, listener, null);
        }
    }

    /** Holds a ConfirmDialog in the fragment manager; one the system recreates has no listener and only closes. */
    public static final class Host extends DialogFragment {
        public String message;
        public ConfirmListener listener;
        public ButtonStyle style;
        public String cancelText;
        public String confirmText;

        /** Shows the dialog with its own button texts; confirm runs onConfirm, cancel only closes it. */
        public int show(FragmentTransaction transaction, String message, String cancelText, boolean cancelable,
                        String confirmText, Runnable onConfirm) {
            this.message = message;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            setCancelable(cancelable);
            this.listener = new ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (onConfirm != null) onConfirm.run();
                }

                @Override
                public void onCancel() {
                }
            };
            return show(transaction, ConfirmDialog.class.getName());
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ConfirmDialog dialog = new ConfirmDialog(requireContext());
            dialog.setMessage(message);
            dialog.setNegativeButton(cancelText != null ? cancelText : getString(R.string.mihaa_cancel), (d, which) -> {
                d.dismiss();
                if (listener != null) listener.onCancel();
            });
            dialog.setPositiveButton(confirmText != null ? confirmText : getString(R.string.mihaa_confirm), (d, which) -> {
                d.dismiss();
                if (listener != null) listener.onConfirm();
            });
            if (style != null) {
                dialog.setOnShowListener(d -> style.applyStyle(dialog.dialogView, dialog.positiveView));
            }
            return dialog;
        }
    }
}
