/*
 * Contract for scrollable state driven from Java: scroll runs a suspending ScrollScope block at a
 * MutatePriority with an explicit Kotlin continuation, and dispatchRawDelta takes and returns a
 * float delta.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollScope;

public interface ScrollableStateContract {
   boolean a();

   boolean b();

   Object scroll(MutatePriority mode, Function2<? super ScrollScope, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation);

   boolean d();

   float dispatchRawDelta(float delta);
}
