package unnamed

import android.view.View

/** ViewVisibility's show and hide in the form Kotlin callers use (view.show()); a null view is ignored. */
fun View?.show() = ViewVisibility.show(this)

fun View?.hide() = ViewVisibility.hide(this)
