/*
 * Value holder for a Context and a nullable Supplier, exposed through the ContextSource getters.
 */
package unnamed;

import android.content.Context;

import javax.annotation.Nullable;
import com.google.common.base.Supplier;

/**
 * Pairs a Context with an optional Supplier. toString, equals and hashCode all use both
 * fields.
 */
public final class FlagsContext extends ContextSource {
    public final Context context;
    @Nullable
    public final Supplier hermeticOverrides;

    public FlagsContext(Context context, @Nullable Supplier fallbackProvider) {
        this.context = context;
        this.hermeticOverrides = fallbackProvider;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    @Nullable
    public final Supplier getFallback() {
        return this.hermeticOverrides;
    }

    /**
     * The label written for the supplier is hermeticFileOverrides, not the field name.
     */
    @Override
    public final String toString() {
        // A null context throws a NullPointerException here, as it does in equals and hashCode.
        String context2 = this.context.toString();
        String valueOf = String.valueOf(this.hermeticOverrides);
        // The builder is pre-sized to both strings plus 60 characters, which covers the fixed
        // labels.
        StringBuilder sb = new StringBuilder(context2.length() + 60 + valueOf.length());
        sb.append("FlagsContext{context=");
        sb.append(context2);
        sb.append(", hermeticFileOverrides=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality is checked through the ContextSource getters, so any ContextSource with an
        // equal context and fallback compares equal, not just another FlagsContext.
        if (!(obj instanceof ContextSource)) {
            return false;
        }
        ContextSource contextSource = (ContextSource) obj;
        if (this.context.equals(contextSource.getContext())) {
            Supplier fallbackProvider = this.hermeticOverrides;
            // Two null fallbacks count as equal; a null fallback never equals a non-null one.
            if (fallbackProvider == null) {
                if (contextSource.getFallback() == null) {
                    return true;
                }
            } else if (fallbackProvider.equals(contextSource.getFallback())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the context hash with the constant 1000003 and then XORs in the supplier hash. A
        // null supplier contributes 0, which keeps the result consistent with equals.
        int hashCode = (this.context.hashCode() ^ 1000003) * 1000003;
        Supplier fallbackProvider = this.hermeticOverrides;
        return hashCode ^ (fallbackProvider == null ? 0 : fallbackProvider.hashCode());
    }
}
