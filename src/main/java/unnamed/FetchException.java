package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FetchException extends IOException {
   // Default-argument constructor: when bit 2 of mask is set the cause is dropped.
   public FetchException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
      // Only bit 2 matters: mask 1 keeps the cause, mask 2 or 3 drops it.
      this(message, (mask & 2) != 0 ? null : cause);
   }

   public FetchException(String message, Throwable cause) {
      super(message, cause);
   }
}
