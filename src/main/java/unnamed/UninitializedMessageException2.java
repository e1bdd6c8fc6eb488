/*
 * Unchecked exception with a fixed text for a message that lacks required fields; the message
 * argument doesn't change the text.
 */
package unnamed;

public final class UninitializedMessageException2 extends RuntimeException {
   private static final long serialVersionUID = -7466929953374883507L;

   public UninitializedMessageException2(MessageSerializer message) {
      super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
   }
}
