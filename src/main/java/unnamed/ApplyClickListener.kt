/*
 * Throttles clicks on one wrapped view, forwarding them to RoomSeatsView.onClick and recording the
 * click time in ClickTimeTracker.
 */
package unnamed

import android.view.View
import android.widget.Checkable
import android.widget.TextView

class ApplyClickListener(private val view: View,
                         private val interval: Long,
                         private val owner: RoomSeatsView) : View.OnClickListener {
  override fun onClick(view: View) {
    val now = System.currentTimeMillis()
    val v = this.view
    // With an interval of 500, a last click at 1000 and now at 1400, the gap is 400, so the click
    // is dropped unless the view is Checkable.
    if (now - ClickTimeTracker.getLastClickTime(v) > interval || v is Checkable) {
      ClickTimeTracker.setLastClickTime(v, now)
      v as TextView
      owner.onClick(v)
    }
  }
}
