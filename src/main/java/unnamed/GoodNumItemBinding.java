/*
 * View binding for the good-number item layout. inflate creates the layout detached, adds it to
 * the parent when asked, and calls bind. bind finds four required children in order and throws a
 * NullPointerException naming the first one that is missing. The product preview image must exist
 * but is not stored; the binding keeps the root, price, store time and uid views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.PolymerAppSearchV1SearchBannerCardView;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import androidx.viewbinding.ViewBinding;

public final class GoodNumItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PolymerAppSearchV1SearchBannerCardView price;
    public final TextView storeTime;
    public final F364673View uidView;

    private GoodNumItemBinding(ConstraintLayout constraintLayout, ImageView imageView, PolymerAppSearchV1SearchBannerCardView polymerAppSearchV1SearchBannerCardView, TextView textView, F364673View uidView) {
        this.rootView = constraintLayout;
        this.price = polymerAppSearchV1SearchBannerCardView;
        this.storeTime = textView;
        this.uidView = uidView;
    }

    public static GoodNumItemBinding bind(View view) {
        int id = R.id.mihaa_iv_product_preview;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.mihaa_iv_product_preview);
        if (imageView != null) {
            id = R.id.mihaa_tv_price;
            PolymerAppSearchV1SearchBannerCardView polymerAppSearchV1SearchBannerCardView = (PolymerAppSearchV1SearchBannerCardView) ViewFinder.findChildViewById(view, R.id.mihaa_tv_price);
            if (polymerAppSearchV1SearchBannerCardView != null) {
                id = R.id.mihaa_tv_store_time;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tv_store_time);
                if (textView != null) {
                    id = R.id.mihaa_uidView;
                    F364673View uidView = (F364673View) ViewFinder.findChildViewById(view, R.id.mihaa_uidView);
                    if (uidView != null) {
                        // The root is cast to ConstraintLayout, so the layout's top element must
                        // be one.
                        return new GoodNumItemBinding((ConstraintLayout) view, imageView, polymerAppSearchV1SearchBannerCardView, textView, uidView);
                    }
                }
            }
        }
        // id names the view whose lookup returned null. For example, it is mihaa_tv_store_time
        // when the preview and price were found but the time text was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GoodNumItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with false so the returned view is the row root itself; it is added by hand
        // only when attachToParent is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.mihaa_item_good_num, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
