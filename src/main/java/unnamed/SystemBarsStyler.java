/*
 * Sets up edge-to-edge system bars. It stops the window from fitting system windows, colors each
 * bar with its style's scrim for the given darkness, and then sets the bar appearance through an
 * insets controller.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import kotlin.jvm.internal.Intrinsics;

public class SystemBarsStyler extends BaseSystemBarsStyler {
    @Override
    public void apply(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(view, "view");
        // Passing false lets content draw behind the bars, so the scrim colors set next are what
        // show under them.
        DecorFitHelper.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrimColor(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrimColor(navigationBarIsDark));
        WindowInsetsHelper2 controller = new WindowInsetsHelper2(window, view);
        // The appearance flags are the inverse of the dark flags: a dark bar requests a non-light
        // appearance.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
