/*
 * Helpers around Material shape drawables: they pick a corner treatment from an int, make a plain
 * EdgeTreatment, and copy elevation values onto a view's background. The view helpers act only
 * when the background is a MaterialShapeDrawable, so any other background, or none, is left alone.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class ShapeUtils {
    /**
     * Type 0 and any unknown type get RoundedCornerTreatment; type 1 gets CutCornerTreatment.
     */
    public static CornerTreatment createStrategy(int animationType) {
        switch (animationType) {
            case 0:
                return new RoundedCornerTreatment();
            case 1:
                return new CutCornerTreatment();
            default:
                return createDefaultStrategy();
        }
    }

    /**
     * Also used for unknown types in createStrategy, so the default is set in one place.
     */
    public static CornerTreatment createDefaultStrategy() {
        return new RoundedCornerTreatment();
    }

    public static EdgeTreatment createShadowPainter() {
        return new EdgeTreatment();
    }

    /**
     * Despite the parameter name, the value is applied as the drawable's elevation.
     */
    public static void setCornerRadius(View view, float cornerRadius) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(cornerRadius);
        }
    }

    public static void refreshShape(View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            // refreshShape is the entry point for views; updateShapeFromView can also be called
            // directly with a known drawable.
            updateShapeFromView(view, (MaterialShapeDrawable) background);
        }
    }

    public static void updateShapeFromView(View view, MaterialShapeDrawable shapeDrawable) {
        // The update runs only when the drawable's isElevationOverlayEnabled() check passes.
        if (shapeDrawable.isElevationOverlayEnabled()) {
            // Copies the parent elevation computed by ViewUtils into the drawable.
            shapeDrawable.setParentAbsoluteElevation(ViewUtils.getParentAbsoluteElevation(view));
        }
    }
}
