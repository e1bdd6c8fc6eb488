/*
 * A Brush that paints one packed long color. When applied, it puts opacity into the color value
 * instead of the Paint's alpha. It also clears any shader so the flat color is what gets drawn.
 * Equality and hash codes depend only on the color.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Paint;

public final class SolidColorPainter extends Brush {
    public final long color;

    private SolidColorPainter(long color) {
        super(null);
        this.color = color;
    }

    public SolidColorPainter(long color, DefaultConstructorMarker marker) {
        this(color);
    }

    @Override
    public void a(long size, Paint drawScope, float f) {
        // The paint's own alpha is reset to 1 because the opacity is carried in the color value
        // passed below.
        drawScope.setAlpha(1.0f);
        // With f = 1 the color is used unchanged. Otherwise its alpha is multiplied by f; for
        // example, a color alpha of 0.5 and f = 0.5 give 0.25.
        long value = f == 1.0f ? this.color : ComposeJava.copy(this.color, ComposeJava.alpha(this.color) * f, 0.0f, 0.0f, 0.0f, 14, null);
        drawScope.u(value);
        // Clearing the shader keeps one left on the reused Paint from taking the place of the
        // solid color.
        if (drawScope.getShader() != null) {
            drawScope.setShader(null);
        }
    }

    public final long getColor() {
        return this.color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolidColorPainter)) {
            return false;
        }
        // equals and hashCode both use the same value, so they stay consistent.
        return this.color == ((SolidColorPainter) other).color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.color);
    }

    @Override
    public String toString() {
        return "SolidColor(value=" + ((Object) ComposeJava.colorString(this.color)) + ')';
    }
}
