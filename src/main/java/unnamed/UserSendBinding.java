/*
 * View binding for the user-send dialog layout. inflate parses the layout without attaching it and
 * adds it to the parent when asked. bind looks up the required input field and send icon and wraps
 * them with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.H5NativePublishConfigView;
import subarea.filepath.frames.recoginition.fitsize.PgcSizeAlignedFlowLayoutLayout;
import androidx.viewbinding.ViewBinding;

public final class UserSendBinding implements ViewBinding {
    public final PgcSizeAlignedFlowLayoutLayout rootView;
    public final EditText roomInput;
    public final H5NativePublishConfigView sendIcon;

    private UserSendBinding(PgcSizeAlignedFlowLayoutLayout pgcSizeAlignedFlowLayoutLayout, EditText editText, H5NativePublishConfigView h5NativePublishConfigView, PgcSizeAlignedFlowLayoutLayout pgcSizeAlignedFlowLayoutLayout2) {
        this.rootView = pgcSizeAlignedFlowLayoutLayout;
        this.roomInput = editText;
        this.sendIcon = h5NativePublishConfigView;
    }

    @Override
    public PgcSizeAlignedFlowLayoutLayout getRoot() {
        return this.rootView;
    }

    public static UserSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A z of true needs a non-null parent, because the view is added to it by hand after
     * inflating.
     */
    public static UserSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.mihaa_dialog_user_send, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static UserSendBinding bind(View view) {
        // i holds the ID currently being looked up, so the exception below names the first
        // required view that is missing.
        int i = R.id.mihaa_edt_room_input;
        EditText editText = (EditText) ViewFinder.findChildViewById(view, R.id.mihaa_edt_room_input);
        if (editText != null) {
            i = R.id.mihaa_iv_send_text;
            H5NativePublishConfigView h5NativePublishConfigView = (H5NativePublishConfigView) ViewFinder.findChildViewById(view, R.id.mihaa_iv_send_text);
            if (h5NativePublishConfigView != null) {
                // The root itself is cast to PgcSizeAlignedFlowLayoutLayout, so the layout's top
                // view must be of that type.
                return new UserSendBinding((PgcSizeAlignedFlowLayoutLayout) view, editText, h5NativePublishConfigView, (PgcSizeAlignedFlowLayoutLayout) view);
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
