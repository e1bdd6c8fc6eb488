package unnamed;

import android.view.Window;

public class WindowStyleHelper extends SystemBarsStyler {
  @Override
  public void applyWindowStyle(Window window) {
    Intrinsics.g(window, "window");
    LayoutParamsHelper.update(window.getAttributes());
  }
}
