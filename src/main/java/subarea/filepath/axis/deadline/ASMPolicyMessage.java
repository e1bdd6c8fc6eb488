/*
 * Deprecated subclass of DetailPlaybackRateVC that passes both touch entry points to the parent
 * but catches IllegalArgumentException from them. It prints the stack trace and reports the event
 * as not handled.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import subarea.filepath.axis.repositry.DetailPlaybackRateVC;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

@Deprecated
public class ASMPolicyMessage extends DetailPlaybackRateVC {
    public transient long lastTapTime;
    public transient char pressedKey;

    /**
     * Returns 1 whatever timestamps are passed.
     */
    public int computeTapDelta(long firstTimestamp, long secondTimestamp) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return 1;
  }

    public void setPressedKey(char ch) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

    // Returning false after an IllegalArgumentException means the event is not intercepted and
    // goes on to the children.
    try {
      return super.onInterceptTouchEvent(event);
    } catch (IllegalArgumentException exception) {
      exception.printStackTrace();
    }
    return false;
  }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

    // Returning false after an IllegalArgumentException reports the event as not consumed, so the
    // parent view can handle it.
    try {
      return super.onTouchEvent(event);
    } catch (IllegalArgumentException exception) {
      exception.printStackTrace();
    }
    return false;
  }

    public ASMPolicyMessage(Context context) {
        super(context);

    }

    public ASMPolicyMessage(Context context, AttributeSet attour) {
        super(context,attour);

    }
}
