/*
 * Turns a View into a ViewInsets through adapt. Defaults holds a singleton instance and one shared
 * DefaultViewAdapter, which getProvider returns. createInsetsImpl calls
 * ViewInsetsFactory.create$default with mask 3, so both null arguments take their default values.
 */
package unnamed;

import android.view.View;

public interface ViewInsetsProvider {
   ViewInsetsProvider.Defaults DEFAULT = ViewInsetsProvider.Defaults.INSTANCE;

   ViewInsets adapt(View view);

   public static final class Defaults {
      public static final ViewInsetsProvider.Defaults INSTANCE = new ViewInsetsProvider.Defaults();
      public static final DefaultViewAdapter provider = new DefaultViewAdapter();

      private Defaults() {
      }

      public static ViewInsets access$createInsetsImpl(View view) {
         return createInsetsImpl(view);
      }

      private static final ViewInsets createInsetsImpl(View view) {
         return ViewInsetsFactory.create$default(view, null, null, 3, null);
      }

      public final ViewInsetsProvider getProvider() {
         return provider;
      }
   }
}
