/*
 * Connects a SubcomposeState to a layout node through three two-argument callbacks and lets
 * callers precompose or dispose slots. The update callback must run first: it takes the node's
 * SubcomposeState, or creates one with this holder's reuse policy and stores it on the node, and
 * then records it here. Until that happens, the constraints and content callbacks, compose and
 * dispose2 all throw IllegalArgumentException, because each of them goes through
 * requireSubcomposeState.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

public final class SubcomposeLayoutHolder {
    public final SubcomposeSlotReusePolicy layoutScope;
    /**
     * Null until the update callback attaches it; a state already stored on the node is reused
     * rather than replaced.
     */
    public SubcomposeState subcomposeState;

    public final ConstraintsAction constraintsAction;

    public final TwoArgFunction<LayoutNode2, ParentContext, Unit2> getConstraintsAction() {
        return constraintsAction;
    }

    public final ContentAction contentAction;

    public final TwoArgFunction<LayoutNode2, TwoArgFunction<? super SubcomposeScope, ? super Constraints2, ? extends MeasureResult>, Unit2> getContentAction() {
        return contentAction;
    }

    public final UpdateAction updateAction;
    public final TwoArgFunction<LayoutNode2, SubcomposeLayoutHolder, Unit2> getUpdateAction() {
        return updateAction;
    }

    public SubcomposeLayoutHolder(SubcomposeSlotReusePolicy layoutScope) {
        updateAction = new UpdateAction();
        constraintsAction = new ConstraintsAction();
        contentAction = new ContentAction();

        this.layoutScope = layoutScope;
    }

    /**
     * Without a policy argument, NoOpSlotReusePolicy.INSTANCE is used.
     */
    public SubcomposeLayoutHolder() {
        this(NoOpSlotReusePolicy.INSTANCE);
    }

    /**
     * Delegates to the attached state's precompose and returns its Session.
     */
    public final Session compose(Object slotId, TwoArgFunction<? super Composer2, ? super Integer, Unit2> content) {
        return requireSubcomposeState().precompose(slotId, content);
    }

    public final void dispose2() {
        requireSubcomposeState().disposeCurrentNodes();
    }

    private final SubcomposeState requireSubcomposeState() {
        SubcomposeState state = subcomposeState;
        if (state == null) {
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return state;
    }

    /**
     * Hands the parent context to the attached state; the layout node argument is not used.
     */
    private final class ConstraintsAction extends Lambda implements TwoArgFunction {
        public ConstraintsAction() {
            // Arity 2 matches the two arguments invoke takes, and each invoke returns
            // Unit2.INSTANCE.
            super(2);
        }

        public void apply(LayoutNode2 $this$null, ParentContext context) {
            requireSubcomposeState().setParentContext(context);
        }

        @Override
        public Object invoke(Object first, Object second) {
            apply((LayoutNode2) first, (ParentContext) second);
            return Unit2.INSTANCE;
        }
    }

    private final class ContentAction extends Lambda implements TwoArgFunction {
        public ContentAction() {
            super(2);
        }

        @Override
        public Object invoke(Object first, Object second) {
            apply((LayoutNode2) first, (TwoArgFunction) second);
            return Unit2.INSTANCE;
        }

        /**
         * Builds a measure policy from the given measure function through the attached state and
         * sets it on the node.
         */
        public final void apply(LayoutNode2 $this$wrapContent$iv, TwoArgFunction<? super SubcomposeScope, ? super Constraints2, ? extends MeasureResult> function2) {
            $this$wrapContent$iv.setMeasurePolicy(requireSubcomposeState().createMeasurePolicy(function2));
        }
    }

    private final class UpdateAction extends Lambda implements TwoArgFunction {
        public UpdateAction() {
            super(2);
        }

        /**
         * The second argument is not used; the holder is always the enclosing instance. The policy
         * is set again on every update after makeStateConsistent, so a state picked up from the
         * node ends up with this holder's policy.
         */
        public void apply(LayoutNode2 $this$wrapContent$iv, SubcomposeLayoutHolder slotIdsSet) {
            SubcomposeState state = $this$wrapContent$iv.getSubcomposeState();
            SubcomposeLayoutHolder holder = SubcomposeLayoutHolder.this;
            if (state == null) {
                state = new SubcomposeState($this$wrapContent$iv, holder.layoutScope);
                $this$wrapContent$iv.setSubcomposeState(state);
            }
            holder.subcomposeState = state;
            holder.requireSubcomposeState().makeStateConsistent();
            holder.requireSubcomposeState().setSlotReusePolicy(holder.layoutScope);
        }

        @Override
        public Object invoke(Object first, Object second) {
            apply((LayoutNode2) first, (SubcomposeLayoutHolder) second);
            return Unit2.INSTANCE;
        }
    }

    public interface Session {
        void dispose();
        int getSlotCount();
        void composeSlot(Object slotId, Function1<? super SlotNode, ? extends SlotVisitResult> content);
        void prefetchSlot(int index, long timeNanos);
    }
}
