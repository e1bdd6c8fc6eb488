/*
 * resolveMeta ignores its segment and three metadata arguments and returns null.
 */
package unnamed;

public final class StubFactory
{
    public static ClipComponentMeta resolveMeta(
            SegmentOps segment,
            ClipComponentMeta first,
            ClipComponentMeta second,
            ClipComponentMeta third
    ) {
        return null;
    }
}
