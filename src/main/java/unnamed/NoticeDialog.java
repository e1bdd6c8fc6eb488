package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import org.nown.ciefq.R;

/**
 * The room's entry notice: its text and a confirm button.
 */
public class NoticeDialog extends BaseDialogFragment {

    public String content;

    public void showNotice(String content, FragmentManager fragmentManager) {
        this.content = content;
        show(fragmentManager, "NoticeDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(content)
                .setPositiveButton(R.string.mihaa_confirm, null)
                .create();
    }
}
