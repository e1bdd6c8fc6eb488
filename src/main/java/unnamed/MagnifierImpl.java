/*
 * Puts an android.widget.Magnifier behind the MagnifierFactory and PopupHandle interfaces.
 * createMagnifier always builds a Magnifier on the given view and ignores every other argument.
 * isPlatformSupported always reports false.
 */
package unnamed;

import androidx.compose.ui.unit.IntSize;
import android.view.View;
import android.widget.Magnifier;

public final class MagnifierImpl implements MagnifierFactory {
    public static final MagnifierImpl INSTANCE = new MagnifierImpl();

    public static class MagnifierHandle implements PopupHandle {

        public final Magnifier magnifier;

        public MagnifierHandle(Magnifier magnifier) {
            super();
            this.magnifier = magnifier;
        }

        public final Magnifier getMagnifier() {
            return magnifier;
        }

        @Override // unnamed.PopupHandle
        public void dismiss() {
            magnifier.dismiss();
        }

        @Override // unnamed.PopupHandle
        public long getDuration() {
            // For example, width 100 and height 40 pack to (100 << 32) | 40.
            long j = 4294967295L;
            // Packs width into the high and height into the low 32 bits.
            return IntSize.pack((magnifier.getHeight() & j) | ((magnifier.getWidth() & j) << 32));
        }

        @Override // unnamed.PopupHandle
        public void setProgress(long position, long otherPosition, float value) {
            Magnifier magnifier = this.magnifier;
            // Only position is used. otherPosition and value are ignored.
            long j3 = 4294967295L;
            // x is stored in the high and y in the low 32 bits as float bits.
            magnifier.show(Float.intBitsToFloat((int) ((position >> 32) & j3)), Float.intBitsToFloat((int) (position & j3)));
        }

        @Override // unnamed.PopupHandle
        public void start() {
            // start only refreshes the magnifier's current content. It does not show it.
            magnifier.update();
        }
    }

    private MagnifierImpl() {
    }

    @Override // unnamed.MagnifierFactory
    public MagnifierHandle createMagnifier(View view, boolean useDefaults, long size, float cornerRadius, float elevation, boolean clippingEnabled, DensityScope density, float zoom) {
        return new MagnifierHandle(new Magnifier(view));
    }

    @Override // unnamed.MagnifierFactory
    public boolean isPlatformSupported() {
        return false;
    }
}
