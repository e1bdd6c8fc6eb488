/*
 * A single stateless semantics block that marks a node's progress information as indeterminate;
 * RangeSemanticsKt.clearSemantics reuses the shared INSTANCE instead of creating a new lambda on
 * each call.
 */
package unnamed;

import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClearSemanticsBlock extends Lambda implements Function1 {

    public static final ClearSemanticsBlock INSTANCE;

    static {
        INSTANCE = new ClearSemanticsBlock();
    }

    public ClearSemanticsBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Bridges the untyped Function1 entry point to the typed overload and returns Unit, as
        // Kotlin callers expect.
        invoke((SemanticsPropertyReceiver) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setProgressBarRangeInfo(receiver, ProgressBarRangeInfo.Companion.getIndeterminate());
    }
}
