/*
 * Abstract provider of an Android Context plus an optional Guava Supplier fallback that may be
 * null.
 */
package unnamed;

import android.content.Context;

import javax.annotation.Nullable;
import com.google.common.base.Supplier;

/** A source of contexts. */
public abstract class ContextSource {

    public abstract Context getContext();

    @Nullable
    public abstract Supplier getFallback();
}
