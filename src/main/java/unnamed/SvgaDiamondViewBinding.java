/*
 * View binding for a layout whose root FrameLayout holds an SVGAImageView. bind looks that child
 * up once and stores both views for direct access.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import org.nown.ciefq.R;

public final class SvgaDiamondViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final SVGAImageView svgaDiamond;

    private SvgaDiamondViewBinding(final FrameLayout root, final SVGAImageView svgaDiamond) {
        this.root = root;
        this.svgaDiamond = svgaDiamond;
    }

    public static SvgaDiamondViewBinding bind(final View view) {
        final SVGAImageView svgaImageView = (SVGAImageView)ViewFinder.findById(view, R.id.mihaa_svgaDiamond);
        if (svgaImageView != null) {
            // The root is cast to FrameLayout, so a root of any other type throws
            // ClassCastException.
            return new SvgaDiamondViewBinding((FrameLayout)view, svgaImageView);
        }
        // A missing child throws right away, with the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mihaa_svgaDiamond)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
