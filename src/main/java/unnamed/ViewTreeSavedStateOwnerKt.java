/*
 * Stores a SavedStateRegistryOwner on a view as a tag, and finds one again by searching the view
 * and then its ancestors.
 */
package unnamed;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTreeSavedStateOwnerKt {
    /**
     * Walks up the view and its parents and returns the first owner stored as a tag.
     */
    public static final SavedStateRegistryOwner findSavedStateRegistryOwner(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // generateSequence yields the view and then each parent until ParentViewGetter returns
        // null. mapNotNull keeps only views carrying an owner tag, and firstOrNull takes the
        // nearest, so a tag on the view itself wins over one on its parent.
        return kotlin.sequences.SequencesKt.firstOrNull(kotlin.sequences.SequencesKt.mapNotNull(kotlin.sequences.SequencesKt.generateSequence(view, ParentViewGetter.INSTANCE), SavedStateOwnerGetter.INSTANCE));
    }

    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Passing null clears the tag, after which lookups continue past this view to its
        // ancestors.
        view.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner);
    }
}
