/*
 * Builds backgrounds for one view through chained calls that each return the same styler. of or
 * with must set the view first, since every other call reads the lateinit view. drawShape replaces
 * the background with a GradientDrawable, and solid, withStroke, background and gradient all
 * delegate to it. saveBackground collects backgrounds, applyLayers stacks them into a
 * LayerDrawable, and setLayerInsets adjusts that stack.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View

class ViewStyler {
    private var layer: LayerDrawable? = null
    private val backgrounds = ArrayList<Drawable>()
    private lateinit var mView: View

    fun saveBackground(): ViewStyler {
        backgrounds.add(mView.background)
        return this
    }

    fun applyLayers(): ViewStyler {
        // The first saved background is drawn at the bottom; backgrounds is never cleared, so a
        // second applyLayers also includes earlier saves.
        layer = LayerDrawable(backgrounds.toTypedArray())
        mView.background = layer
        return this
    }

    fun solid(color: Int, radius: Float): ViewStyler {
        // A solid shape is the stroked shape with a stroke width of 0.
        return withStroke(color, radius, 0, 0)
    }

    fun withStroke(
        color: Int,
        radius: Float,
        strokeW: Int,
        strokeColor: Int
    ): ViewStyler {
        return drawShape(
            null,
            null,
            color,
            radius,
            strokeW,
            strokeColor
        )
    }

    /** A solid background with a stroke (withStroke's shape). */
    fun background(color: Int, radius: Float, strokeW: Int, strokeColor: Int): ViewStyler {
        return withStroke(color, radius, strokeW, strokeColor)
    }

    fun drawShape(
        usrColors: IntArray?,
        usrOrientation: GradientDrawable.Orientation?,
        fillColor: Int,
        cornerRadius: Float,
        strokeW: Int,
        strokeColor: Int
    ): ViewStyler {
        val bg = GradientDrawable()
        // fillColor is ignored when usrColors is given; the colors then form a linear gradient
        // along usrOrientation.
        if (usrColors == null) {
            bg.setColor(fillColor)
        } else {
            bg.orientation = usrOrientation
            bg.colors = usrColors
            bg.gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        bg.cornerRadius = cornerRadius
        bg.setStroke(strokeW, strokeColor)
        mView.background = bg
        return this
    }

    /** A gradient background; see drawShape. */
    fun gradient(
        colors: IntArray,
        orientation: GradientDrawable.Orientation,
        fillColor: Int,
        cornerRadius: Number,
        strokeW: Int,
        strokeColor: Int
    ): ViewStyler {
        return drawShape(colors, orientation, fillColor, cornerRadius.toFloat(), strokeW, strokeColor)
    }

    fun setLayerInsets(
        layer: Int,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ): ViewStyler {
        // Does nothing until applyLayers has run, because layer is null before then; l and r are
        // start and end insets, so they swap sides in right-to-left layouts.
        this.layer?.setLayerInsetRelative(layer, l, t, r, b)
        return this
    }

    fun corners(
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ): ViewStyler {
        (mView.background as GradientDrawable).apply {
            // cornerRadii takes x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so bottomRight comes before bottomLeft, and it overrides the single
            // cornerRadius.
            this.cornerRadii = floatArrayOf(
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
            )
        }
        return this
    }

    companion object {
        /**
         * Creates a styler whose methods change the background of [view].
         */
        @JvmStatic
        fun with(view: View): ViewStyler = of(view)

        @JvmStatic
        fun of(view: View): ViewStyler {
            return ViewStyler().apply {
                this.mView = view
            }
        }
    }
}
