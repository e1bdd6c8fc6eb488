/*
 * Builds size and span semantics for layout items from their resolved properties. addFlexSemantics
 * reports an explicit size when one resolves. Otherwise it counts the span-flagged children of a
 * flex item and reports them as a single row or column. addSpanSemantics adds an item's own span
 * range, then, under a flex parent, places the item by counting the span-flagged siblings with a
 * lower order. Both decide row or column through isMonotonicSpan, which sums the distances between
 * neighbouring items.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

public final class LayoutSpacing {
    // true when the items are spread more along x than along y
    private static final boolean isMonotonicSpan(List<LayoutItem> items) {
        // With fewer than two items there are no distances to compare, so the items count as
        // spread along x.
        if (items.size() < 2) {
            return true;
        }
        List<Vector2Type> normalized;
        if (items.size() <= 1) {
            normalized = CollectionsKt.emptyList();
        } else {
            // absolute distances between neighbouring items
            ArrayList<Vector2Type> distances = new ArrayList<>();
            LayoutItem previous = items.get(0);
            int lastIndex = CollectionsKt.getLastIndex(items);
            int i = 0;
            while (i < lastIndex) {
                i++;
                LayoutItem current = items.get(i);
                // The packed offset holds x in the high 32 bits and y in the low 32 bits, each
                // stored as float bits.
                float dx = Math.abs(Float.intBitsToFloat((int) (previous.getBounds().getOffset() >> 32))
                        - Float.intBitsToFloat((int) (current.getBounds().getOffset() >> 32)));
                float dy = Math.abs(Float.intBitsToFloat((int) (previous.getBounds().getOffset() & 0xffffffffL))
                        - Float.intBitsToFloat((int) (current.getBounds().getOffset() & 0xffffffffL)));
                // Repacks |dx| and |dy| the same way, with x high and y low, so the sum below can
                // add both axes together.
                distances.add(Vector2Type.box(Vector2Type.create((long) Float.floatToRawIntBits(dx) << 32
                        | Float.floatToRawIntBits(dy) & 0xffffffffL)));
                previous = current;
            }
            normalized = distances;
        }
        long reduced;
        if (normalized.size() == 1) {
            reduced = ((Vector2Type) CollectionsKt.first(normalized)).getPacked();
        } else {
            if (normalized.isEmpty()) {
                ErrorHelper.fail("Empty collection can't be reduced.");
            }
            Object sum = CollectionsKt.first(normalized);
            int lastIndex = CollectionsKt.getLastIndex(normalized);
            for (int i = 1; i <= lastIndex; i++) {
                long next = normalized.get(i).getPacked();
                sum = Vector2Type.box(Vector2Type.plus(((Vector2Type) sum).getPacked(), next));
            }
            reduced = ((Vector2Type) sum).getPacked();
        }
        float x = Float.intBitsToFloat((int) (reduced >> 32));
        // Counts as a row when the summed vertical distance is smaller than the horizontal one.
        // For example, items at (0,0), (10,2) and (20,3) sum to (20,3), which gives true. A tie
        // gives false.
        return Float.intBitsToFloat((int) (reduced & 0xffffffffL)) < x;
    }

    /**
     * Checks the same two keys that addFlexSemantics reads: size first, then flex.
     */
    public static final boolean hasFlexAnchor(LayoutItem item) {
        return ProvidedValueResolver.resolve(item.getProperties(), LayoutKeys.keys.getSizeKey()) != null || ProvidedValueResolver.resolve(item.getProperties(), LayoutKeys.keys.getFlexKey()) != null;
    }

    private static final boolean isInvalidSize(SizeInfo size) {
        // Only a negative width or height is invalid; zero passes.
        return size.getWidth() < 0 || size.getHeight() < 0;
    }

    public static final void addFlexSemantics(LayoutItem item, Semantics builder) {
        SizeInfo size = ProvidedValueResolver.resolve(item.getProperties(), LayoutKeys.keys.getSizeKey());
        // An explicit size takes priority, and the children are then not examined.
        if (size != null) {
            builder.addSize(LayoutSpacing.toSemanticsSize(size));
            return;
        }
        ArrayList<LayoutItem> spanItems = new ArrayList<LayoutItem>();
        // Only a flex item collects its children; without the flex key the list stays empty and no
        // size is added.
        if (ProvidedValueResolver.resolve(item.getProperties(), LayoutKeys.keys.getFlexKey()) != null) {
            List<LayoutItem> children = item.getChildren();
            int count = children.size();
            for (int i = 0; i < count; i++) {
                LayoutItem child = children.get(i);
                if (child.getProperties().hasKey(LayoutKeys.keys.getSpanKey())) {
                    spanItems.add(child);
                }
            }
        }
        if (!spanItems.isEmpty()) {
            boolean isRow = LayoutSpacing.isMonotonicSpan(spanItems);
            // Passes (1, N) for a row and (N, 1) otherwise, so three horizontally spread children
            // give (1, 3); the last two arguments are fixed at false and 0.
            builder.addSize(Semantics.Size.of(isRow ? 1 : spanItems.size(), isRow ? spanItems.size() : 1, false, 0));
        }
    }

    public static final void addSpanSemantics(LayoutItem item, Semantics builder) {
        SpanRangeInfo range = ProvidedValueResolver.resolve(item.getProperties(), LayoutKeys.keys.getSpanRangeKey());
        // The item's own span range is added independently of the parent checks that follow, so an
        // item may receive two spans.
        if (range != null) {
            builder.addSpan(LayoutSpacing.toSpanRange(range, item));
        }
        LayoutItem parent = item.getParent();
        if (parent == null) {
            return;
        }
        if (ProvidedValueResolver.resolve(parent.getProperties(), LayoutKeys.keys.getFlexKey()) != null) {
            SizeInfo parentSize = ProvidedValueResolver.resolve(parent.getProperties(), LayoutKeys.keys.getSizeKey());
            // Under a flex parent whose explicit size has a negative width or height, no
            // positional span is added.
            if (parentSize != null && LayoutSpacing.isInvalidSize(parentSize)) {
                return;
            }
            // Only items carrying the span key get a position among their siblings.
            if (!item.getProperties().hasKey(LayoutKeys.keys.getSpanKey())) {
                return;
            }
            ArrayList<LayoutItem> spanItems = new ArrayList<LayoutItem>();
            List<LayoutItem> children = parent.getChildren();
            int count = children.size();
            int orderIndex = 0;
            for (int i = 0; i < count; i++) {
                LayoutItem child = children.get(i);
                if (child.getProperties().hasKey(LayoutKeys.keys.getSpanKey())) {
                    spanItems.add(child);
                    // Counts span-flagged siblings with a strictly smaller order, which gives the
                    // item's zero-based position. The item itself and any siblings with equal
                    // order are not counted, so ties share an index.
                    if (child.getMetrics().getOrder() < item.getMetrics().getOrder()) {
                        orderIndex++;
                    }
                }
            }
            if (!spanItems.isEmpty()) {
                boolean isRow = LayoutSpacing.isMonotonicSpan(spanItems);
                // For a row the index goes in the third argument with 0 in the first; for a column
                // it is the reverse. For example, the third of three row items gives (0, 1, 2, 1).
                // The last argument is the item's span flag, which is false when the flag is
                // absent.
                Semantics.Span span = Semantics.Span.of(isRow ? 0 : orderIndex, 1, isRow ? orderIndex : 0, 1, false, item.getProperties().getOrDefault(LayoutKeys.keys.getSpanKey(), FalseSupplier.INSTANCE).booleanValue());
                if (span != null) {
                    builder.addSpan(span);
                }
            }
        }
    }

    private static final Semantics.Size toSemanticsSize(SizeInfo size) {
        // Passes width and height straight through, with fixed false and 0 for the last two
        // arguments.
        return Semantics.Size.of(size.getWidth(), size.getHeight(), false, 0);
    }

    private static final Semantics.Span toSpanRange(SpanRangeInfo range, LayoutItem item) {
        // Copies start, end, minSpan and maxSpan in that order, then appends the item's span flag.
        return Semantics.Span.of(range.getStart(), range.getEnd(), range.getMinSpan(), range.getMaxSpan(), false, item.getProperties().getOrDefault(LayoutKeys.keys.getSpanKey(), FalseSupplierB.INSTANCE).booleanValue());
    }
}
