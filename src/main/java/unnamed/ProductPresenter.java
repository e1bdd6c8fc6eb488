package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

/**
 * The wallet's products and their purchase, for the wallet screen and the web pages that sell.
 * The app store's billing service can't be had here, so this is its plain stand-in: the store
 * lists no products and every purchase ends unpaid, which the views hear through onError.
 */
public class ProductPresenter {

    /** A screen that shows the products and hears how a purchase ended. */
    public interface View {
        void onProductsLoaded(ArrayList<ParcelItem> products);

        void onError(String message);
    }

    private final List<View> views = new ArrayList<>();

    public void attach(View view) {
        if (!views.contains(view)) views.add(view);
    }

    public void detach(View view) {
        views.remove(view);
    }

    /** Asks the store for the products; it lists none. */
    public void load() {
        for (View view : new ArrayList<>(views)) view.onProductsLoaded(new ArrayList<>());
    }

    /** Starts the purchase of the product; it ends unpaid. */
    public void openProduct(Activity activity, String productId) {
        String message = ResourceUtils.getString(R.string.mihaa_feedback_type_pay_error);
        for (View view : new ArrayList<>(views)) view.onError(message);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results, Activity activity) {
    }

    public void release() {
        views.clear();
    }
}
