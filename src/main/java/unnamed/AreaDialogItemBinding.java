/*
 * Binds the area dialog item layout to typed view fields. inflate builds the view without
 * attaching it and adds it to the parent when asked. It then hands the view to bind, which finds
 * the text and spacer views by id and throws if either is absent. The root view itself is cast to
 * the custom layout type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import androidx.viewbinding.ViewBinding;

public final class AreaDialogItemBinding implements ViewBinding {

    public final TextView areaText;

    public final DownloadModelTransferLayout root;

    public final View spaceView;

    private AreaDialogItemBinding(DownloadModelTransferLayout rootView, TextView areaText, View spaceView) {
        this.root = rootView;
        this.areaText = areaText;
        this.spaceView = spaceView;
    }

    public static AreaDialogItemBinding bind(View view) {
        // id always holds the last id looked up, so the exception names the first view that was
        // missing.
        int id = R.id.mihaa_tv_area;
        TextView textView = (TextView) ViewFinder.findView(view, id);
        if (textView != null) {
            id = R.id.mihaa_v_space;
            View spaceView = ViewFinder.findView(view, id);
            if (spaceView != null) {
                return new AreaDialogItemBinding((DownloadModelTransferLayout) view, textView, spaceView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static AreaDialogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AreaDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is then called on
        // it.
        View view = inflater.inflate(R.layout.mihaa_pop_area_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public DownloadModelTransferLayout getRoot() {
        return root;
    }
}
