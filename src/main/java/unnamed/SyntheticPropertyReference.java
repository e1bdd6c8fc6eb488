/*
 * A Kotlin property reference that can mark itself synthetic, which the exception text ties to
 * synthetic Java properties. The five-argument constructor passes bit 1 of flags to
 * CallableReference and uses bit 2 to set isSynthetic. A synthetic reference returns itself from
 * compute and rejects getReflected, while any other reference defers to the superclass for both.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class SyntheticPropertyReference extends CallableReference implements KProperty {
    public final boolean isSynthetic;

    public SyntheticPropertyReference() {
        super();
        this.isSynthetic = false;
    }

    @Override
    public KCallable compute() {
        return this.isSynthetic ? this : super.compute();
    }

    @Override
    public KProperty getReflected() {
        if (this.isSynthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        } else {
            return (KProperty)super.getReflected();
        }
    }

    @Override
    public boolean equals(Object other) {
        // Two such references are equal when owner, name, signature and bound receiver all match.
        // Against any other KProperty, equality is decided by that property compared with this
        // reference's computed callable.
        if (other == this) {
            return true;
        } else {
            if (other instanceof SyntheticPropertyReference) {
                SyntheticPropertyReference reference = (SyntheticPropertyReference)other;
                if (!this.getOwner().equals(reference.getOwner()) || !this.getName().equals(reference.getName()) || !this.getSignature().equals(reference.getSignature()) || !Intrinsics.areEqual(this.getBoundReceiver(), reference.getBoundReceiver())) {
                    return false;
                }

                return true;
            }

            if (other instanceof KProperty) {
                return other.equals(this.compute());
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash, but equals requires owner, name and
        // signature to match, so equal references still hash alike.
        return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
    }

    @Override
    public String toString() {
        KCallable callable = this.compute();
        // A synthetic reference gets itself back from compute, so it uses the fixed text below
        // rather than recursing into toString.
        if (callable != this) {
            return callable.toString();
        } else {
            return "property " + this.getName() + " (Kotlin reflection is not available)";
        }
    }

    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // For example, flags 3 sets both the superclass's boolean and isSynthetic, flags 2 sets
        // only isSynthetic, and flags 0 sets neither.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.isSynthetic = (flags & 2) == 2;
    }
}
