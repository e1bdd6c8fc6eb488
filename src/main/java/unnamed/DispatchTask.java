/*
 * Runnable that shows or hides the content of the BaseDialogFragment3 it was given, chosen by an
 * int action fixed at construction.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final int action;
    public final BaseDialogFragment3 fragment;

    public DispatchTask(BaseDialogFragment3 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only 0 shows; every other value, such as 1 or -1, hides.
        switch (action) {
            case 0:
                BaseDialogFragment3.showContent(this.fragment);
                return;
            default:
                BaseDialogFragment3.hideContent(this.fragment);
                return;
        }
    }
}
