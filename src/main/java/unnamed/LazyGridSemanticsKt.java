package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt;

public final class LazyGridSemanticsKt {
    public static final vb2 rememberLazyGridSemanticState(ka2 state, boolean flag, Composer composer, int changed) {
        // The trace start and end calls only run while gb0.M() is true.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1247008005, changed, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridSemanticState (LazySemantics.kt:31)");
        }
        // Both checks are evaluated so the composer records each argument.
        boolean invalid = (((changed & 14) ^ 6) > 4 && composer.changed(state) || (changed & 6) == 4)
                | (((changed & 112) ^ 48) > 32 && composer.changed(flag) || (changed & 48) == 32);
        Object rememberedValue = composer.rememberedValue();
        // A new state is built when an argument changed or nothing is remembered yet; otherwise
        // the remembered object is reused.
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            vb2 created = new vb2() {
                @Override
                public int a() {
                    // a() packs two 32-bit halves; vertical orientation takes the low half, any
                    // other orientation takes the high half.
                    return (state.t().d() == mg3.Vertical ? (int) (state.t().a() & 4294967295L) : (int) (state.t().a() >> 32));
                }

                @Override
                public float b() {
                    return LazyLayoutSemanticsKt.estimatedLazyScrollOffset(state.o(), state.p());
                }

                @Override
                public int c() {
                    return state.t().e() + state.t().b();
                }

                @Override
                public float d() {
                    return LazyLayoutSemanticsKt.estimatedLazyMaxScrollOffset(state.o(), state.p(), state.d());
                }

                @Override
                public h50 e() {
                    // Always reports -1 for both values.
                    return new h50(-1, -1);
                }

                @Override
                public Object f(int index, Continuation<? super Unit> continuation) {
                    Object result = ka2.F(state, index, 0, continuation, 2, (Object) null);
                    // A suspended call returns the IntrinsicsKt.getCOROUTINE_SUSPENDED() marker unchanged; only completion yields
                    // Unit.INSTANCE.
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    return Unit.INSTANCE;
                }
            };
            composer.updateRememberedValue(created);
            rememberedValue = created;
        }
        vb2 semanticState = (vb2) rememberedValue;
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        return semanticState;
    }
}
