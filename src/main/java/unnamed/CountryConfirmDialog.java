package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.nown.ciefq.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks to confirm the picked country (shown by its name); confirm runs the given action. */
public final class CountryConfirmDialog extends DialogFragment {
    private RoomCellData item;
    private Function0<Unit> onConfirm;

    public static CountryConfirmDialog newInstance(RoomCellData item, Function0<Unit> onConfirm) {
        CountryConfirmDialog dialog = new CountryConfirmDialog();
        dialog.item = item;
        dialog.onConfirm = onConfirm;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(item != null ? item.getAvatar() : "")
                .setPositiveButton(R.string.mihaa_confirm1, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                })
                .setNegativeButton(R.string.mihaa_cancel, null)
                .create();
    }
}
