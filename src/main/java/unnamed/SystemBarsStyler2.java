/*
 * Styles the status and navigation bars for edge-to-edge drawing. The window stops fitting system
 * windows, and each bar takes the scrim color its style gives for its dark flag. Icon appearance
 * is then set from the same flags through an insets controller.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import kotlin.jvm.internal.Intrinsics;

public class SystemBarsStyler2 extends WindowStyleHelper {
   @Override
   public void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
      Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
      Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
      Intrinsics.checkNotNullParameter(window, "window");
      Intrinsics.checkNotNullParameter(view, "view");
      WindowCompatHelper.setDecorFitsSystemWindows(window, false);
      window.setStatusBarColor(statusBarStyle.getScrim(statusBarDark));
      window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarDark));
      RenderNodeUtils.disableStatusBarContrastEnforced(window);
      // Contrast enforcement on the navigation bar is on only when the style's night mode value is
      // 0.
      window.setNavigationBarContrastEnforced(navigationBarStyle.getNightMode() == 0);
      androidx.core.view.WindowInsetsControllerCompat insetsHelper = new androidx.core.view.WindowInsetsControllerCompat(window, view);
      // The light flags are the inverse of the dark flags, so a dark bar gets false here, which
      // means light icons on it.
      insetsHelper.setAppearanceLightStatusBars(!statusBarDark);
      insetsHelper.setAppearanceLightNavigationBars(!navigationBarDark);
   }
}
