/*
 * Holds one of two Facebook SDK calls until the Runnable runs. Action 0 stores argument as the
 * analytics user ID, and any other action value passes argument to CodelessManager.a.
 */
package unnamed;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.codeless.CodelessManager;

public final class DeferredLibraryCall implements Runnable {
   public final int action;
   public final String argument;

   /**
    * The constructor takes argument before action, which is the reverse of the field order.
    */
   public DeferredLibraryCall(String argument, int action) {
      this.action = action;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.action) {
      case 0:
         AnalyticsUserIDStore.setUserID(this.argument);
         return;
      default:
         CodelessManager.a(this.argument);
         return;
      }
   }
}
