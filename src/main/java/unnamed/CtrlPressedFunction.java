package unnamed;

import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.input.key.KeyEvent;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CtrlPressedFunction extends PropertyReference1Impl {
    public static final CtrlPressedFunction INSTANCE = new CtrlPressedFunction();

    public CtrlPressedFunction() {
        super(KeyEvent_androidKt.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    /**
     * Applies the same test as isCtrlPressed to the KeyEvent wrapped in the Compose KeyEvent.
     */
    public Object get(Object obj) {
        return ((KeyEvent) obj).getNativeKeyEvent().isCtrlPressed();
    }
}
