package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import org.nown.ciefq.R;

/**
 * A two-button dialog: a title, a start button that only closes it and an end button that confirms.
 * The text binder may set both buttons' words; the confirm callback hears the confirm and the close.
 */
public class OptionPicker extends BaseDialogFragment {

    /** onConfirm: the end button was tapped; onDismiss: the dialog closed (either way). */
    public interface ConfirmCallback {
        void onConfirm();

        void onDismiss();
    }

    /** Sets the words of the start and end buttons. */
    public interface CancelCallback {
        void bindButtonText(TextView startView, TextView endView);
    }

    public String title;
    public ConfirmCallback confirmCallback;
    public CancelCallback cancelCallback;

    /** Makes the dialog and shows it in fragmentManager. */
    public static OptionPicker create(FragmentManager fragmentManager, String title, ConfirmCallback confirmCallback,
                                      CancelCallback cancelCallback) {
        OptionPicker picker = new OptionPicker();
        picker.title = title;
        picker.confirmCallback = confirmCallback;
        picker.cancelCallback = cancelCallback;
        picker.show(fragmentManager, "OptionPicker");
        return picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = Dimens2.dpToPx(16f);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        buttons.setPadding(0, pad, 0, 0);
        TextView startView = button(inflater, R.string.mihaa_cancel, 0xFF888888);
        TextView endView = button(inflater, R.string.mihaa_confirm, 0xFF3377FF);
        buttons.addView(startView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(endView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        if (cancelCallback != null) {
            cancelCallback.bindButtonText(startView, endView);
        }
        startView.setOnClickListener(v -> dismissAllowingStateLoss());
        endView.setOnClickListener(v -> {
            if (confirmCallback != null) confirmCallback.onConfirm();
            dismissAllowingStateLoss();
        });
        return root;
    }

    private static TextView button(LayoutInflater inflater, int text, int color) {
        TextView view = new TextView(inflater.getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, Dimens2.dpToPx(8f), 0, Dimens2.dpToPx(8f));
        return view;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (confirmCallback != null) {
            confirmCallback.onDismiss();
        }
    }
}
