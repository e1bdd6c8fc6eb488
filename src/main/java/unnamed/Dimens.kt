package unnamed

import androidx.compose.ui.unit.Dp

/**
 * Dp values for Java callers: a Dp is its raw float, so dp(19) is 19 dp; box gives the boxed Dp
 * that Compose state and animations hold.
 */
object Dimens {
    @JvmStatic
    fun dp(value: Float): Float = Dp(value).value

    @JvmStatic
    fun ofInt(value: Int): Float = Dp(value.toFloat()).value

    @JvmStatic
    fun fromInt(value: Int): Float = Dp(value.toFloat()).value

    @JvmStatic
    fun constructorImpl(value: Float): Float = Dp(value).value

    @JvmStatic
    fun toDp(value: Float): Float = Dp(value).value

    @JvmStatic
    fun of(value: Float): Any = Dp(value)

    @JvmStatic
    fun box(value: Float): Any = Dp(value)

    @JvmStatic
    fun compareToImpl(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))

    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun equalsFloat(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun hashFloat(value: Float): Int = Dp(value).hashCode()

    @JvmStatic
    fun toDpString(value: Float): String = Dp(value).toString()
}
