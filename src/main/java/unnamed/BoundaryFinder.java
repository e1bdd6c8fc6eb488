/*
 * Adapts an IntMapper to android.text.SegmentFinder by sending each of the four boundary queries
 * to a different mapper function, so the mapper alone decides where segments start and end and
 * must follow SegmentFinder's DONE convention.
 */
package unnamed;

import android.text.SegmentFinder;

public final class BoundaryFinder extends SegmentFinder {
    public final IntMapper mapper;

    public BoundaryFinder(IntMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public int nextEndBoundary(int offset) {
        return this.mapper.applyQuaternary(offset);
    }

    @Override
    public int nextStartBoundary(int offset) {
        return this.mapper.applyPrimary(offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        return this.mapper.applySecondary(offset);
    }

    @Override
    public int previousStartBoundary(int offset) {
        return this.mapper.applyTertiary(offset);
    }
}
