/*
 * Sends the result of a font fetch to a TypefaceApplier. On success it passes the fetched
 * typeface, and on failure the fallback typeface given at construction. After cancel, both
 * outcomes are dropped, so a font that arrives late no longer reaches the applier.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRequestCallback extends com.google.android.material.resources.TextAppearanceFontCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final TypefaceApplier callback;

    public interface TypefaceApplier {
        void apply(Typeface typeface);
    }

    public FontRequestCallback(TypefaceApplier typefaceApplier, Typeface typeface) {
        this.typeface = typeface;
        this.callback = typefaceApplier;
    }

    private void applyTypeface(Typeface typeface) {
        if (this.cancelled) {
            return;
        }
        this.callback.apply(typeface);
    }

    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public void onFontRetrievalFailed(int i) {
        applyTypeface(this.typeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean z) {
        applyTypeface(typeface);
    }
}
