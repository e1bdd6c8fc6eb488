/*
 * Runtime exception that carries a message string; getMessage puts a decoded prefix in front of
 * it. scaleFor and ratioFor return 1.0 whatever their arguments, and reset does nothing. The
 * transient fields are skipped by Java serialization and come back as zero after deserializing.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SafeFailureException extends RuntimeException {
   private static final long serialVersionUID = 6208777692136933357L;

   public SafeFailureException(String message) {
      // No message is passed to super, so the inherited detail message stays null and only this
      // field holds the text.
      this.message = message;
   }

   public float scaleFor(long elapsed) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1.0F;
   }

   public float ratioFor(int first, int second) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1.0F;
   }

   public void reset() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }
   public final String message;
   public transient long elapsedMillis;
   public transient int retryCount;
   public transient float progress;

   @Override
   public String getMessage() {
	  RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
	  // A null message produces the prefix followed by the text null.
	  return StringDecoder.decode("LQcOQgpPMBtHBwwjFBAIHwJAGk8RD0cPDAFcUQ===") + this.message;
   }
}
