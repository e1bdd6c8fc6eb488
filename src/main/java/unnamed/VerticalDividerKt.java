/*
 * Composable that draws a vertical divider line of a given thickness and color filling the
 * available height. It follows the Compose restart-group protocol: per-argument change bits in
 * changed and default bits in defaults decide whether the call can be skipped, which defaults to
 * fill in, and whether the remembered draw lambda must be rebuilt; on exit it registers a block
 * that re-invokes itself on recomposition.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VerticalDividerKt {
  public static final void VerticalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
    Composer restartComposer = composer.startRestartGroup(-1534852205);
    // Each argument owns a two-bit slot in dirty at positions 1, 4 and 7 for modifier, thickness
    // and color: the higher bit means changed, the lower means same, and both are set for a
    // defaulted argument.
    int modifierDefault = defaults & 1;
    int dirty;
    if (modifierDefault != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    int thicknessDefault = defaults & 2;
    if (thicknessDefault != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= restartComposer.changed(thickness) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      dirty |= (defaults & 4) == 0 && restartComposer.changed(color) ? 256 : 128;
    }
    // Mask 0x93 tests the force bit plus the low bit of each slot; 146 means no force and every
    // argument unchanged, e.g. 2|16|128, so while the composer is skipping the whole body is
    // skipped.
    if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
      restartComposer.skipToGroupEnd();
    } else {
      restartComposer.startDefaults();
      // On a forced recomposition with valid defaults the earlier defaults are kept; a color taken
      // from defaults has its slot cleared to unknown because it is read inside composition.
      if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
        restartComposer.skipToGroupEnd();
        if ((defaults & 4) != 0) {
          dirty &= ~0x380;
        }
      } else {
        if (modifierDefault != 0) {
          modifier = Modifier.Companion;
        }
        if (thicknessDefault != 0) {
          thickness = DividerDefaults.INSTANCE.getThickness();
        }
        if ((defaults & 4) != 0) {
          color = DividerDefaults.INSTANCE.getColor(restartComposer, 6);
          dirty &= ~0x380;
        }
      }
      restartComposer.endDefaults();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1534852205, dirty, -1, "androidx.compose.material3.VerticalDivider (Divider.kt:83)");
      }
      Modifier sizedModifier = ComposeJava.width(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifier,1.0f), thickness);
      // Rebuild if thickness is marked changed or color differs: color slot 0 (unknown) gives
      // 0x180 after the XOR and asks the composer, 256 (changed) forces a rebuild, 128 (same) does
      // not.
      int invalid = ((dirty & 0x70) == 32 ? 1 : 0)
          | (((dirty & 0x380 ^ 0x180) <= 256 || !restartComposer.changed(color)) && (dirty & 0x180) != 256 ? 0 : 1);
      Object drawBlock = restartComposer.rememberedValue();
      if (invalid != 0 || drawBlock == Composer.Companion.getEmpty()) {
        final float dividerThickness = thickness;
        final long dividerColor = color;
        // Draws a vertical line centred on the divider's width, spanning its full height.
        final class DividerDrawer extends Lambda implements Function1 {
          public DividerDrawer() {
            super(1);
          }

          public final void draw(DrawScope scope) {
            // Stroke width and x offset both come from the thickness in pixels, e.g. 1 dp at
            // density 2 gives a 2 px stroke drawn at x = 1 from the top to the canvas height.
            float thicknessDp = dividerThickness;
            float strokeWidth = scope.toPx(thicknessDp);
            float widthPx = scope.toPx(thicknessDp);
            float half = 2;
            long startOffset = OffsetFactory.of(widthPx / half, 0.0F);
            long endOffset = OffsetFactory.of(scope.toPx(thicknessDp) / half, SizeValue.getHeight(scope.getSize()));
            DrawUtils.drawLine(scope, dividerColor, startOffset, endOffset, strokeWidth, 0, null, 0.0F, null, 0, 496, null);
          }

          @Override
          public Object invoke(Object o) {
            draw((DrawScope) o);
            return Unit.INSTANCE;
          }
        }
        drawBlock = new DividerDrawer();
        restartComposer.updateRememberedValue(drawBlock);
      }
      CanvasKt.DrawCanvas(sizedModifier, (Function1) drawBlock, restartComposer, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    final Modifier finalModifier = modifier;
    final float finalThickness = thickness;
    final long finalColor = color;
    // endRestartGroup returns null when no restart is needed; otherwise the block replays this
    // call with the resolved arguments, the force bit set and the same defaults mask.
    ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
    if (scopeUpdateScope != null) {
      final class RestartBlock extends Lambda implements Function2 {
        public RestartBlock() {
          super(2);
        }

        @Override
        public Object invoke(Object o, Object o1) {
          invoke((Composer) o, ((Number) o1).intValue());
          return Unit.INSTANCE;
        }

        public final void invoke(Composer nextComposer, int i) {
          int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
          int defaultsMask = defaults;
          VerticalDividerKt.VerticalDivider(finalModifier, finalThickness, finalColor, nextComposer, updatedFlags, defaultsMask);
        }
      }
      scopeUpdateScope.updateScope(new RestartBlock());
    }
  }
}
