package unnamed;

import androidx.compose.ui.platform.AndroidComposeView$y;
import androidx.compose.ui.viewinterop.AndroidViewHolder$b;
import androidx.compose.ui.window.PopupLayout$f;

import com.tencent.qgame.animplayer.AnimView;

import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import kotlin.jvm.functions.Function0;

/**
 * Runs target through the helper chosen by kind. kind is fixed at construction and checked only
 * when run is called.
 */
public final class SwitchRunnable3 implements Runnable{
    public final int kind;
    public final Function0 target;

    public SwitchRunnable3(Function0 function0, int n) {
        this.kind = n;
        this.target = function0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CallbackRunner.run(this.target);
                return;
            }
            case 1: {
                AndroidComposeView$y.a(this.target);
                return;
            }
            case 2: {
                AndroidViewHolder$b.a(this.target);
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
                PopupLayout$f.a(this.target);
                return;
            }
            // Every kind other than 0 to 5, negatives included, ends up here.
            default: {
                RMSquareBtnManagerView.runCallback(this.target);
                return;
            }
        }
    }

}
