/*
 * View binding for the mihaa_item_store layout: inflate creates the layout, and bind looks up its
 * seven child views by id and stores them with the root in typed fields. bind needs every listed
 * child to be present and the root to be a ConstraintLayout. The first missing id stops the lookup
 * and is named in a NullPointerException. The constructor is private and is called only from bind,
 * so a binding exists only after all lookups have succeeded.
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
import androidx.viewbinding.ViewBinding;

/**
 * bind to layout mihaa_item_store
 */
public final class StoreItemBinding implements ViewBinding {

    // views reference.

    /**
     * item root view
     */
    public final ConstraintLayout rootLayout;

    /**
     * mihaa_iv_commodity  [商品图片]
     */
    public final ImageView commodityImage;

    /**
     * mihaa_iv_product_preview	[商品预览]
     */
    public final ImageView productPreview;

    /**
     * mihaa_tv_cp_intimacy	[亲密度]
     */
    public final TextView intimacyText;

    /**
     * mihaa_tv_other	[其它信息]
     */
    public final TextView otherText;

    /**
     * mihaa_tv_price	[价格]
     */
    public final PolymerAppSearchV1SearchBannerCardView priceText;

    /**
     * mihaa_tv_price_discard	[优惠价格]
     */
    public final TextView priceDiscardText;

    /**
     * mihaa_tv_store_time	[日期]
     */
    public final TextView storeTimeText;

    /**
     * Called only from bind after all seven lookups have succeeded. The root comes first, then the
     * children in the order bind looks them up.
     */
    private StoreItemBinding(ConstraintLayout view, ImageView imageView,
                             ImageView imageView2, TextView textView,
                             TextView textView2, PolymerAppSearchV1SearchBannerCardView textView3,
                             TextView textView4, TextView textView5) {
        rootLayout = view;
        commodityImage = imageView;
        productPreview = imageView2;
        intimacyText = textView;
        otherText = textView2;
        priceText = textView3;
        priceDiscardText = textView4;
        storeTimeText = textView5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static StoreItemBinding inflate(LayoutInflater inflater, ViewGroup container,
                                           boolean attachParent) {

        // Passing the container with attachToRoot false gives the root layout params from the
        // container without adding it. When attachParent is true the root is added by hand, so the
        // container must not be null in that case.
        View root = inflater.inflate(R.layout.mihaa_item_store, container, false);
        if (attachParent) {
            container.addView(root);
        }
        return StoreItemBinding.bind(root);
    }

    public static StoreItemBinding bind(View view) {

        // id always holds the id that is about to be looked up, so when a lookup returns null the
        // exception below names exactly that view. Example: if mihaa_tv_price is absent, id has
        // just been set to R.id.mihaa_tv_price, and the message gives its resource name.
        int id = R.id.mihaa_iv_commodity;
        ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(view, R.id.mihaa_iv_commodity);
        if (imageView1 != null) {

            id = R.id.mihaa_iv_product_preview;
            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, R.id.mihaa_iv_product_preview);

            if (imageView3 != null) {
                id = R.id.mihaa_tv_cp_intimacy;

                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tv_cp_intimacy);

                if (textView != null) {

                    id = R.id.mihaa_tv_other;

                    TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tv_other);

                    if (textView2 != null) {
                        id = R.id.mihaa_tv_price;

                        PolymerAppSearchV1SearchBannerCardView textView3 = (PolymerAppSearchV1SearchBannerCardView) ViewFinder
                                .findChildViewById(view, R.id.mihaa_tv_price);

                        if (textView3 != null) {
                            id = R.id.mihaa_tv_price_discard;
                            TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tv_price_discard);

                            if (textView4 != null) {
                                id = R.id.mihaa_tv_store_time;

                                TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tv_store_time);

                                if (textView5 != null) {
                                    // The root is cast to ConstraintLayout, so a root of any other
                                    // type fails here with a ClassCastException.
                                    return new StoreItemBinding((ConstraintLayout) view, imageView1, imageView3, textView,
                                            textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }

            }
        }

        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
