package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.nown.ciefq.R;

/**
 * The room's calculator confirm (RoomMoreDialog's calculator item while the seats are already ordered, orderType != 0):
 * confirming starts it as the item does when nothing is ordered (TraceFacade.setLabel(1, 1, "")).
 */
public class OrderDialogFragment extends DialogFragment {

    public static OrderDialogFragment newInstance() {
        return new OrderDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(ResourceStrings.getString(R.string.mihaa_calculator))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> TraceFacade.setLabel(1, 1, ""))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
