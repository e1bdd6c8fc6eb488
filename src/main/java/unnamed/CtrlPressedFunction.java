package unnamed;

import androidx.compose.ui.input.key.KeyEvent_androidKt;

public final class CtrlPressedFunction extends ky3 {
    public static final CtrlPressedFunction INSTANCE = new CtrlPressedFunction();

    public CtrlPressedFunction() {
        super(KeyEvent_androidKt.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    /**
     * Applies the same test as isCtrlPressed to the KeyEvent wrapped in the q42.
     */
    public Object f(Object obj) {
        return ((q42) obj).f().isCtrlPressed();
    }
}
