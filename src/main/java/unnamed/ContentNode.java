/*
 * Keeps one block of selectable text in step with a shared SelectionRegistry and paints its
 * highlight. The constructor builds a selection modifier with a text pointer icon. attach
 * registers suppliers for coordinates and text layout, and onRelease or onDetach removes that
 * registration. updateConstraints and updateDensity replace the immutable SelectableState and tell
 * the registry about moves or text changes. drawContent reads this node's subselection from the
 * registry and draws that range, clipped to the draw area when the state asks for it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ContentNode implements CoroutineTask {
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Null before attach and after release; while it is null, drawContent shifts offsets by 0.
     */
    public SelectionHandle registration;

    /**
     * Swapped for a new copy on every update. The suppliers call getState each time they run, so
     * they see the latest copy.
     */
    public SelectableState state;

    public final long key;

    public final SelectionRegistry owner;

    public final long identifier;

    private ContentNode(long key, SelectionRegistry owner, long identifier, SelectableState state) {
        this.key = key;
        this.owner = owner;
        this.identifier = identifier;
        this.state = state;
        this.modifier = PointerModifiers.withPointerIcon(SelectionModifiers.create(owner, key, new Function0<NodeCoordinates>() {
            @Override
            public final NodeCoordinates invoke() {
                return ContentNode.getState(ContentNode.this).getCoordinates();
            }
        }), PointerIcons.text(), false, 2, null);
    }

    @Override
    public void onDetach() {
        onRelease();
    }

    @Override
    public void attach() {
        SelectionHandle registration;
        // Only the latest handle is stored, so each attach needs its own onRelease before the next
        // attach.
        registration = this.owner.register(new SelectableEntry(this.key, new Function0<NodeCoordinates>() {
            @Override
            public final NodeCoordinates invoke() {
                return ContentNode.getState(ContentNode.this).getCoordinates();
            }
        }, new Function0<TextLayoutSnapshot>() {
            @Override
            public final TextLayoutSnapshot invoke() {
                return ContentNode.getState(ContentNode.this).getTextLayout();
            }
        }));
        this.registration = registration;
    }

    @Override
    public void onRelease() {
        SelectionHandle registration = this.registration;
        // The null check makes a second release, or a release without attach, do nothing.
        if (registration != null) {
            this.owner.unregister(registration);
            this.registration = null;
        }
    }

    public final androidx.compose.ui.Modifier getModifier() {
        return this.modifier;
    }

    public final void updateConstraints(NodeCoordinates coordinates) {
        // Mask 2 marks the layout argument as defaulted, so copy keeps the current text layout and
        // replaces only the coordinates before the registry hears of the move.
        this.state = SelectableState.copy(this.state, coordinates, null, 2, null);
        this.owner.notifyPositionChanged(this.key);
    }

    public final void updateDensity(TextLayoutSnapshot layout) {
        TextLayoutSnapshot current = this.state.getTextLayout();
        // The first layout sends no notice. After that, only a change in the input text counts as
        // a content change, so a new layout of the same text stays silent.
        if (current != null) {
            if (!Intrinsics.areEqual(current.getInput().getText(), layout.getInput().getText())) {
                this.owner.notifyContentChanged(this.key);
            }
        }
        // Mask 1 keeps the stored coordinates. The state is replaced after the comparison so that
        // it compares against the old layout.
        this.state = SelectableState.copy(this.state, null, layout, 1, null);
    }

    public final void drawContent(DrawTarget target) {
        int endOffset;
        int baseOffset;
        int rangeStart;
        int rangeEnd;
        // Looks up this node's own part of the selection by key; a node with no part draws
        // nothing.
        SelectionSpan selection = (SelectionSpan) this.owner.getSubselections().get(this.key);
        if (selection == null) {
            return;
        }
        int startOffset;
        // A reversed span runs backwards, so its offsets are swapped to put the lower end first. A
        // reversed span with start 9 and end 4 gives startOffset 4 and endOffset 9.
        if (!selection.isReversed()) {
            startOffset = selection.getStart().getOffset();
        } else {
            startOffset = selection.getEnd().getOffset();
        }
        if (!selection.isReversed()) {
            endOffset = selection.getEnd().getOffset();
        } else {
            endOffset = selection.getStart().getOffset();
        }
        // A collapsed selection with equal offsets has nothing to highlight.
        if (startOffset == endOffset) {
            return;
        }
        SelectionHandle handle = this.registration;
        baseOffset = handle != null ? handle.getOffset() : 0;
        rangeStart = RangeUtils.shift(startOffset, baseOffset);
        rangeEnd = RangeUtils.shift(endOffset, baseOffset);
        SelectionPath path = this.state.getPathForRange(rangeStart, rangeEnd);
        // No path for the range means nothing is drawn.
        if (path == null) {
            return;
        }
        if (this.state.shouldClip()) {
            int clipMode;
            // the size packs width and height as float bits in one long
            float width = Float.intBitsToFloat((int) (target.getSize() >> 32));
            float height = Float.intBitsToFloat((int) (target.getSize() & 0xffffffffL));
            clipMode = ClipMode.Companion.defaultMode();
            DrawStateHolder drawState = target.getDrawState();
            // The draw state's size is saved here and written back in the finally block along with
            // restore. The clip therefore ends with this call even if drawing throws.
            long alpha = drawState.getSize();
            drawState.getPathDrawer().save();
            try {
                drawState.getCanvas().clipRect(0.0f, 0.0f, width, height, clipMode);
                PathDrawing.drawPath(target, path, this.identifier, 0.0f, null, null, 0, 60, null);
            } finally {
                drawState.getPathDrawer().restore();
                drawState.setSize(alpha);
            }
        } else {
            PathDrawing.drawPath(target, path, this.identifier, 0.0f, null, null, 0, 60, null);
        }
    }

    /**
     * Forwards to the private constructor unchanged.
     */
    public ContentNode(long key, SelectionRegistry owner, long identifier, SelectableState state, DefaultConstructorMarker marker) {
        this(key, owner, identifier, state);
    }

    public static final SelectableState getState(ContentNode node) {
        return node.state;
    }

    /**
     * Bit 8 of the mask means no state was passed, so an empty SelectableState is used instead.
     */
    public ContentNode(long key, SelectionRegistry owner, long identifier, SelectableState state, int mask, DefaultConstructorMarker marker) {
        this(key, owner, identifier, (mask & 8) != 0 ? SelectableState.Companion.empty() : state, null);
    }
}
