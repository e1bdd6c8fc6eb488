/*
 * Shared zero-argument function that ConfigHolder gives to compositionLocalOf as its default-value
 * factory. getNowNanos returns ComposeJava.black(), which invoke wraps for the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimeSourceFactory extends Lambda implements Function0 {
   public static final TimeSourceFactory INSTANCE = new TimeSourceFactory();

   public TimeSourceFactory() {
      super(0);
   }

   public final long getNowNanos() {
      return ComposeJava.black();
   }

   /**
    * Each call boxes the packed Color.Black as a Color.
    */
   @Override
   public Object invoke() {
      return ComposeJava.boxColor(this.getNowNanos());
   }
}
