package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.PolymerAppSearchV1SearchBannerCardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout mihaa_activity_stores_nav. Every child listed in bind is required.
 */
public final class StoresNavBinding implements ViewBinding {
    public final ImageView back;
    public final ImageView ivBg;
    public final ImageView ivFirstPay;
    public final ImageView ivPack;
    public final TextView title;
    public final TextView buy;
    public final PolymerAppSearchV1SearchBannerCardView discountPrice;
    public final TextView give;
    public final TextView other;
    public final RecyclerView rvNav;
    public final ViewPager2 contentPager;
    public final ConstraintLayout root;

    /**
     * The bottom ConstraintLayout and the Toolbar are received but not stored. bind only checks
     * that they exist.
     */
    private StoresNavBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ConstraintLayout constraintLayout2, Toolbar toolbar, RecyclerView recyclerView, TextView textView, TextView textView2, PolymerAppSearchV1SearchBannerCardView PolymerAppSearchV1SearchBannerCardView, TextView textView3, TextView textView4, ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.back = imageView;
        this.ivBg = imageView2;
        this.ivFirstPay = imageView3;
        this.ivPack = imageView4;
        this.rvNav = recyclerView;
        this.title = textView;
        this.buy = textView2;
        this.discountPrice = PolymerAppSearchV1SearchBannerCardView;
        this.give = textView3;
        this.other = textView4;
        this.contentPager = viewPager2;
    }

    /**
     * Views are looked up in a fixed order and the first missing one stops the chain. For example,
     * if mihaa_tv_buy is absent, the error names mihaa_tv_buy even if later views are missing too.
     */
    public static StoresNavBinding bind(View view) {
        // i is set before each lookup, so on failure it holds the id being searched for.
        int i = R.id.mihaa_back;
        ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.mihaa_back);
        if (imageView != null) {
            i = R.id.mihaa_ivBg;
            ImageView imageView2 = (ImageView) ViewFinder.findView(view, R.id.mihaa_ivBg);
            if (imageView2 != null) {
                i = R.id.mihaa_iv_firstPay;
                ImageView imageView3 = (ImageView) ViewFinder.findView(view, R.id.mihaa_iv_firstPay);
                if (imageView3 != null) {
                    i = R.id.mihaa_ivPack;
                    ImageView imageView4 = (ImageView) ViewFinder.findView(view, R.id.mihaa_ivPack);
                    if (imageView4 != null) {
                        i = R.id.mihaa_ll_bottom;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(view, R.id.mihaa_ll_bottom);
                        if (constraintLayout != null) {
                            i = R.id.mihaa_real_tool_bar;
                            Toolbar toolbar = (Toolbar) ViewFinder.findView(view, R.id.mihaa_real_tool_bar);
                            if (toolbar != null) {
                                i = R.id.mihaa_rv_nav;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.mihaa_rv_nav);
                                if (recyclerView != null) {
                                    i = R.id.mihaa_title;
                                    TextView textView = (TextView) ViewFinder.findView(view, R.id.mihaa_title);
                                    if (textView != null) {
                                        i = R.id.mihaa_tv_buy;
                                        TextView textView2 = (TextView) ViewFinder.findView(view, R.id.mihaa_tv_buy);
                                        if (textView2 != null) {
                                            i = R.id.mihaa_tv_commodity_discount_price;
                                            PolymerAppSearchV1SearchBannerCardView PolymerAppSearchV1SearchBannerCardView = (PolymerAppSearchV1SearchBannerCardView) ViewFinder.findView(view, R.id.mihaa_tv_commodity_discount_price);
                                            if (PolymerAppSearchV1SearchBannerCardView != null) {
                                                i = R.id.mihaa_tv_give;
                                                TextView textView3 = (TextView) ViewFinder.findView(view, R.id.mihaa_tv_give);
                                                if (textView3 != null) {
                                                    i = R.id.mihaa_tv_other;
                                                    TextView textView4 = (TextView) ViewFinder.findView(view, R.id.mihaa_tv_other);
                                                    if (textView4 != null) {
                                                        i = R.id.mihaa_vp_content;
                                                        ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findView(view, R.id.mihaa_vp_content);
                                                        if (viewPager2 != null) {
                                                            // The root view itself is cast to ConstraintLayout,
                                                            // so the layout's top element must be one or a
                                                            // ClassCastException is thrown.
                                                            return new StoresNavBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, constraintLayout, toolbar, recyclerView, textView, textView2, PolymerAppSearchV1SearchBannerCardView, textView3, textView4, viewPager2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container.
     */
    public static StoresNavBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated unattached and added by hand when z is true. Passing z as true
     * with a null viewGroup throws NullPointerException.
     */
    public static StoresNavBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        final View root = layoutInflater.inflate(R.layout.mihaa_activity_stores_nav, viewGroup, false);
        if (z) viewGroup.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
