package unnamed;

public final class StateBridge {
    public static final ComposeState toComposeState(LayoutNode2 layoutNode, jb0 context) {
        return CompositionFactory.create(ComposeViewKt.createHolder(layoutNode), context);
    }
}
