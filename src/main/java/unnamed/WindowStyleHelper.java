/*
 * Styles a window by passing its layout attributes to LayoutParamsHelper.update after a non-null
 * check.
 */
package unnamed;

import android.view.Window;
import kotlin.jvm.internal.Intrinsics;

public class WindowStyleHelper extends SystemBarsStyler {
  @Override
  public void applyWindowStyle(Window window) {
    Intrinsics.checkNotNullParameter(window, "window");
    LayoutParamsHelper.update(window.getAttributes());
  }
}
