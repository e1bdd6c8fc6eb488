/*
 * Supplies the colour set for an icon button from the current theme and content colour.
 * getOrCreate builds a TwoToneColors the first time a ColorCache has none, using the default
 * colour twice, the content colour, and the content colour at 38% alpha, and stores it there.
 * iconButtonColors returns that cached set when its end colour already equals the current content
 * colour. Otherwise it returns an adjusted copy and leaves the cache as it was.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

public final class IconButtonDefaults {
    public static final IconButtonDefaults INSTANCE = new IconButtonDefaults();

    private IconButtonDefaults() {
    }

    public final TwoToneColors getOrCreate(ColorCache colorCache, long contentColor) {
        TwoToneColors cached = colorCache.getCached();
        // Only the first call on a given cache builds the set; later calls return it even for a
        // different contentColor, which is why iconButtonColors checks the set against the current
        // content colour afterwards.
        if (cached == null) {
            TwoToneColors twoToneColors = new TwoToneColors(ColorUtils2.Companion.getDefaultColor(), contentColor, ColorUtils2.Companion.getDefaultColor(), ColorUtils2.withAlpha$default(contentColor, 0.38f, 0.0f, 0.0f, 0.0f, 14, null), null);
            colorCache.setCached(twoToneColors);
            return twoToneColors;
        }
        return cached;
    }

    public final TwoToneColors iconButtonColors(Composer composer, int changed) {
        // The replaceable group must be closed on every exit, so both return paths below end any
        // active trace and then end the group.
        composer.startReplaceableGroup(-1519621781);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1519621781, changed, -1, "androidx.compose.material3.IconButtonDefaults.iconButtonColors (IconButton.kt:592)");
        }
        // The content colour is read from the current composition, so the colours follow whatever
        // colour an enclosing scope provides.
        long contentColor = composer.consume(ContentColorProvider.getCurrent()).getValue();
        TwoToneColors orCreate = getOrCreate(ThemeHolder.INSTANCE.getCurrent(composer, 6), contentColor);
        if (orCreate.getEndColor() == contentColor) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return orCreate;
        }
        // The copy keeps the cached first and third colours and sets the second and fourth to the
        // current content colour and its 38% alpha version.
        TwoToneColors twoToneColorsCopyWith$default = TwoToneColors.copyWith$default(orCreate, 0L, contentColor, 0L, ColorUtils2.withAlpha$default(contentColor, 0.38f, 0.0f, 0.0f, 0.0f, 14, null), 5, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return twoToneColorsCopyWith$default;
    }
}
