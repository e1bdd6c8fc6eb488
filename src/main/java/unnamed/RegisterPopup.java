package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.nown.ciefq.R;

/**
 * A centred popup that tells the user the phone number is not registered and offers to register:
 * the register button runs the register listener and closes the popup, the cancel button only
 * closes it.
 */
public class RegisterPopup extends BasePopupWindow {
    private final View registerView;
    private View.OnClickListener registerListener;

    public RegisterPopup(Context context) {
        super(context);
        View content = LayoutInflater.from(context).inflate(R.layout.mihaa_pop_login_register, null);
        registerView = content.findViewById(R.id.mihaa_pop_register_btn);
        registerView.setOnClickListener(v -> {
            dismiss();
            if (registerListener != null) registerListener.onClick(v);
        });
        content.findViewById(R.id.mihaa_pop_register_cancel).setOnClickListener(v -> dismiss());
        setContentView(content);
        setDimEnabled(true);
    }

    public void setOnRegisterClickListener(View.OnClickListener listener) {
        registerListener = listener;
    }
}
