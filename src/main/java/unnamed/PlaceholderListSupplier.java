/*
 * Singleton ValueProvider whose get() first reads ConfigKeys.KEYS and then returns whatever
 * PlaceholderListValues.value() produces. The private constructor keeps INSTANCE as the only
 * instance.
 */
package unnamed;

import java.util.List;

public final class PlaceholderListSupplier implements ValueProvider {

    public static final PlaceholderListSupplier INSTANCE = new PlaceholderListSupplier();

    @Override
    public final Object get() {
        // reading the field loads SupplierRegistry first
        List entries = ConfigKeys.KEYS;
        return PlaceholderListValues.value();
    }

    private PlaceholderListSupplier() {
    }
}
