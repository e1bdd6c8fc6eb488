package unnamed;

import android.view.View;

/**
 * Delegates to the provider's default implementation.
 */
public final class DefaultViewAdapter implements ViewInsetsProvider {
    /**
     * Adds no behavior of its own; every view gets the companion's default insets.
     */
    @Override
    public final ViewInsets adapt(View view) {
        return ViewInsetsProvider.Defaults.access$createInsetsImpl(view);
    }
}
