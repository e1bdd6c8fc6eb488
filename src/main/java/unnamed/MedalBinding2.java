/*
 * View binding for a layout whose root is a ConstraintLayout holding an included tip layout, a
 * medal image, an adorn list and a wear text. bind looks up each child in order and fails on the
 * first one missing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

public final class MedalBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MedalTipBinding includeTip;
    public final RecyclerView adornList;
    public final TextView wearText;

    private MedalBinding2(ConstraintLayout rootView, MedalTipBinding includeTip, ImageView medalTexture, RecyclerView adornList, TextView wearText) {
        this.rootView = rootView;
        this.includeTip = includeTip;
        this.adornList = adornList;
        this.wearText = wearText;
    }

    public static MedalBinding2 bind(View view) {
        // i tracks the ID being looked up, so the exception message names the first missing view;
        // lookups stop at the first null.
        int i = R.id.mihaa_include_tip;
        View tipView = ViewFinder.findChildViewById(view, R.id.mihaa_include_tip);
        if (tipView != null) {
            MedalTipBinding tipBinding = MedalTipBinding.bind(tipView);
            i = R.id.mihaa_iv_medal_texture;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.mihaa_iv_medal_texture);
            if (imageView != null) {
                i = R.id.mihaa_rv_adorns;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.mihaa_rv_adorns);
                if (recyclerView != null) {
                    i = R.id.mihaa_tv_wear;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tv_wear);
                    if (textView != null) {
                        // The root view is cast to ConstraintLayout. The medal image must exist
                        // for bind to succeed, but the binding does not keep it.
                        return new MedalBinding2((ConstraintLayout) view, tipBinding, imageView, recyclerView, textView);
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message includes that child's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
