/*
 * Wraps android.util.Log under one tag, with a pair of methods for each of the five levels. Each
 * one-argument form forwards a null Throwable, and every call passes through isLoggable before
 * anything is written.
 */
package unnamed;

import android.util.Log;

public final class CrashlyticsLogger {
   /**
    * Shared instance returned by getDefault and built with a fixed tag; other instances can be
    * made with any tag.
    */
   public static final CrashlyticsLogger DEFAULT_INSTANCE = new CrashlyticsLogger("FirebaseCrashlytics");
   public final String tag;

   public CrashlyticsLogger(String tag) {
      this.tag = tag;
   }

   private boolean isLoggable(int level) {
      boolean loggable;
      // Levels 4 and up (INFO, WARN, ERROR) always log. VERBOSE (2) and DEBUG (3) log only when
      // Log.isLoggable reports the tag enabled at that level, so debug writes nothing until then.
      if (level >= 4 || Log.isLoggable(this.tag, level)) {
         loggable = true;
      } else {
         loggable = false;
      }

      return loggable;
   }

   public static CrashlyticsLogger getDefault() {
      return DEFAULT_INSTANCE;
   }

   public void debug(String message) {
      this.debug(message, (Throwable)null);
   }

   public void debug(String message, Throwable error) {
      if (this.isLoggable(3)) {
         Log.d(this.tag, message, error);
      }

   }

   public void error(String message) {
      this.error(message, (Throwable)null);
   }

   public void error(String message, Throwable error) {
      if (this.isLoggable(6)) {
         Log.e(this.tag, message, error);
      }

   }

   public void info(String message) {
      this.info(message, (Throwable)null);
   }

   public void info(String message, Throwable error) {
      if (this.isLoggable(4)) {
         Log.i(this.tag, message, error);
      }

   }

   public void verbose(String message) {
      this.verbose(message, (Throwable)null);
   }

   public void verbose(String message, Throwable error) {
      if (this.isLoggable(2)) {
         Log.v(this.tag, message, error);
      }

   }

   public void warn(String message) {
      this.warn(message, (Throwable)null);
   }

   public void warn(String message, Throwable error) {
      if (this.isLoggable(5)) {
         Log.w(this.tag, message, error);
      }

   }
}
