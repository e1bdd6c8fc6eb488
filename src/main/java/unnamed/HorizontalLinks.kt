@file:JvmName("HorizontalLinks")

package unnamed

import androidx.constraintlayout.compose.BaselineAnchorable
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.Dp

/*
 * linkTo with Kotlin's default-argument mask, for the Java constrainAs blocks: margin and
 * goneMargin are raw dp values; bit 1 of mask drops margin and bit 2 drops goneMargin (0 dp).
 */

@JvmName("linkTo\$default")
fun linkToDefault(
    anchorable: VerticalAnchorable,
    anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    margin: Float,
    goneMargin: Float,
    mask: Int,
    marker: Any?,
) {
    anchorable.linkTo(anchor, Dp(if (mask and 2 != 0) 0f else margin), Dp(if (mask and 4 != 0) 0f else goneMargin))
}

@JvmName("linkTo\$default")
fun linkToDefault(
    anchorable: HorizontalAnchorable,
    anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    margin: Float,
    goneMargin: Float,
    mask: Int,
    marker: Any?,
) {
    anchorable.linkTo(anchor, Dp(if (mask and 2 != 0) 0f else margin), Dp(if (mask and 4 != 0) 0f else goneMargin))
}

@JvmName("linkTo\$default")
fun linkToDefault(
    anchorable: HorizontalAnchorable,
    anchor: ConstraintLayoutBaseScope.BaselineAnchor,
    margin: Float,
    goneMargin: Float,
    mask: Int,
    marker: Any?,
) {
    anchorable.linkTo(anchor, Dp(if (mask and 2 != 0) 0f else margin), Dp(if (mask and 4 != 0) 0f else goneMargin))
}

@JvmName("linkTo\$default")
fun linkToDefault(
    anchorable: BaselineAnchorable,
    anchor: ConstraintLayoutBaseScope.BaselineAnchor,
    margin: Float,
    goneMargin: Float,
    mask: Int,
    marker: Any?,
) {
    anchorable.linkTo(anchor, Dp(if (mask and 2 != 0) 0f else margin), Dp(if (mask and 4 != 0) 0f else goneMargin))
}
