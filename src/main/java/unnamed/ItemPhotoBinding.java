package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.nown.ciefq.R;

import androidx.viewbinding.ViewBinding;

/** Binding of mihaa_item_photo: one picture slot, with its add placeholder and cancel/cut buttons. */
public final class ItemPhotoBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView image;
    public final ConstraintLayout addLayout;
    public final View cancel;
    public final View cut;

    private ItemPhotoBinding(FrameLayout rootView, ImageView image, ConstraintLayout addLayout, View cancel, View cut) {
        this.rootView = rootView;
        this.image = image;
        this.addLayout = addLayout;
        this.cancel = cancel;
        this.cut = cut;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemPhotoBinding bind(View rootView) {
        return new ItemPhotoBinding((FrameLayout) rootView, ViewFinder.<ImageView>findRequiredView(rootView, R.id.mihaa_image), ViewFinder.<ConstraintLayout>findRequiredView(rootView, R.id.mihaa_layout_add), ViewFinder.<View>findRequiredView(rootView, R.id.mihaa_image_cancel), ViewFinder.<View>findRequiredView(rootView, R.id.mihaa_image_cut));
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
