package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import org.nown.ciefq.R;

/**
 * The detail of a theme that ThemeMoreFragment opens on a click: the theme's picture and name. A custom theme
 * (status 1) offers to pick its photo again (ThemeDialogCallback.onAction). The page's dismiss listener reloads
 * the list when it closes.
 */
public class ThemeDialog extends DialogFragment {

    /** What the dialog's action asks of its page. */
    public interface ThemeDialogCallback {
        void onAction();
    }

    private DialogInterface.OnDismissListener dismissListener;
    private ThemeDialogCallback callback;
    private HistoryRecord2.HistoryCell item;
    public int roomId;
    public int roomType;

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /** Shows the item of the room's theme page; a dialog not yet shown is shown under the fragment manager given. */
    public void open(int roomId, int roomType, HistoryRecord2.HistoryCell item, FragmentManager manager, ThemeDialogCallback callback) {
        this.roomId = roomId;
        this.roomType = roomType;
        this.item = item;
        this.callback = callback;
        if (!isAdded() && item != null) {
            show(manager, "ThemeDialog");
        }
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            super.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView image = new ImageView(requireContext());
        image.setAdjustViewBounds(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setView(image);
        if (item != null) {
            builder.setTitle(item.getName());
            Glide.with(requireContext()).load(item.getSubtitle()).into(image);
            if (item.getStatus() == 1) {
                builder.setPositiveButton(R.string.mihaa_upload_again, (dialog, which) -> {
                    if (callback != null) {
                        callback.onAction();
                    }
                });
            }
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
