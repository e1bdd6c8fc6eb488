/*
 * Declares a linear layout's measuring policy: intrinsic widths from a Placeable, child placement
 * from a total size and arrays of sizes and positions, a MeasureResult built over a from-to range
 * of placeables, and constraints returned packed into a long.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

/**
 * 线性布局的测量策略接口。
 */
public interface LinearMeasurePolicy {
  int minIntrinsicWidth(Placeable measurables);
  int maxIntrinsicWidth(Placeable measurables);

  void placeChildren(int totalSize, int[] sizes, int[] positions, MeasureScope density);

  MeasureResult measure(Placeable[] scope, MeasureScope state, int mainSize, int[] sizes, int from, int to, int[] positions, int crossSize, int density, int offset);

  long computeConstraints(int minMain, int token, int minCross, int maxCross, boolean flag);
}
