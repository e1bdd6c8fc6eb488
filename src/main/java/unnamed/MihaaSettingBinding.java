/*
 * Binds a settings row layout. bind finds the content text, name text and next icon under a root
 * view, casts the root to MimeTypeSpecLayout and wraps all four. The constructor is private, so
 * bind is the only way to get an instance.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.H5NativePublishConfigView;
import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import androidx.viewbinding.ViewBinding;

public final class MihaaSettingBinding implements ViewBinding {
    public final MimeTypeSpecLayout rootView;

    public final TextView contentText;

    public final TextView titleText;

    public final H5NativePublishConfigView arrowIcon;

    private MihaaSettingBinding(
            MimeTypeSpecLayout rootView,
            TextView contentText,
            TextView nameText,
            H5NativePublishConfigView nextIcon
    ) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.titleText = nameText;
        this.arrowIcon = nextIcon;
    }

    public static MihaaSettingBinding bind(View root) {
        // Views are looked up in order, and the search stops at the first missing one. id still
        // holds that view's id, so the exception names it: if only the name text is absent, the
        // message names mihaa_setting_name_tv.
        int id = R.id.mihaa_setting_content_tv;
        TextView contentText = (TextView) ViewFinder.findChildViewById(root, id);
        if (contentText != null) {
            id = R.id.mihaa_setting_name_tv;
            TextView nameText = (TextView) ViewFinder.findChildViewById(root, id);
            if (nameText != null) {
                id = R.id.mihaa_setting_next_iv;
                H5NativePublishConfigView nextIcon = (H5NativePublishConfigView) ViewFinder.findChildViewById(root, id);
                if (nextIcon != null) {
                    return new MihaaSettingBinding((MimeTypeSpecLayout) root, contentText, nameText, nextIcon);
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public MimeTypeSpecLayout getRoot() {
        return rootView;
    }
}
