package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** Adapter helpers: a holder of a layout inflated into its parent, after the parent's null check. */
public final class BuilderFinisher {
    private BuilderFinisher() {
    }

    public static BaseViewHolder create(ViewGroup checked, String paramName, ViewGroup parent, int layoutRes) {
        Intrinsics.checkNotNullParameter(checked, paramName);
        return new BaseViewHolder(parent, layoutRes);
    }

    public static BaseViewHolder inflateHolder(ViewGroup checked, String paramName, ViewGroup parent, int layoutRes) {
        return create(checked, paramName, parent, layoutRes);
    }
}
