package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

/**
 * Paints a text view's text with a linear colour gradient, over its width (or its height when
 * vertical), after applying a text appearance style. The gradient is set again whenever the view's
 * size changes. Colours that are not colours (Color.parseColor fails) leave the text plain.
 */
public final class GradientTextHelper {

    private GradientTextHelper() {
    }

    public static void apply(final TextView textView, String[] colors, final boolean vertical,
                             final float[] positions, int styleRes, final Shader.TileMode tileMode) {
        if (styleRes != 0) {
            textView.setTextAppearance(styleRes);
        }
        final int[] parsed = new int[colors.length];
        try {
            for (int i = 0; i < colors.length; i++) {
                parsed[i] = Color.parseColor(colors[i]);
            }
        } catch (IllegalArgumentException e) {
            return;
        }
        if (parsed.length < 2) {
            return;
        }
        textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = right - left;
                int height = bottom - top;
                if (width == oldRight - oldLeft && height == oldBottom - oldTop && textView.getPaint().getShader() != null) {
                    return;
                }
                textView.getPaint().setShader(new LinearGradient(0, 0, vertical ? 0 : width, vertical ? height : 0,
                        parsed, positions, tileMode));
                textView.invalidate();
            }
        });
    }
}
