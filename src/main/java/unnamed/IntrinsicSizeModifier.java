/*
 * Layout node that measures its child with the incoming constraints and reads the local minimum
 * interactive size. While the node is attached and that size is a positive number, it enlarges the
 * reported width and height to at least that size and centers the child inside. The intrinsic
 * measurement methods pass straight through to the LayoutModifierNode defaults, so only the real
 * measure pass is enlarged.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.node.LayoutModifierNode;

/**
 * Enlarges the measured size to the local minimum interactive size and centers the content.
 */
public final class IntrinsicSizeModifier extends Modifier.Node implements CompositionLocalConsumerNode, LayoutModifierNode {
    
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope layoutAwareScope, IntrinsicMeasurable valueMapper2, int i) {
        return LayoutModifierNode.super.maxIntrinsicHeight(layoutAwareScope, valueMapper2, i);
    }
    
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope layoutAwareScope, IntrinsicMeasurable valueMapper2, int i) {
        return LayoutModifierNode.super.maxIntrinsicWidth(layoutAwareScope, valueMapper2, i);
    }
    
    @Override
    public MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long j) {
        float minSize = CompositionLocalConsumerNodeKt.currentValueOf(this, InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentSize()).unboxImpl();
        float zero = 0;
        // Negative values are clamped to zero; NaN passes coerceAtLeast unchanged and is handled
        // by the isNaN checks below.
        float p = Dimens.constructorImpl(RangesKt.coerceAtLeast(minSize, Dimens.constructorImpl(zero)));
        int hasMinimum;
        int minPx;
        final int width;
        final int height;
        // The child is measured with the unchanged constraints j, so the enlargement affects only
        // this node's reported size.
        final Placeable placeable = measurable.measure(j);
        hasMinimum = 0;
        // A zero, negative or NaN size, or a detached node, leaves hasMinimum at 0, and the
        // child's own size is reported.
        if (isAttached() && !Float.isNaN(p) && Dimens.compareToImpl(p, Dimens.constructorImpl(zero)) > 0) {
            hasMinimum = 1;
        }
        if (!Float.isNaN(p)) {
            minPx = measureScope.roundToPx(p);
        } else {
            minPx = 0;
        }
        if (hasMinimum != 0) {
            // Example: a 30 by 20 px child with minPx 48 gives 48 by 48, while a 60 by 50 px child
            // stays 60 by 50.
            width = Math.max(placeable.getWidth(), minPx);
        } else {
            width = placeable.getWidth();
        }
        if (hasMinimum != 0) {
            height = Math.max(placeable.getHeight(), minPx);
        } else {
            height = placeable.getHeight();
        }
        return ComposeJava.layout(measureScope, width, height, null, new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Placeable.PlacementScope) obj);
                return Unit.INSTANCE;
            }
            
            public final void invoke(Placeable.PlacementScope placementBuilder) {
                Placeable target = placeable;
                int targetWidth = target.getWidth();
                // These offsets center the child: for 48 by 48 around 30 by 20, x = round(18 / 2)
                // = 9 and y = round(28 / 2) = 14. With no enlargement both are 0.
                int x = FloatToIntHelper.roundToInt((width - targetWidth) / 2.0F);
                int y = FloatToIntHelper.roundToInt((height - target.getHeight()) / 2.0F);
                Placeable.PlacementScope.place$default(placementBuilder, placeable, x, y, 0.0F, 4, null);
            }
        }, 4, null);
    }
    
    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope layoutAwareScope, IntrinsicMeasurable valueMapper2, int i) {
        return LayoutModifierNode.super.minIntrinsicHeight(layoutAwareScope, valueMapper2, i);
    }
    
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope layoutAwareScope, IntrinsicMeasurable valueMapper2, int i) {
        return LayoutModifierNode.super.minIntrinsicWidth(layoutAwareScope, valueMapper2, i);
    }
}
