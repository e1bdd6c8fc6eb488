/*
 * Disposal callback for the effect set up in AttachLambda: disposing detaches the controller by
 * setting the builder's controller to null.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class DisposeHandle implements DisposableHandle {
    public final ItemListBuilder3 itemListBuilder;

    public DisposeHandle(ItemListBuilder3 itemListBuilder) {
        this.itemListBuilder = itemListBuilder;
    }

    @Override
    public void dispose() {
        this.itemListBuilder.setController(null);
    }
}
