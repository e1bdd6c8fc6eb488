package unnamed;

public final class ElementCallbacks {
    public static final Companion companion = new Companion(null);
    /**
     * Mask 63 sets all six bits, so every callback in DEFAULT is null.
     */
    public static final ElementCallbacks DEFAULT = new ElementCallbacks(null, null, null, null, null, null, 63, null);
    public final SingleArgFunction<Object, NoResult> onBegin;
    public final SingleArgFunction<Object, NoResult> onEnd;
    public final SingleArgFunction<Object, NoResult> onChange;
    public final SingleArgFunction<Object, NoResult> onFocus;
    public final SingleArgFunction<Object, NoResult> onClick;
    public final SingleArgFunction<Object, NoResult> onLayout;

    /**
     * Same as passing mask 63: all six callbacks are null.
     */
    public ElementCallbacks() {
        this(null, null, null, null, null, null, 63, null);
    }

    public ElementCallbacks(SingleArgFunction<Object, NoResult> onBegin, SingleArgFunction<Object, NoResult> onEnd, SingleArgFunction<Object, NoResult> onChange, SingleArgFunction<Object, NoResult> onFocus, SingleArgFunction<Object, NoResult> onClick, SingleArgFunction<Object, NoResult> onLayout) {
        this.onBegin = onBegin;
        this.onEnd = onEnd;
        this.onChange = onChange;
        this.onFocus = onFocus;
        this.onClick = onClick;
        this.onLayout = onLayout;
    }

    public final SingleArgFunction<Object, NoResult> getOnBegin() {
        return this.onBegin;
    }

    public final SingleArgFunction<Object, NoResult> getOnEnd() {
        return this.onEnd;
    }

    public final SingleArgFunction<Object, NoResult> getOnChange() {
        return this.onChange;
    }

    public final SingleArgFunction<Object, NoResult> getOnFocus() {
        return this.onFocus;
    }

    public final SingleArgFunction<Object, NoResult> getOnClick() {
        return this.onClick;
    }

    public final SingleArgFunction<Object, NoResult> getOnLayout() {
        return this.onLayout;
    }

    @Override
    public int hashCode() {
        // Combines the six hashes with multiplier 31; a null callback adds 0.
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
                SingleArgFunction<Object, NoResult> function = this.onBegin;
                ElementCallbacks other = (ElementCallbacks)object;
                // Callbacks are compared by reference, so two separately created but equal
                // functions make the instances unequal; reference-equal fields also hash alike.
                if (function == other.onBegin && this.onEnd == other.onEnd && this.onChange == other.onChange && this.onFocus == other.onFocus && this.onClick == other.onClick && this.onLayout == other.onLayout) break block1;
                bl = false;
                break block2;
            }
            bl = true;
        }
        return bl;
    }

    /**
     * Bit 1 nulls onBegin, 2 onEnd, 4 onChange, 8 onFocus, 16 onClick and 32 onLayout, whatever is
     * passed; mask 6 clears onEnd and onChange. The marker is not read.
     */
    public ElementCallbacks(SingleArgFunction onBegin, SingleArgFunction onEnd, SingleArgFunction onChange, SingleArgFunction onFocus, SingleArgFunction onClick, SingleArgFunction onLayout, int mask, ConstructorMarker marker) {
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

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
