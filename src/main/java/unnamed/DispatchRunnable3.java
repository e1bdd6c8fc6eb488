package unnamed;

import android.view.View;

/**
 * One Runnable covering many small tasks. opcode picks the static method to call, and target and
 * argument are its two inputs, cast to the types that case expects.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is (target, argument, opcode). A pair that does not fit the opcode fails
     * only at run time, with a ClassCastException.
     */
    public DispatchRunnable3(Object obj1, Object obj2, int i) {
        this.opcode = i;
        target = obj1;
        argument = obj2;
    }

    @Override
    public final void run() {
        // Opcodes are plain ints chosen where the runnable is created. Renumbering a case changes
        // which method those callers reach.
        switch (opcode) {
            // Only ClickHandlerHost builds this runnable (kind 22: the new-user pack's opening
            // step, posted on its root view); the shrinker's other kinds had no builder here.
            case 22:
                ClickHandlerHost.invokeOnOpenClicked((ClickHandlerHost) target, (View) argument);
                break;
        }
    }
}
