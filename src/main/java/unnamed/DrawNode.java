package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.DrawModifierNode;

/**
 * Modifier node that hands each draw call to a replaceable block.
 */
public final class DrawNode extends androidx.compose.ui.Modifier.Node implements DrawModifierNode {

    public Function1<? super Message2, Unit> drawBlock;

    public DrawNode(Function1<? super Message2, Unit> function1) {
        this.drawBlock = function1;
    }

    @Override
    public void draw(Message2 drawScope) {
        this.drawBlock.invoke(drawScope);
    }


    @Override
    public final void onMeasureResultChanged() {
        ModifierHolderDefaults.onMeasureResultChanged(this);
    }

    /**
     * The new block is used from the next draw call. Nothing here requests that a redraw happen.
     */
    public final void setDrawBlock(Function1<? super Message2, Unit> function1) {
        this.drawBlock = function1;
    }
}
