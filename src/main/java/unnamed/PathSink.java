/*
 * Receives path-building calls: value arrays, offset paths, directed rectangles, points, cubics,
 * arcs and offsets; some of these take a long of packed values.
 */
package unnamed;

public interface PathSink {
    public abstract void addValues(float[] v);

    public abstract void addPath(DrawPath path, int offset);

    public abstract void addRect(float x1, float y1, float x2, float y2, int dir);

    public abstract void addPoint(float x, float y);

    public abstract void addCubic(float x, float y, long packedValues);

    public abstract void addArc(float x, float y, float sweep, float startAngle);

    public abstract void addOffset(float x, long packedValues);
}
