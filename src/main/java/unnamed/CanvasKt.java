/*
 * Composable that draws through a caller-supplied DrawScope callback by emitting a Spacer whose
 * modifier is the given modifier plus drawBehind(onDraw). It skips its body when the composer
 * reports both arguments unchanged. It also registers a restart lambda so recomposition calls it
 * again with the same arguments.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CanvasKt {
   public static final void DrawCanvas(final androidx.compose.ui.Modifier modifier, final Function1<? super DrawScope, Unit> onDraw, Composer composer, final int changed) {
      final Composer startRestartGroup = composer.startRestartGroup(-932836462);
      int i = changed;
      // Unless the caller already set bits 1–2 of changed, records 4 when the composer reports
      // that modifier changed and 2 when it did not.
      if ((changed & 6) == 0) {
         int flag;
         if (startRestartGroup.changed(modifier)) {
            flag = 4;
         } else {
            flag = 2;
         }

         i = (flag | changed);
      }

      int n2 = i;
      // Does the same for onDraw in bits 4–5: 32 if changedInstance reports a new instance, else
      // 16.
      if ((changed & 48) == 0) {
         int flag;
         if (startRestartGroup.changedInstance(onDraw)) {
            flag = 32;
         } else {
            flag = 16;
         }

         n2 = (i | flag);
      }

      // 19 masks bit 0 plus the low bit of each parameter's pair. With both arguments unchanged
      // and bit 0 clear the value is 2 | 16 = 18, and only then, if the composer is also skipping,
      // is the body skipped.
      if ((n2 & 19) != 18 || !startRestartGroup.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-932836462, n2, -1, "androidx.compose.foundation.Canvas (Canvas.kt:40)");
         }

         androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, onDraw), startRestartGroup, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         startRestartGroup.skipToGroupEnd();
      }

      final ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
      if (scope != null) {
         // Re-invokes this composable when the restart scope is recomposed.
         final class CanvasRestart extends Lambda implements Function2 {
            public CanvasRestart() {
               super(2);
            }

            @Override
            public Object invoke(final Object o, final Object o2) {
               this.invoke((Composer)o, ((Number)o2).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(final Composer composer, int n) {
               // Sets bit 0, the force flag, on the re-invocation.
               int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
               DrawCanvas(modifier, onDraw, composer, flags);
            }
         }
         scope.updateScope(new CanvasRestart());
      }

   }
}
