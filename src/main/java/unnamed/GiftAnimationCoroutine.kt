/*
 * Queues a gift entry for the seats view and starts seat playback; displayed text, a subtitle or
 * level 3 without status 4 clears the queue instead.
 */
package unnamed

import android.text.TextUtils

private fun RoomSeatsView.addGiftEntry(config: ShowConfig?, userInfo: RoomUserInfo) {
  if (config != null) {
    // An exception inside this block is caught by runCatching and does not propagate.
    runCatching {
      if (config.status == 4) {
        giftQueue.add(RoomSeatsView.GiftEntry(userInfo, config))
      } else if ((!TextUtils.isEmpty(config.displayText) || !TextUtils.isEmpty(config.subtitle) || config.level == 3)) {
        giftQueue.clear()
        return
      } else {
        giftQueue.add(RoomSeatsView.GiftEntry(userInfo, config))
      }
      // Once the view is destroyed, the whole queue is dropped instead of played.
      if (isDestroyed()) {
        giftQueue.clear()
        return
      }
      playNewGiftBySeat()
    }
  }
}
