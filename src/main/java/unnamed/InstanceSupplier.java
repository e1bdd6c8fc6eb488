/*
 * Wraps one fixed object as a Guava Supplier whose get() always returns it. Equality and hashing
 * follow the wrapped object, so two suppliers of equal values compare equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

import javax.annotation.CheckForNull;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.base.Objects;

public final class InstanceSupplier implements Serializable, Supplier {

    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        // Objects.equal is null-safe, so two suppliers that both hold null are equal.
        if (obj instanceof InstanceSupplier) {
            InstanceSupplier that = (InstanceSupplier) obj;
            return Objects.equal(this.instance, that.instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For one element, Arrays.hashCode gives 31 plus the element's hash. A null instance
        // therefore hashes to 31.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null instance into "null" instead of throwing.
        return CallbackDispatcher.concatThree("Suppliers.ofInstance(", String.valueOf(instance), ")");
    }
}
