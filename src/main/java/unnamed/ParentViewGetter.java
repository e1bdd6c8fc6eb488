/*
 * Function that maps a view to its parent when that parent is itself a View, and to null
 * otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentViewGetter extends Lambda<View> implements Function1<View, View> {
    public static final ParentViewGetter INSTANCE = new ParentViewGetter();

    public ParentViewGetter() {
        super(1);
    }

    @Override
    public final View invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewParent parent = view.getParent();
        // getParent can return a ViewParent that is not a View, such as the view root, or null for
        // a detached view. Both cases yield null, which ends a walk up the parents.
        if (parent instanceof View) {
            return (View) parent;
        }
        return null;
    }
}
