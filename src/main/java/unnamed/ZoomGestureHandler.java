/*
 * Subclass of ShareHelper that hands the activity and listener to the superclass. Its methods
 * return fixed values: a scale of 1.0, and an index of 1 whatever position or time is passed.
 */
package unnamed;

import android.app.Activity;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ZoomGestureHandler extends ShareHelper {
	public transient long lastUpdate;
	public transient float scale;
	public transient char separator;

	public ZoomGestureHandler(Activity activity, TaskDispatcher.Event listener) {
		super(activity, listener);
	}

	public float getDefaultScale() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1.0f;
	}

	public int indexAt( float x, float y) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1;
	}

	public int indexForTime( long time) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1;
	}

	public void configure( String first,  String second,  String third,  String fourth,  int number) {
		// All five arguments are ignored, and lastUpdate, scale and separator are left unset.
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
	}
}
