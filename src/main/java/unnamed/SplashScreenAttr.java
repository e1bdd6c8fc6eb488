/*
 * Groups six compile-time int constants named for splash-screen window and theme attributes; other
 * code refers to them by name, not by value.
 */
package unnamed;

public final class SplashScreenAttr {
  public static final int postSplashScreenTheme = 2130904144;

  public static final int splashScreenIconSize = 2130904299;

  public static final int windowSplashScreenAnimatedIcon = 2130904647;

  public static final int windowSplashScreenAnimationDuration = 2130904648;

  public static final int windowSplashScreenBackground = 2130904649;

  public static final int windowSplashScreenIconBackgroundColor = 2130904650;
}
