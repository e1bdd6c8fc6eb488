package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;

/**
 * View binding of one medal cell of the album grid: the medal animation, its name, the preview
 * mark, the wear index, the level icon and the lock shown on medals not yet won.
 */
public final class PhotoItemBinding implements ViewBinding {
    public final View root;
    public final RMSquareBtnManagerView mihaaAnimView;
    public final TextView mihaaTvName;
    public final View mihaaIvPreview;
    public final TextView mihaaTvIndex;
    public final ImageView mihaaIvMedal;
    public final View mihaaLayoutLock;

    private PhotoItemBinding(View root, RMSquareBtnManagerView animView, TextView tvName, View ivPreview,
                             TextView tvIndex, ImageView ivMedal, View layoutLock) {
        this.root = root;
        this.mihaaAnimView = animView;
        this.mihaaTvName = tvName;
        this.mihaaIvPreview = ivPreview;
        this.mihaaTvIndex = tvIndex;
        this.mihaaIvMedal = ivMedal;
        this.mihaaLayoutLock = layoutLock;
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_item_medal_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoItemBinding bind(View view) {
        int id = R.id.mihaa_apv_medal;
        RMSquareBtnManagerView animView = ViewFinder.findChildViewById(view, id);
        if (animView != null) {
            id = R.id.mihaa_tvName;
            TextView tvName = ViewFinder.findChildViewById(view, id);
            if (tvName != null) {
                id = R.id.mihaa_preview;
                View ivPreview = ViewFinder.findChildViewById(view, id);
                if (ivPreview != null) {
                    id = R.id.mihaa_tv_index;
                    TextView tvIndex = ViewFinder.findChildViewById(view, id);
                    if (tvIndex != null) {
                        id = R.id.mihaa_iv_medal;
                        ImageView ivMedal = ViewFinder.findChildViewById(view, id);
                        if (ivMedal != null) {
                            id = R.id.mihaa_tv_lock_tip;
                            View layoutLock = ViewFinder.findChildViewById(view, id);
                            if (layoutLock != null) {
                                return new PhotoItemBinding(view, animView, tvName, ivPreview, tvIndex, ivMedal, layoutLock);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
