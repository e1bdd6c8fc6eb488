/*
 * Result type with two cases: Found, built from a Dispatcher, and the singleton NotFound, so
 * callers can compare against NotFound.INSTANCE by reference.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Outcome {
   private Outcome() {
      super();
   }

   public Outcome(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Found extends Outcome {
      public Found(Dispatcher dispatcher) {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class NotFound extends Outcome {
      public static final NotFound INSTANCE;

      static {
         INSTANCE = new NotFound();
      }

      private NotFound() {
         super((DefaultConstructorMarker)null);
      }
   }
}
