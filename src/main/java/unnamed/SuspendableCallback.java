/*
 * InteractionSource extension with a suspending emit that takes a Continuation and returns Object,
 * plus a non-suspending boolean accept for an Interaction.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface SuspendableCallback extends InteractionSource {
    Object emit(Interaction suspendToken,
                Continuation<? super Unit> continuation2);

    boolean accept(Interaction token);
}
