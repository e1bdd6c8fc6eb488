/*
 * Function that returns the SavedStateRegistryOwner stored as a view tag under the AndroidX
 * saved-state id, or null when there is no such tag.
 */
package unnamed;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavedStateOwnerGetter extends Lambda<SavedStateRegistryOwner> implements Function1<View, SavedStateRegistryOwner> {
    public static final SavedStateOwnerGetter INSTANCE = new SavedStateOwnerGetter();

    public SavedStateOwnerGetter() {
        super(1);
    }

    @Override
    public final SavedStateRegistryOwner invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Object tag = view.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
        // The instanceof check also rejects a null or differently typed tag. Those views yield
        // null, which mapNotNull drops during the walk up the parents.
        if (tag instanceof SavedStateRegistryOwner) {
            return (SavedStateRegistryOwner) tag;
        }
        return null;
    }
}
