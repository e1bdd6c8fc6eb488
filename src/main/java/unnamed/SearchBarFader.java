/*
 * Hides a SearchBar's center view at once by stopping any animation it runs and setting its alpha
 * to zero.
 */
package unnamed;

import android.view.View;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;

import java.util.LinkedHashSet;

public final class SearchBarFader {

    public void fadeOut(SearchBar searchBar) {
        View v = searchBar.getCenterView();

        if (v instanceof AnimatableView) {
            ((AnimatableView) v).stopAnimation();
        }

        // Skips a null center view; the instanceof test above is already false for null.
        if (v != null) {
            v.setAlpha(0.0f);
        }


    }

    public SearchBarFader() {
        new LinkedHashSet();
        new LinkedHashSet();
        new LinkedHashSet();
    }

}
