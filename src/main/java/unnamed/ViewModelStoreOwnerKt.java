package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ViewModelStoreOwnerKt {
   public static final ModelStoreOwner findViewTreeViewModelStoreOwner(ComposerScope composer, int changed) {
      // Start and end of this group must pair on every path, and the group key must stay the same
      // across recompositions.
      composer.startReplaceableGroup(1382572291);
      // Trace events are emitted only while a trace is in progress.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1382572291, changed, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
      }

      ModelStoreOwner owner = ViewTreeOwners.findOwner(composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceableGroup();
      return owner;
   }
}
