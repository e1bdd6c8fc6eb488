/*
 * A singleton that wraps a given IntMapper in a BoundaryFinder and returns it as a SegmentFinder.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderFactory {
    public static final SegmentFinderFactory instance = new SegmentFinderFactory();

    private SegmentFinderFactory() {
    }

    public final SegmentFinder createFinder(IntMapper mapper) {
        return new BoundaryFinder(mapper);
    }
}
