package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ShapeUtils {
    /**
     * Type 0 and any unknown type get nd4; type 1 gets yk0.
     */
    public static vh0 createStrategy(int animationType) {
        switch (animationType) {
            case 0:
                return new nd4();
            case 1:
                return new yk0();
            default:
                return createDefaultStrategy();
        }
    }

    public static vh0 createDefaultStrategy() {
        return new nd4();
    }

    public static sy0 createShadowPainter() {
        return new sy0();
    }

    public static void setCornerRadius(View view, float cornerRadius) {
        Drawable background = view.getBackground();
        // Backgrounds of any other drawable type are left untouched.
        if (background instanceof sq2) {
            ((sq2) background).X(cornerRadius);
        }
    }

    public static void refreshShape(View view) {
        Drawable background = view.getBackground();
        if (background instanceof sq2) {
            updateShapeFromView(view, (sq2) background);
        }
    }

    public static void updateShapeFromView(View view, sq2 shapeDrawable) {
        // The update runs only when the drawable's P() check passes.
        if (shapeDrawable.P()) {
            shapeDrawable.c0(hu5.h(view));
        }
    }
}
