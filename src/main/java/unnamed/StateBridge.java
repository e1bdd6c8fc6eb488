package unnamed;

import androidx.compose.runtime.CompositionContext;

public final class StateBridge {
    public static final ComposeState toComposeState(LayoutNode2 layoutNode, CompositionContext context) {
        return CompositionFactory.create(ComposeViewKt.createHolder(layoutNode), context);
    }
}
