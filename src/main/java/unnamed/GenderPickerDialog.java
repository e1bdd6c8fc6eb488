package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.nown.ciefq.R;

/**
 * The gender choice of the profile screen: man (0) or woman (1). A choice goes to onGenderChosen, then
 * onBoySelected tells the screen that the choice is made, so it goes on with its submit.
 */
public class GenderPickerDialog extends DialogFragment {
    public interface Listener {
        void onGenderChosen(int gender);

        void onBoySelected();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] items = {ResourceStrings.getString(R.string.mihaa_man), ResourceStrings.getString(R.string.mihaa_woman)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(ResourceStrings.getString(R.string.mihaa_gender_tip))
                .setItems(items, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onGenderChosen(which);
                        listener.onBoySelected();
                    }
                })
                .create();
    }
}
