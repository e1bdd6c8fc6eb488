/*
 * Wraps an ImageBitmap as a PathDrawer by delegating to BitmapWrappers.wrap.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

public final class WrapperKt {

    public static final PathDrawer wrap(ImageBitmap result) {
        return BitmapWrappers.wrap(result);
    }
}
