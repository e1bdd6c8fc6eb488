/*
 * Keeps an Android Outline and a clip in step with a Compose Shape, a size and the clip settings.
 * update records changes and sets dirty. getOutline and getClipPath rebuild lazily through
 * updateOutline, and draw clips a drawer to a path, a rounded rect or a rect taken from the same
 * state. cornerRadius, clipPath and cannotClip all come from the last rebuild.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import android.graphics.Outline;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

public final class OutlineClipper {
    public final Outline outline;
    public Shape shape;
    public boolean clipEnabled;
    /**
     * Becomes false when a non-convex path cannot back the outline on API 28 or lower; getOutline
     * then returns null.
     */
    public boolean outlineValid = true;
    /**
     * Scratch path, created once and then reset on each rebuild of a round rect that is not
     * simple.
     */
    public Path outlinePath;
    /**
     * Above zero only after a simple round rect is rebuilt; draw then clips with a rounded rect.
     */
    public float cornerRadius;
    // x in the high 32 bits, y in the low 32 bits
    public long offset;
    public boolean dirty;
    public boolean cannotClip;
    public Path clipPath;
    /**
     * cachedPath and cachedRoundRect hold the last rounded-rect clip built by draw, and are reused
     * while they still match offset, size and radius.
     */
    public Path cachedPath;
    public RoundRect cachedRoundRect;
    // width in the high 32 bits, height in the low 32 bits
    public long size;

    public OutlineClipper() {
        Outline outline = new Outline();
        outline.setAlpha(1);
        this.outline = outline;
        this.offset = Vector2Type.Companion.getZero();
        this.size = Vector3Type.Companion.getZero();
    }

    /**
     * True when the cached round rect is simple, its edges equal offset and offset plus size, and
     * the radius in the high half of h() equals cornerRadius.
     */
    private final boolean isCachedRoundRect(RoundRect roundRectOrNull, long offset, long size, float cornerRadius) {
        return roundRectOrNull != null &&
                RoundRectUtils.isSimple(roundRectOrNull) &&
                roundRectOrNull.getLeft() == Float.intBitsToFloat((int) (offset >> 32)) &&
                roundRectOrNull.getTop() == Float.intBitsToFloat((int) (offset & 4294967295L)) &&
                roundRectOrNull.getRight() == Float.intBitsToFloat((int) (offset >> 32)) + Float.intBitsToFloat((int) (size >> 32)) &&
                roundRectOrNull.getBottom() == Float.intBitsToFloat((int) (offset & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)) &&
                Float.intBitsToFloat((int) (roundRectOrNull.h() >> 32)) == cornerRadius;
    }

    /**
     * Does nothing unless dirty, so repeated getter calls cost only a flag check.
     */
    private final void updateOutline() {
        if (this.dirty) {
            this.offset = Vector2Type.Companion.getZero();
            this.cornerRadius = 0.0f;
            this.clipPath = null;
            this.dirty = false;
            this.cannotClip = false;
            Shape shape = this.shape;
            // Example: a size with width 0, or clipping turned off, leaves an empty outline and no
            // clip path.
            if (shape == null || !this.clipEnabled || !(Float.intBitsToFloat((int) (this.size >> 32)) > 0.0f) || !(Float.intBitsToFloat((int) (this.size & 4294967295L)) > 0.0f)) {
                this.outline.setEmpty();
            } else {
                this.outlineValid = true;
                if (shape instanceof Shape.RectShape) {
                    Rect rect = ((Shape.RectShape) shape).getRect();
                    float left = rect.getLeft();
                    float top = rect.getTop();
                    // A rect shape replaces offset and size with its own bounds, so these then
                    // describe the shape and not the size passed to update.
                    this.offset = Vector2Type.from(((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(top) & 4294967295L));
                    this.size = Vector3Type.from(((long) Float.floatToRawIntBits(rect.getRight() - rect.getLeft()) << 32) | (Float.floatToRawIntBits(rect.getBottom() - rect.getTop()) & 4294967295L));
                    this.outline.setRect(Math.round(rect.getLeft()), Math.round(rect.getTop()), Math.round(rect.getRight()), Math.round(rect.getBottom()));
                } else if (shape instanceof Shape.RoundRectShape) {
                    RoundRect roundRect = ((Shape.RoundRectShape) shape).getRoundRect();
                    float radius = Float.intBitsToFloat((int) (roundRect.h() >> 32));
                    this.offset = Vector2Type.from(((long) Float.floatToRawIntBits(roundRect.getLeft()) << 32) | (Float.floatToRawIntBits(roundRect.getTop()) & 4294967295L));
                    this.size = Vector3Type.from(((long) Float.floatToRawIntBits(roundRect.getWidth()) << 32) | (Float.floatToRawIntBits(roundRect.getHeight()) & 4294967295L));
                    // Outline.setRoundRect takes a single radius, so only a rect that passes
                    // isSimple uses it; any other rect goes through a path.
                    if (RoundRectUtils.isSimple(roundRect)) {
                        this.outline.setRoundRect(Math.round(roundRect.getLeft()), Math.round(roundRect.getTop()), Math.round(roundRect.getRight()), Math.round(roundRect.getBottom()), radius);
                        this.cornerRadius = radius;
                    } else {
                        Path path = this.outlinePath;
                        if (path == null) {
                            path = PathFactory.create();
                            this.outlinePath = path;
                        }
                        path.reset();
                        PathOps.addRoundRect(path, roundRect, null, 2, null);
                        setOutlinePath(path);
                    }
                } else if (shape instanceof Shape.PathShape) {
                    Path path2 = ((Shape.PathShape) shape).getPath();
                    setOutlinePath(path2);
                }
            }
        }
    }

    /**
     * Backs the outline with a path: API 30 and up use OutlineCompat.setPath; API 29, and convex
     * paths on 28 or lower, use setConvexPath; non-convex paths on 28 or lower get no outline.
     */
    private final void setOutlinePath(Path path) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk <= 28 && !path.isConvex()) {
            // This path cannot back an outline on API 28 and below: no outline, no clipping
            this.outlineValid = false;
            this.outline.setEmpty();
            this.cannotClip = true;
        } else {
            if (sdk >= 30) {
                OutlineCompat outlineCompat = OutlineCompat.INSTANCE;
                Outline outline = this.outline;
                outlineCompat.setPath(outline, path);
            } else {
                Outline outline2 = this.outline;
                // setConvexPath needs the platform path, so only an AndroidPath can be used here.
                if (!(path instanceof AndroidPath)) {
                    throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
                }
                outline2.setConvexPath(((AndroidPath) path).getInternalPath());
            }
            this.cannotClip = !this.outline.canClip();
        }
        // Set in every branch, so draw still clips with the path when the outline itself cannot.
        this.clipPath = path;
    }

    /**
     * Picks one clip, in this order: the clip path, then a rounded rect when cornerRadius is
     * positive, else a plain rect. getClipPath runs first, so pending changes are rebuilt before
     * drawing.
     */
    public final void draw(PathDrawer drawer) {
        Path path = getClipPath();
        if (path != null) {
            DrawHelper.clipPath(drawer, path, 0, 2, null);
        } else if (this.cornerRadius > 0.0f) {
            float cornerRadius = this.cornerRadius;
            Path path2 = this.cachedPath;
            RoundRect roundRect = this.cachedRoundRect;
            // The rounded-rect path is rebuilt only when the cached one no longer matches, and the
            // same Path object is reset and reused.
            if (path2 == null || !isCachedRoundRect(roundRect, this.offset, this.size, cornerRadius)) {
                long offset = this.offset;
                float left = Float.intBitsToFloat((int) (offset >> 32));
                float top = Float.intBitsToFloat((int) (offset & 4294967295L));
                long offset2 = this.offset;
                float right = Float.intBitsToFloat((int) (offset2 >> 32)) + Float.intBitsToFloat((int) (this.size >> 32));
                long offset3 = this.offset;
                long topLeft = CornerRadius.packed(((long) Float.floatToRawIntBits(cornerRadius) << 32) | (Float.floatToRawIntBits(cornerRadius) & 4294967295L));
                RoundRect roundRect2 = RoundRectUtils.create(left, top, right, Float.intBitsToFloat((int) (offset3 & 4294967295L)) + Float.intBitsToFloat((int) (this.size & 4294967295L)), topLeft);
                Path p = path2;
                if (p == null) {
                    p = PathFactory.create();
                } else {
                    p.reset();
                }
                PathOps.addRoundRect(p, roundRect2, null, 2, null);
                this.cachedRoundRect = roundRect2;
                this.cachedPath = p;
                path2 = p;
            }
            DrawHelper.clipPath(drawer, path2, 0, 2, null);
        } else {
            long offset4 = this.offset;
            float left2 = Float.intBitsToFloat((int) (offset4 >> 32));
            float top2 = Float.intBitsToFloat((int) (offset4 & 4294967295L));
            long offset5 = this.offset;
            float right2 = Float.intBitsToFloat((int) (offset5 >> 32)) + Float.intBitsToFloat((int) (this.size >> 32));
            long offset6 = this.offset;
            // Example: offset (10, 20) and size (100, 50) clip to left 10, top 20, right 110,
            // bottom 70.
            DrawHelper.clipRect(drawer, left2, top2, right2, Float.intBitsToFloat((int) (offset6 & 4294967295L)) + Float.intBitsToFloat((int) (this.size & 4294967295L)), 0, 16, null);
        }
    }

    public final Outline getOutline() {
        updateOutline();
        // Null when clipping is off or a path could not back the outline.
        return (this.clipEnabled && this.outlineValid) ? this.outline : null;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final Path getClipPath() {
        updateOutline();
        return this.clipPath;
    }

    public final boolean canClip() {
        return !this.cannotClip;
    }

    /**
     * Takes x in the high 32 bits and y in the low 32 bits; with clipping off or no shape, every
     * point counts as inside.
     */
    public final boolean isPointInside(long position) {
        if (!this.clipEnabled) {
            return true;
        }
        Shape shape = this.shape;
        return shape == null || ShapeHitTests.isInOutline(shape, Float.intBitsToFloat((int) (position >> 32)), Float.intBitsToFloat((int) (position & 4294967295L)), null, null);
    }

    /**
     * Returns whether the shape changed. Only a new shape or a change in clipEnabled sets dirty;
     * the size is stored either way, and alpha goes straight to the outline.
     */
    public final boolean update(Shape shape, float alpha, boolean clipToOutline, float shadowElevation, long size) {
        this.outline.setAlpha(alpha);
        boolean shapeChanged = !Intrinsics.areEqual(this.shape, shape);
        if (shapeChanged) {
            this.shape = shape;
            this.dirty = true;
        }
        this.size = size;
        // Example: a non-null shape with clipToOutline false but elevation 4 still turns clipping
        // on; a null shape never does.
        boolean newClipSetting = shape != null && (clipToOutline || shadowElevation > 0.0f);
        if (this.clipEnabled != newClipSetting) {
            this.clipEnabled = newClipSetting;
            this.dirty = true;
        }
        return shapeChanged;
    }
}
