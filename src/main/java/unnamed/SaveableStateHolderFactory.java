/*
 * Singleton zero-argument lambda that builds a fresh SaveableStateHolderImpl on each invoke.
 * rememberSaveable uses it to create the initial value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveableStateHolderFactory extends Lambda<SaveableStateHolderImpl> implements Function0<SaveableStateHolderImpl> {
    public static final SaveableStateHolderFactory INSTANCE = new SaveableStateHolderFactory();

    public SaveableStateHolderFactory() {
        super(0);
    }

    @Override
    public final SaveableStateHolderImpl invoke() {
        return new SaveableStateHolderImpl(null, 1, null);
    }
}
