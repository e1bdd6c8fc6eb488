/*
 * Puts Compose content into an AbstractComposeView in two steps. composeInto finds or creates the
 * AndroidComposeView child. doSetContent then finds or creates the wrapped composition that is
 * stored as a tag on that view, and hands it the content. Because both steps reuse what an earlier
 * call left behind, calling again on the same view updates the existing composition instead of
 * building a second one. The owner's coroutine context is kept in line with the parent's effect
 * context.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.Collections;
import java.util.WeakHashMap;
import kotlin.Unit;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.ui.node.UiApplier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.LayoutNode;

public final class ComposeViewKt {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS;

    static {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT in both directions.
        DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);
    }

    public static final Applier<LayoutNode> createApplier(final LayoutNode layoutNode2) {
        // The given LayoutNode becomes the root that the UiApplier inserts nodes under.
        return new UiApplier(layoutNode2);
    }

    private static final Composition doSetContent(final AndroidComposeView obj, final CompositionContext parent, final Function2<? super Composer, ? super Integer, Unit> content) {
        // The inspection set is added only when ListenerHolder.isEnabled() and no set exists yet,
        // so a set left by an earlier call is kept; its weak keys do not keep entries alive.
        if (ListenerHolder.isEnabled() && obj.getTag(ComposeUiIds.inspection_slot_table_set) == null) {
            obj.setTag(ComposeUiIds.inspection_slot_table_set, Collections.newSetFromMap(new WeakHashMap<>()));
        }
        final View view = obj.getView();
        final int wrapped_composition_tag = ComposeUiIds.wrapped_composition_tag;
        final Object tag = view.getTag(wrapped_composition_tag);
        androidx.compose.ui.platform.i composition;
        // A tag of any other type is treated as no composition, and a new one replaces it.
        if (tag instanceof androidx.compose.ui.platform.i) {
            composition = (androidx.compose.ui.platform.i)tag;
        }
        else {
            composition = null;
        }
        // Reuse the composition already attached to the owner view, or create one.
        if (composition == null) {
            // The composition is built over the owner's root layout node with parent as its
            // context, then stored under the tag so that later calls find it.
            composition = new androidx.compose.ui.platform.i(obj, CompositionKt.Composition(new UiApplier(obj.getRoot()), parent));
            obj.getView().setTag(wrapped_composition_tag, composition);
        }
        // The content is set on every call, whether the composition was reused or just created.
        composition.h(content);
        // The context is written only when it differs from the parent's effect context.
        if (!Intrinsics.areEqual(obj.getCoroutineContext(), parent.getEffectCoroutineContext())) {
            obj.setCoroutineContext(parent.getEffectCoroutineContext());
        }
        return composition;
    }

    public static final Composition composeInto(final AbstractComposeView view, final CompositionContext parent, final Function2<? super Composer, ? super Integer, Unit> content) {
        SnapshotStarter.INSTANCE.ensureStarted();
        AndroidComposeView composeView = null;
        if (view.getChildCount() > 0) {
            final View child = view.getChildAt(0);
            // Only the first child is checked; it is reused only when it is an AndroidComposeView.
            if (child instanceof AndroidComposeView) {
                composeView = (AndroidComposeView)child;
            }
        }
        else {
            view.removeAllViews();
        }
        if (composeView == null) {
            // A new owner starts with the parent's effect context and is added with wrap-content
            // params.
            composeView = new AndroidComposeView(view.getContext(), parent.getEffectCoroutineContext());
            view.addView(composeView.getView(), ComposeViewKt.DEFAULT_LAYOUT_PARAMS);
        }
        return doSetContent(composeView, parent, content);
    }
}
