/*
 * View binding over a DownloadModelTransferLayout root that exposes its one required TextView;
 * bind is the only way to build it, as the constructor is private.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import androidx.viewbinding.ViewBinding;

public final class DownloadModelTransferLayoutBinding implements ViewBinding {
    public final DownloadModelTransferLayout root;
    public final TextView textView;

    private DownloadModelTransferLayoutBinding(DownloadModelTransferLayout rootView, DownloadModelTransferLayout root, TextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    public static DownloadModelTransferLayoutBinding bind(View rootView) {
        // Throws ClassCastException if the given view is not a DownloadModelTransferLayout.
        DownloadModelTransferLayout downloadModelTransferLayout = (DownloadModelTransferLayout) rootView;
        int i = R.id.mihaa_tv_ares;
        // A missing view comes back as null here and is turned into the exception below rather
        // than a binding with a null field.
        TextView textView = (TextView) ViewFinder.findOptionalView(rootView, i);
        if (textView != null) {
            return new DownloadModelTransferLayoutBinding(downloadModelTransferLayout, downloadModelTransferLayout, textView);
        }
        // The resource name is looked up only to make the error message readable.
        String strResourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public DownloadModelTransferLayout getRoot() {
        return this.root;
    }
}
