package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** Creates the CellViewHolder of an adapter's item layout. */
public final class HolderInflater {

    private HolderInflater() {
    }

    /** Inflates layoutRes into a holder for parent; checked (named paramName) must not be null. */
    public static CellViewHolder inflate(Object checked, String paramName, ViewGroup parent, int layoutRes) {
        Intrinsics.checkNotNullParameter(checked, paramName);
        return new CellViewHolder(parent, layoutRes);
    }
}
