package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.nown.ciefq.R;

/**
 * Binding for one product row of the wallet screen: its name and price.
 */
public final class ItemProductBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nameText;
    public final TextView priceText;

    private ItemProductBinding(LinearLayout root, TextView nameText, TextView priceText) {
        this.root = root;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    public static ItemProductBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.mihaa_item_product, null, false));
    }

    public static ItemProductBinding bind(View rootView) {
        return new ItemProductBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.mihaa_tv_name),
                (TextView) rootView.findViewById(R.id.mihaa_tv_price));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
