/*
 * Deprecated contract for a text-input session. startSession takes the initial value, IME options
 * and two callbacks: one receives lists of ResultListener2 edit entries and one receives IME
 * actions. configure passes the current value, offset mapping, text layout, a matrix callback and
 * two rectangles. Other calls transfer between two values, pause, resume, stop, reset or dispose
 * the session.
 */
package unnamed;

import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.ImeAction;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;

@Deprecated
public interface SessionHost {

    void configure(TextFieldValue config,
            OffsetMapping request,
            TextLayoutResult context,
            Function1<? super Matrix, Unit> source,
            Rect innerBounds, Rect unpauseableTokenApi);

    void dispose(Rect listener);

    void pause();

    void resume();

    void stopSession();

    void reset();

    void transfer(TextFieldValue sourceHandle,
            TextFieldValue targetHandle);

    void startSession(TextFieldValue handle,
            ImeOptions value,
            Function1<? super List<? extends ResultListener2>,
                    Unit> onEditCommandsChanged,
            Function1<? super ImeAction, Unit> onImeActionPerformed);


}
