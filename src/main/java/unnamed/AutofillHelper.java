/*
 * Singleton that reports a virtual child's visibility change for a view to the given
 * AutofillManager.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillHelper {
   public static final AutofillHelper INSTANCE = new AutofillHelper();

   private AutofillHelper() {
   }

   public final void setAutofillState(View view, AutofillManager manager, int virtualId, boolean state) {
      manager.notifyViewVisibilityChanged(view, virtualId, state);
   }
}
