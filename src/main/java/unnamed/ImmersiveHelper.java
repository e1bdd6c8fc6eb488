package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** Lets a screen draw under the status bar: content edge to edge, the bar itself transparent. */
public final class ImmersiveHelper {
    private ImmersiveHelper() {
    }

    public static void enableImmersive(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
