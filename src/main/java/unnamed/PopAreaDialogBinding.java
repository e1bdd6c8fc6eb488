/*
 * View binding for a dialog layout whose root is a DownloadModelTransferLayout holding a required
 * pager child. Both inflate overloads end in bind, which finds the child by ID and builds the
 * binding. If a layout change drops or retypes that child, the error shows up as an exception at
 * bind time.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import androidx.viewbinding.ViewBinding;

public final class PopAreaDialogBinding implements ViewBinding {
    public final DownloadModelTransferLayout rootView;

    public final QShopOrderQuerySvrCheckUnpaidRspView viewPager;

    private PopAreaDialogBinding(DownloadModelTransferLayout rootView, QShopOrderQuerySvrCheckUnpaidRspView viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public DownloadModelTransferLayout getRoot() {
        return rootView;
    }

    public static PopAreaDialogBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static PopAreaDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and adds the view by hand below; a null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.mihaa_pop_area_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PopAreaDialogBinding bind(View rootView) {
        int id = R.id.mihaa_view_pager2;
        QShopOrderQuerySvrCheckUnpaidRspView viewPager = (QShopOrderQuerySvrCheckUnpaidRspView) ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id) ));
        }

        // The cast requires the layout root itself to be a DownloadModelTransferLayout, otherwise
        // a ClassCastException is thrown.
        return new PopAreaDialogBinding((DownloadModelTransferLayout) rootView, viewPager);
    }
}
