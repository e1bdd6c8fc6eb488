package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.jvm.functions.Function1;

public final class StubCallbacks {
    public static void attachListener(SessionHost session, FloatRect fromRect) {
    }

    public static void updateLayout(
            SessionHost session,
            ConstraintSet toSet,
            OffsetMapping from,
            ViewState previous,
            Function1 watchedChange,
            FloatRect from2,
            FloatRect parent
    ) {
    }

    public static void detachListener(SessionHost session) {
    }
}
