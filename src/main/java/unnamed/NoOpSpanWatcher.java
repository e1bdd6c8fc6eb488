/*
 * SpanWatcher whose three span callbacks react to nothing. Each of them, like the extra helper
 * methods, only assigns RecognizedRecordHistoryCellDelegate.mihaaBoo its own current value,
 * leaving it unchanged. stampFor and unitStamp return 1 whatever their arguments.
 */
package unnamed;

import android.text.SpanWatcher;
import android.text.Spannable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class NoOpSpanWatcher implements SpanWatcher {
   public transient float scale;
   public transient char marker;
   public transient long stamp;

   public long stampFor(float first, float second) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1L;
   }

   public long unitStamp() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1L;
   }

   public void touch(long value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   /**
    * Adding, changing or removing a span leaves both the text and this object untouched.
    */
   @Override
   public void onSpanAdded(Spannable text, Object what, int start, int end) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   @Override
   public void onSpanChanged(Spannable text, Object what, int oldStart, int oldEnd, int newStart, int newEnd) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   @Override
   public void onSpanRemoved(Spannable text, Object what, int start, int end) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }
}
