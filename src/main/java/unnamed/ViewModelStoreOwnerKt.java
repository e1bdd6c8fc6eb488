/*
 * Composable lookup that returns the ViewModelStoreOwner attached to the view tree of the current
 * LocalView.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class ViewModelStoreOwnerKt {
   public static final ViewModelStoreOwner findViewTreeViewModelStoreOwner(Composer composer, int changed) {
      // The group opened here must be closed by endReplaceableGroup before returning, to keep the
      // composer's group stack balanced. Trace start and end are both guarded by
      // isTraceInProgress, so they come in pairs.
      composer.startReplaceableGroup(1382572291);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1382572291, changed, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
      }

      // Reading LocalView through the composer ties this call to the composition's current view;
      // an owner missing from the view tree comes back from the lookup as is.
      ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get(composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceableGroup();
      return owner;
   }
}
