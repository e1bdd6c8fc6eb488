package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The dialog the room's queue row opens (PanDocumentOpenOptionsView): the avatars of the room's
 * audience (RoomController's visitors) in a horizontal list at the bottom of the screen. type is
 * the list's kind; 0, the only one used, is the audience.
 */
public class CountCallback extends DialogFragment {
    private static final String ARG_TYPE = "type";

    public static CountCallback newInstance(int type) {
        CountCallback dialog = new CountCallback();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(new QueueUserAdapter(requireContext(), new ArrayList<>(RoomController.getInstance().getVisitors())));
        list.setBackgroundColor(0xFFFFFFFF);
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
