/*
 * View binding for the stores backpack activity layout. inflate and inflateAttached build the
 * layout, optionally add it to parent, and pass the new view to bind. bind resolves six child
 * views by ID in a fixed order and builds the binding from them and the root. Any absent child
 * stops the lookup and raises a NullPointerException that names that ID.
 */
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
import androidx.viewbinding.ViewBinding;

public final class StoresBackpackBinding implements ViewBinding {
    public final ImageView backImage;

    public final ImageView backgroundImage;

    public final ViewPager2 contentPager;

    public final RecyclerView navRecycler;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    private StoresBackpackBinding(ConstraintLayout rootLayout, ImageView backImage, ImageView backgroundImage, Toolbar toolbar, RecyclerView navRecycler, TextView titleText, ViewPager2 contentPager) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.backgroundImage = backgroundImage;
        this.navRecycler = navRecycler;
        this.titleText = titleText;
        this.contentPager = contentPager;
    }

    public static StoresBackpackBinding bind(View rootView) {
        // i is moved to each ID just before its lookup. If the back image exists but the
        // background image does not, i still holds the background image ID when the chain falls
        // through, so the message names that view.
        int i = R.id.mihaa_back;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.mihaa_back);
        if (imageView != null) {
            i = R.id.mihaa_ivBg;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.mihaa_ivBg);
            if (imageView2 != null) {
                i = R.id.mihaa_real_tool_bar;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, R.id.mihaa_real_tool_bar);
                // The toolbar is also required: without it, bind throws even when every other view
                // is present.
                if (toolbar != null) {
                    i = R.id.mihaa_rv_nav;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.mihaa_rv_nav);
                    if (recyclerView != null) {
                        i = R.id.mihaa_title;
                        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.mihaa_title);
                        if (textView != null) {
                            i = R.id.mihaa_vp_content;
                            ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(rootView, R.id.mihaa_vp_content);
                            if (viewPager2 != null) {
                                // The root view must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new StoresBackpackBinding((ConstraintLayout) rootView, imageView, imageView2, toolbar, recyclerView, textView, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static StoresBackpackBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the inflated view is returned unattached as the binding
        // root.
        return inflateAttached(inflater, null, false);
    }

    public static StoresBackpackBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflated view as the return value instead of parent; parent
        // must be non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.mihaa_activity_stores_backpack, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
