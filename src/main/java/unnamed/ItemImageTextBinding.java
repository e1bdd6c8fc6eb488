/*
 * View binding for a row whose root is an XCDeviceUtilLayout holding an image and a name text.
 * bind looks up both children by id and throws NullPointerException naming the first id it can't
 * find. inflate creates the layout, optionally attaches it to the parent, then binds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemImageTextBinding implements ViewBinding {

    public final XCDeviceUtilLayout rootView;

    public final ImageView image;

    public final TextView name;

    private ItemImageTextBinding(XCDeviceUtilLayout xCDeviceUtilLayout, ImageView image, TextView name) {
        this.rootView = xCDeviceUtilLayout;
        this.image = image;
        this.name = name;
    }

    public static ItemImageTextBinding bind(View rootView) {
        // i tracks the id being looked up, so the exception can name whichever view was missing.
        int i = R.id.mihaa_ivImage;
        ImageView imageView = (ImageView) ViewFinder.findChildView(rootView, R.id.mihaa_ivImage);
        if (imageView != null) {
            i = R.id.mihaa_tvName;
            TextView textView = (TextView) ViewFinder.findChildView(rootView, R.id.mihaa_tvName);
            if (textView != null) {
                // The cast requires the root to be an XCDeviceUtilLayout; any other root throws
                // ClassCastException.
                return new ItemImageTextBinding((XCDeviceUtilLayout) rootView, imageView, textView);
            }
        }
        // Reached only after a lookup returned null. For example, if the image is found but the
        // name is not, i holds mihaa_tvName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ItemImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand means inflate returns the layout
        // root itself rather than the parent, which is the view bind expects.
        View inflate = inflater.inflate(R.layout.mihaa_kroom_recy_item_mode_mic_num, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public XCDeviceUtilLayout getRoot() {
        return this.rootView;
    }
}
