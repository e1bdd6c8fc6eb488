package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.DrawModifierNode;

/**
 * Modifier node that hands each draw call to a replaceable block.
 */
public final class DrawNode extends androidx.compose.ui.Modifier.Node implements DrawModifierNode {

    public Function1<? super ContentDrawScope, Unit> drawBlock;

    public DrawNode(Function1<? super ContentDrawScope, Unit> function1) {
        this.drawBlock = function1;
    }

    @Override
    public void draw(ContentDrawScope drawScope) {
        this.drawBlock.invoke(drawScope);
    }


    @Override
    public final void onMeasureResultChanged() {
        DrawModifierNode.super.onMeasureResultChanged();
    }

    /**
     * The new block is used from the next draw call. Nothing here requests that a redraw happen.
     */
    public final void setDrawBlock(Function1<? super ContentDrawScope, Unit> function1) {
        this.drawBlock = function1;
    }
}
