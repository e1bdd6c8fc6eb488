package unnamed

import android.view.View

/** ViewVisibility's setters in the form Kotlin callers use (view.show(), view.gone()); a null view is ignored. */
fun View?.show() = ViewVisibility.show(this)

fun View?.hide() = ViewVisibility.hide(this)

fun View?.visible() = ViewVisibility.visible(this)

fun View?.gone() = ViewVisibility.gone(this)
