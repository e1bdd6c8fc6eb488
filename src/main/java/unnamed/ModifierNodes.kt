package unnamed

/**
 * Groups shared modifier-node helpers: attach and detach actions held as single objects, a check
 * of whether a node's chain tail has run attach, and a provider that builds a fresh value on every
 * request.
 */
object ModifierNodes {

    val detachAction: (ModifierNode) -> Unit
        get() = DetachNodeAction

    val attachAction: (ModifierNode) -> Unit
        get() = AttachNodeAction

    val scopedProvider: ScopedProvider = ScopedProvider()

    fun isTailModifier(node: ModifierNode): Boolean {
        return checkTailModifierNode(node)
    }

    // The tail of a layout node's chain is always a TailModifierNode
    private fun checkTailModifierNode(node: ModifierNode): Boolean {
        val layoutNode = NodeChain.requireLayoutNode(node)
        // This throws ClassCastException if the tail is not a TailModifierNode.
        return (layoutNode.nodes.tail as TailModifierNode).attachHasBeenRun
    }

    private object DetachNodeAction : (ModifierNode) -> Unit {
        override fun invoke(node: ModifierNode) {
            node.onDetach()
        }
    }

    private object AttachNodeAction : (ModifierNode) -> Unit {
        override fun invoke(node: ModifierNode) {
            node.onAttach()
        }
    }

    class ScopedProvider : ProviderBase() {

        override fun <T> provide(key: ProviderKey<T>): T {
            // Nothing is cached here. Each call builds a new creator and a new value.
            val creator = key.create()
            return creator()
        }

    }

}
