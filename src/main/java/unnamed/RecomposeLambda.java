package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity;

/**
 * A restart block (ScopeUpdateScope.updateScope) of a composable: invoked with the composer and a force flag, it
 * composes the function again with its original changed flags. selector 1: ComVisualCheckerActivity's app scaffold
 * (with its index); 2: ConfirmDialogs.ClickableOutline; 3: ConfirmDialogs.MihaaPreview.
 */
public final class RecomposeLambda implements Function2 {

    public final ComVisualCheckerActivity activity;
    public final int index;
    public final int changed;
    public final int selector;

    public RecomposeLambda(ComVisualCheckerActivity activity, int index, int selector) {
        this.activity = activity;
        this.index = index;
        this.changed = 0;
        this.selector = selector;
    }

    public RecomposeLambda(int changed, int selector) {
        this.activity = null;
        this.index = 0;
        this.changed = changed;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int forceFlags = ((Number) force).intValue();
        switch (this.selector) {
            case 1:
                return ComVisualCheckerActivity.recomposeAppScaffold(this.activity, this.index, (Composer) composer, forceFlags);
            case 2:
                return ConfirmDialogs.access$ClickableOutline$lambda$4(this.changed, (Composer) composer, forceFlags);
            default:
                return ConfirmDialogs.access$MihaaPreview$lambda$1(this.changed, (Composer) composer, forceFlags);
        }
    }
}
