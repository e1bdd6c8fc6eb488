/*
 * Debounces clicks, calling the owner with the wrapped ImageView only after more than interval ms
 * since its last recorded click, or always if it is Checkable.
 */
package unnamed

import android.view.View
import android.widget.Checkable
import android.widget.ImageView

class ImageClickListener(private val view: View,
                         private val interval: Long,
                         private val owner: RoomSeatsView) : View.OnClickListener {
  override fun onClick(view: View) {
    val now = System.currentTimeMillis()
    val v = this.view
    if (now - ClickTimeTracker.getLastClickTime(v) > interval || v is Checkable) {
      ClickTimeTracker.setLastClickTime(v, now)
      owner.onClick(v as ImageView)
    }
  }
}
