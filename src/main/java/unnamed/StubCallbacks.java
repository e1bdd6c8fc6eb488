/*
 * Hooks for attaching, updating and detaching a text-input session; all three static methods have
 * empty bodies, so calling them with any arguments, including null, has no effect.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;

public final class StubCallbacks {
    public static void attachListener(SessionHost session, Rect fromRect) {
    }

    public static void updateLayout(
            SessionHost session,
            TextFieldValue toSet,
            OffsetMapping from,
            TextLayoutResult previous,
            Function1 watchedChange,
            Rect from2,
            Rect parent
    ) {
    }

    public static void detachListener(SessionHost session) {
    }
}
