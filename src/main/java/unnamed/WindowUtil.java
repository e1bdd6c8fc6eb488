package unnamed;

import android.graphics.Outline;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

/**
 * Platform calls for windows, text layouts and views that exist only from API 28; callers check
 * the level first.
 */
public final class WindowUtil {
    private WindowUtil() {
    }

    /**
     * Lets the window's content extend into the display cutout on the short edges.
     */
    @RequiresApi(28)
    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    @RequiresApi(28)
    public static void adjustAttributes(WindowManager.LayoutParams params) {
        applyCutoutMode(params);
    }

    /**
     * Whether the layout uses the line spacing of fallback fonts.
     */
    @RequiresApi(28)
    public static void setBuilderFlag(StaticLayout.Builder builder, boolean flag) {
        builder.setUseLineSpacingFromFallbacks(flag);
    }

    /**
     * Rounds the view's corners by radius pixels and clips its content to them.
     */
    public static void setRoundedCorners(int radius, View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View target, Outline outline) {
                outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Clips the view's content to its outline when clip is non-zero.
     */
    public static void setClipToOutline(int clip, View view) {
        view.setClipToOutline(clip != 0);
    }
}
