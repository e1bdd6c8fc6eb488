/*
 * Sets up a window's system bars for light or dark display. It colors both bars from the theme,
 * lets content draw behind them when light is true, and chooses light or dark bar icons. Icons
 * follow the bar color when that color is light. When a bar is transparent, they follow the
 * current color given instead, and unset current colors default to the theme's colorBackground.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import com.google.android.material.color.MaterialColors;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

public final class WindowColorUtils {

   public static void setLightSystemBars(Window window, boolean light) {
      applySystemBarStyle(window, light, null, null);
   }

   public static void applySystemBarStyle(Window window, final boolean light, Integer currentStatusColor, Integer currentNavColor) {
      // Null and 0 (fully transparent) both count as no color given.
      final boolean statusColorIsEmpty = currentStatusColor == null || currentStatusColor.intValue() == 0;
      final boolean navColorIsEmpty = currentNavColor == null || currentNavColor.intValue() == 0;
      if (statusColorIsEmpty || navColorIsEmpty) {
         final Context context = window.getContext();
         // Opaque black is the fallback when the theme lacks colorBackground.
         final int resourceColor = MaterialColors.getColor(context, android.R.attr.colorBackground, 0xFF000000);
         if (statusColorIsEmpty) {
            currentStatusColor = resourceColor;
         }

         if (navColorIsEmpty) {
            currentNavColor = resourceColor;
         }
      }

      WindowCompat.setDecorFitsSystemWindows(window, !light);

      // Bar colors come only from the theme and the light flag; the current colors affect icon
      // contrast, not the bar color.
      final int statusBarColor = statusBarColor(window.getContext(), light);
      final int navigationBarColor = navigationBarColor(window.getContext(), light);
      window.setStatusBarColor(statusBarColor);
      window.setNavigationBarColor(navigationBarColor);

      // Example: with light true the status bar is transparent, so dark icons are chosen only if
      // the current status color, or the background standing in for it, is light.
      setStatusBarLight(window, needsDarkIcons(statusBarColor, MaterialColors.isColorLight(currentStatusColor)));
      setNavigationBarLight(window, needsDarkIcons(navigationBarColor, MaterialColors.isColorLight(currentNavColor)));
   }

   private static boolean needsDarkIcons(final int resolvedColor, final boolean fallbackIsLight) {
      // A light bar color always gets dark icons; a transparent bar takes the lightness of the
      // fallback color.
      return MaterialColors.isColorLight(resolvedColor) || (resolvedColor == Color.TRANSPARENT && fallbackIsLight);
   }

   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   private static int statusBarColor(final Context context, final boolean light) {
      // Light mode makes the status bar fully transparent; otherwise the theme's statusBarColor is
      // used, with black as fallback.
      return light ? Color.TRANSPARENT : MaterialColors.getColor(context, android.R.attr.statusBarColor, 0xFF000000);
   }

   // Navigation bar color
   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   private static int navigationBarColor(final Context context, final boolean light) {
      int navigationBarColor;

      if (light) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // From API 27 (O_MR1) the light-mode navigation bar is fully transparent.
            navigationBarColor = Color.TRANSPARENT;
         } else {
            // Below API 27 the themed navigation bar color is kept, made half transparent
            navigationBarColor = ColorUtils.setAlphaComponent(MaterialColors.getColor(context, android.R.attr.navigationBarColor, 0xFF000000), 128);
         }
      } else {
         navigationBarColor = MaterialColors.getColor(context, android.R.attr.navigationBarColor, 0xFF000000);
      }
      return navigationBarColor;
   }

   public static void setNavigationBarLight(Window window, boolean light) {
      // true asks for dark icons on the navigation bar, false for light ones.
      WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(light);
   }

   public static void setStatusBarLight(Window window, boolean light) {
      WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
   }
}
