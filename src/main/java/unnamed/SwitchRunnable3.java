/*
 * A Runnable that hands a Kotlin Function0 to one of several runners, chosen by the integer given
 * at construction.
 */
package unnamed;


import com.tencent.qgame.animplayer.AnimView;

import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import kotlin.jvm.functions.Function0;

public final class SwitchRunnable3 implements Runnable{
    public final int kind;
    public final Function0 target;

    public SwitchRunnable3(Function0 function0, int n) {
        this.kind = n;
        this.target = function0;
    }

    @Override
    public final void run() {
        // kind picks the runner: 1, 2 and 5 invoke the target directly, while 0, 3 and 4 pass it
        // to CallbackRunner.run, AnimView.b and CallbackQueue$Task.run. Any other value, such as 6
        // or -1, falls to RMSquareBtnManagerView.runCallback.
        switch (this.kind) {
            case 0: {
                CallbackRunner.run(this.target);
                return;
            }
            case 1: {
                this.target.invoke();
                return;
            }
            case 2: {
                this.target.invoke();
                return;
            }
            case 3: {
                AnimView.b(this.target);
                return;
            }
            case 4: {
                CallbackQueue$Task.run(this.target);
                return;
            }
            case 5: {
                this.target.invoke();
                return;
            }
            default: {
                RMSquareBtnManagerView.runCallback(this.target);
                return;
            }
        }
    }

}
