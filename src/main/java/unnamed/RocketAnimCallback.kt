/*
 * Wraps a plain lambda as a RocketAnimListener so the same callback runs when playback either
 * fails or completes.
 */
package unnamed

class RocketAnimCallback(private val callback: () -> Unit): RocketLuckDialog.RocketAnimListener {
    override fun onFailed(errorType: Int, errorMsg: String?) {
        // 播放失败时同样执行回调
        callback.invoke()
    }

    override fun onVideoComplete() {
        callback.invoke()
    }
}
