package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.nown.ciefq.R;

/**
 * A centred popup that shows a server message over one confirm button. Without a confirm
 * listener the button closes the popup.
 */
public class MessagePopup extends BasePopupWindow {
    private final TextView messageView;
    private final TextView confirmView;

    public MessagePopup(Context context) {
        super(context);
        View content = LayoutInflater.from(context).inflate(R.layout.mihaa_pop_login_message, null);
        messageView = content.findViewById(R.id.mihaa_pop_message_text);
        confirmView = content.findViewById(R.id.mihaa_pop_message_confirm);
        confirmView.setOnClickListener(v -> dismiss());
        setContentView(content);
        setDimEnabled(true);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }
}
