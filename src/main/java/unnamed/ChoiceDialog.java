package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import org.nown.ciefq.R;

/**
 * The room's two-choice sheet: confirming leaves the room (unless the room screen shows its own exit
 * tip), cancelling tells the host it closed. newInstance(false) shows the confirm choice disabled.
 */
public class ChoiceDialog extends BaseDialogFragment {

    /** What the two choices run; SeatDialogController implements it. */
    public interface Listener {
        void refreshPermission();

        void notifyHostClosed();
    }

    private static final String KEY_ENABLED = "enabled";

    private Listener listener;

    public static ChoiceDialog newInstance(boolean enabled) {
        ChoiceDialog dialog = new ChoiceDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_ENABLED, enabled);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setPositiveButton(R.string.mihaa_confirm, (d, which) -> {
                    if (listener != null) listener.refreshPermission();
                })
                .setNegativeButton(R.string.mihaa_cancel, (d, which) -> {
                    if (listener != null) listener.notifyHostClosed();
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null && getArguments() != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(getArguments().getBoolean(KEY_ENABLED, true));
        }
    }
}
