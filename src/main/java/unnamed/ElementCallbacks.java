/*
 * Immutable bundle of six optional callbacks, each taking an object and returning Unit, where null
 * means no handler. Instances are built directly or through the mask constructor, in which each
 * set bit forces the matching callback to null. DEFAULT is the all-null bundle, reachable through
 * getDefaultCallbacks or the companion's getDefault. equals compares the callbacks by reference,
 * and hashCode folds their hash codes, so bundles holding the same function instances are equal
 * and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ElementCallbacks {
    public static final Companion companion = new Companion(null);
    /**
     * Mask 63 is binary 111111, so all six bits are set and every callback ends up null.
     */
    public static final ElementCallbacks DEFAULT = new ElementCallbacks(null, null, null, null, null, null, 63, null);
    public final Function1<Object, Unit> onBegin;
    public final Function1<Object, Unit> onEnd;
    public final Function1<Object, Unit> onChange;
    public final Function1<Object, Unit> onFocus;
    public final Function1<Object, Unit> onClick;
    public final Function1<Object, Unit> onLayout;

    public ElementCallbacks() {
        this(null, null, null, null, null, null, 63, null);
    }

    public ElementCallbacks(Function1<Object, Unit> onBegin, Function1<Object, Unit> onEnd, Function1<Object, Unit> onChange, Function1<Object, Unit> onFocus, Function1<Object, Unit> onClick, Function1<Object, Unit> onLayout) {
        this.onBegin = onBegin;
        this.onEnd = onEnd;
        this.onChange = onChange;
        this.onFocus = onFocus;
        this.onClick = onClick;
        this.onLayout = onLayout;
    }

    public final Function1<Object, Unit> getOnBegin() {
        return this.onBegin;
    }

    public final Function1<Object, Unit> getOnEnd() {
        return this.onEnd;
    }

    public final Function1<Object, Unit> getOnChange() {
        return this.onChange;
    }

    public final Function1<Object, Unit> getOnFocus() {
        return this.onFocus;
    }

    public final Function1<Object, Unit> getOnClick() {
        return this.onClick;
    }

    public final Function1<Object, Unit> getOnLayout() {
        return this.onLayout;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, using 0 for a null
        // callback, so a bundle of all nulls hashes to 0.
        return (((((this.onBegin != null ? this.onBegin.hashCode() : 0) * 31 + (this.onEnd != null ? this.onEnd.hashCode() : 0)) * 31 + (this.onChange != null ? this.onChange.hashCode() : 0)) * 31 + (this.onFocus != null ? this.onFocus.hashCode() : 0)) * 31 + (this.onClick != null ? this.onClick.hashCode() : 0)) * 31 + (this.onLayout != null ? this.onLayout.hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        boolean bl;
        block2 : {
            block1 : {
                if (this == object) break block1;
                if (!(object instanceof ElementCallbacks)) {
                    bl = false;
                    break block2;
                }
                Function1<Object, Unit> function = this.onBegin;
                ElementCallbacks other = (ElementCallbacks)object;
                // Uses identity (==), not equals, so two distinct function objects with identical
                // behaviour make the bundles unequal.
                if (function == other.onBegin && this.onEnd == other.onEnd && this.onChange == other.onChange && this.onFocus == other.onFocus && this.onClick == other.onClick && this.onLayout == other.onLayout) break block1;
                bl = false;
                break block2;
            }
            bl = true;
        }
        return bl;
    }

    /**
     * Bit 1 clears onBegin, 2 onEnd, 4 onChange, 8 onFocus, 16 onClick and 32 onLayout. For
     * example, mask 6 keeps onBegin and drops onEnd and onChange. The marker argument is ignored
     * and only distinguishes this signature.
     */
    public ElementCallbacks(Function1 onBegin, Function1 onEnd, Function1 onChange, Function1 onFocus, Function1 onClick, Function1 onLayout, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : onBegin, (mask & 2) != 0 ? null : onEnd, (mask & 4) != 0 ? null : onChange, (mask & 8) != 0 ? null : onFocus,
                (mask & 16) != 0 ? null : onClick, (mask & 32) != 0 ? null : onLayout);
    }

    public static final ElementCallbacks getDefaultCallbacks() {
        return DEFAULT;
    }

    public static final class Companion {
        public final ElementCallbacks getDefault() {
            return ElementCallbacks.getDefaultCallbacks();
        }

        private Companion() {
        }

        /**
         * The marker is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
