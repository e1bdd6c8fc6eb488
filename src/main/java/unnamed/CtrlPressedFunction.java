package unnamed;

public final class CtrlPressedFunction extends ky3 {
    public static final CtrlPressedFunction INSTANCE = new CtrlPressedFunction();

    public CtrlPressedFunction() {
        super(u42.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    /**
     * Applies the same test as u42.e to the KeyEvent wrapped in the q42.
     */
    public Object f(Object obj) {
        return u42.e(((q42) obj).f());
    }
}
