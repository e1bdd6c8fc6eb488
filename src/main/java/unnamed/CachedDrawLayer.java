/*
 * Renders a drawing block into an offscreen bitmap that is kept between calls, then draws that
 * bitmap into other scopes. drawCached makes a new bitmap and canvas only when none exists, the
 * requested size is larger than the bitmap, or the type differs. It then points the shared
 * drawContext at that canvas, density, direction and size while the block runs, and puts the
 * earlier values back afterwards. drawCachedImage draws the stored bitmap at the last recorded
 * size, so drawCached must run first.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;

public final class CachedDrawLayer {
    public DensityScale density;
    public ImageBitmap cachedBitmap;
    public PathDrawer cachedCanvas;
    /**
     * Type of the current bitmap, checked through CacheType.matches against the type each
     * drawCached call requests.
     */
    public int cacheType;

    public final RouterCallback drawContext;
    /**
     * Last size given to drawCached, with the width in the high 32 bits and the height in the low
     * 32 bits.
     */
    public long size = PackedIntSize.companion.zero();

    public CachedDrawLayer() {
        LayoutDir layoutDirection = LayoutDir.Ltr;
        this.cacheType = CacheType.companion.defaultType();
        this.drawContext = new RouterCallback();
    }

    public final void drawCached(
            int i,
            long j,
            DensityScale density,
            LayoutDir layoutDirection,
            Callback1<? super DrawingScope, Unit> block
    ) {
        this.density = density;
        ImageBitmap bitmapResult = this.cachedBitmap;
        PathDrawer pathDrawer = this.cachedCanvas;
        // A bitmap at least as large as the request is reused. With a cached 200x100 bitmap, a
        // 150x80 request keeps it, but a 150x120 request makes a new one.
        if (bitmapResult == null || pathDrawer == null || (int) (j >> 32) > bitmapResult.getWidth() || (int) (j & 4294967295L) > bitmapResult.getHeight() || !CacheType.matches(this.cacheType, i)) {
            bitmapResult = BitmapCreator.create((int) (j >> 32), (int) (4294967295L & j), i, false, null, 24, null);
            pathDrawer = WrapperKt.wrap(bitmapResult);
            this.cachedBitmap = bitmapResult;
            this.cachedCanvas = pathDrawer;
            this.cacheType = i;
        }
        // Stored even when the bitmap is reused, because drawCachedImage passes it as the source
        // size and so takes only the requested area of a larger bitmap.
        this.size = j;
        long packed = PackedVectorUtils.toRawBitsPacked(j);
        RouterCallback drawContext = this.drawContext;
        // The current density, direction, canvas and size are read here so they can be restored
        // once the block has drawn.
        RouterCallback.Scope save = drawContext.save();
        DensityScale density2 = save.getDensity();
        LayoutDir layoutDirection2 = save.getLayoutDirection();
        PathDrawer canvas = save.getCanvas();
        long previousSize = save.getSize();
        RouterCallback.Scope save2 = drawContext.save();
        save2.setDensity(density);
        save2.setLayoutDirection(layoutDirection);
        save2.setCanvas(pathDrawer);
        save2.setSize(packed);
        // Canvas save and restore around the content and the block keep any transform or clip the
        // block sets from carrying into the next reuse.
        pathDrawer.save();
        // The full-area rectangle is drawn before the block, so the block draws on top of it.
        drawContent(drawContext);
        block.invoke(drawContext);
        pathDrawer.restore();
        // Putting the earlier values back lets the same drawContext serve other drawing after this
        // call.
        RouterCallback.Scope save3 = drawContext.save();
        save3.setDensity(density2);
        save3.setLayoutDirection(layoutDirection2);
        save3.setCanvas(canvas);
        save3.setSize(previousSize);
        bitmapResult.prepareToDraw();
    }

    private final void drawContent(DrawingScope drawScope) {
        DrawingScopeKt.drawRect$default(drawScope, ColorUtils2.companion.defaultColor(), 0L, 0L, 0.0f, null, null, DrawModes.companion.defaultMode(), 62, null);
    }

    public final void drawCachedImage(
            DrawingScope drawScope,
            float alpha,
            ColorFilter colorFilter
    ) {
        ImageBitmap bitmapResult = this.cachedBitmap;
        // Throws when drawCached has never run, because there is no bitmap to draw yet.
        if ((bitmapResult != null ? 1 : 0) == 0) {
            ThrowHelpers.throwIllegalState("drawCachedImage must be invoked first before attempting to draw the result into another destination");
        }
        DrawingScopeKt.drawImage$default(drawScope, bitmapResult, 0L, this.size, 0L, 0L, alpha, null, colorFilter, 0, 0, 858, null);
    }

    public final ImageBitmap getBitmap() {
        return this.cachedBitmap;
    }
}
