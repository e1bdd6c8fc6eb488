package unnamed

import android.view.View

/** ViewUtils' visibility setters in the extension form Kotlin callers use. */
fun View.visible() = ViewUtils.visible(this)

fun View.gone() = ViewUtils.gone(this)
