/*
 * View binding for a layout whose root is a DownloadModelTransferLayout holding one required
 * TextView, which bind finds by id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAreaTipBinding implements ViewBinding {
    public final DownloadModelTransferLayout rootView;
    public final TextView areaTip;
    private FragmentAreaTipBinding(DownloadModelTransferLayout rootView, TextView areaTip) {
        this.rootView = rootView;
        this.areaTip = areaTip;
    }
    @Override
    public DownloadModelTransferLayout getRoot() {
        return rootView;
    }
    public static FragmentAreaTipBinding bind(View rootView) {
        int id;
        // If the view is missing, the labeled block exits with id still holding its resource id,
        // which names the view in the error message.
        missingId: {
            id = R.id.mihaa_tv_area_tip;
            TextView areaTip = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (areaTip == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a DownloadModelTransferLayout.
            return new FragmentAreaTipBinding((DownloadModelTransferLayout) rootView, areaTip);
        }
        String missingViewName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
    }
}
