/*
 * Compose layout modifier node that sizes its child to a fraction of two observed integers. Each
 * axis whose state is present and not Integer.MAX_VALUE becomes an exact size. A missing or
 * MAX_VALUE state leaves that axis to the incoming constraints. The measured child gets a layout
 * of its own size and is placed at the origin by PlaceAction. The setters replace the fraction and
 * both states, and measure reads them anew on each call.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.node.LayoutModifierNode;

public final class FractionSizeNode extends androidx.compose.ui.Modifier.Node implements LayoutModifierNode {
   public float fraction;
   public ObservableState<Integer> heightState;
   public ObservableState<Integer> widthState;

   public FractionSizeNode(float fraction, ObservableState<Integer> widthState, ObservableState<Integer> heightState) {
      this.fraction = fraction;
      this.widthState = widthState;
      this.heightState = heightState;
   }

   /**
    * All four intrinsic measurements fall back to the interface's default behaviour.
    */
   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
      return LayoutModifierNode.super.maxIntrinsicHeight(scope, measurable, width);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
      return LayoutModifierNode.super.maxIntrinsicWidth(scope, measurable, height);
   }

   @Override
   public MeasureResult measure_3p2s80s(MeasureScope scope, Measurable measurable, long constraints) {
      ObservableState<Integer> width = this.widthState;
      int widthPx;
      // Integer.MAX_VALUE serves as the unbounded marker. For example, fraction 0.5 with a width
      // state of 301 gives Math.round(150.5) = 151 px, while a null state or a MAX_VALUE state
      // keeps widthPx at MAX_VALUE.
      if (width != null && (Integer)width.getValue() != Integer.MAX_VALUE) {
         widthPx = Math.round(this.fraction * (float)(Integer)width.getValue());
      } else {
         widthPx = Integer.MAX_VALUE;
      }

      ObservableState<Integer> height = this.heightState;
      int heightPx;
      if (height != null && (Integer)height.getValue() != Integer.MAX_VALUE) {
         heightPx = Math.round(this.fraction * (float)(Integer)height.getValue());
      } else {
         heightPx = Integer.MAX_VALUE;
      }

      // A concrete size becomes both min and max, which forces the child to exactly that size even
      // where the incoming constraints differ. The MAX_VALUE case passes the incoming min and max
      // through unchanged.
      int minWidth = widthPx != Integer.MAX_VALUE ? widthPx : Constraints.getMinWidth(constraints);
      int minHeight = heightPx != Integer.MAX_VALUE ? heightPx : Constraints.getMinHeight(constraints);
      Placeable placeable = measurable.measure(ConstraintsKt.create(minWidth, widthPx == Integer.MAX_VALUE ? Constraints.getMaxWidth(constraints) : widthPx, minHeight, heightPx == Integer.MAX_VALUE ? Constraints.getMaxHeight(constraints) : heightPx));
      // The layout reports the child's measured size, so this node adds no size of its own.
      return ComposeJava.layout(scope, placeable.getWidth(), placeable.getHeight(), null, new PlaceAction(placeable), 4, null);
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
      return LayoutModifierNode.super.minIntrinsicHeight(scope, measurable, width);
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
      return LayoutModifierNode.super.minIntrinsicWidth(scope, measurable, height);
   }

   public final void setFraction(float fraction) {
      this.fraction = fraction;
   }

   public final void setHeightState(ObservableState<Integer> heightState) {
      this.heightState = heightState;
   }

   public final void setWidthState(ObservableState<Integer> widthState) {
      this.widthState = widthState;
   }
}
