/*
 * Lazily created singleton that writes messages to Android's Log at debug, error, info or warning
 * level, all under one fixed tag.
 */
package unnamed;

import android.util.Log;

public final class PerfLogger {
   public static PerfLogger instance;

   private PerfLogger() {
   }

   /**
    * Synchronized, so concurrent first calls still create a single instance.
    */
   public static synchronized PerfLogger getInstance() {
      if (instance == null) {
         instance = new PerfLogger();
      }

      return instance;
   }

   public void logDebug(String message) {
      Log.d("FirebasePerformance", message);
   }

   public void logError(String message) {
      Log.e("FirebasePerformance", message);
   }

   public void logInfo(String message) {
      Log.i("FirebasePerformance", message);
   }

   public void logWarning(String message) {
      Log.w("FirebasePerformance", message);
   }
}
