package unnamed;

import androidx.core.graphics.ColorUtils;
import android.content.Context;
import android.graphics.Color;
import com.google.android.material.color.MaterialColors;

/**
 * Computes the elevation overlay tint for surface-colored backgrounds from theme attributes and
 * display density.
 */
public final class ElevationOverlayProvider {

    /** Alpha used for the accent color overlay. */
    public static final int OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        this(
                com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayColor, 0),
                /*elevationOverlayAccentColor=*/ MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(
            boolean elevationOverlayEnabled,
            int elevationOverlayColor,
            int elevationOverlayAccentColor,
            int surfaceColor,
            float displayDensity) {
        this.enabled = elevationOverlayEnabled;
        this.overlayColor = elevationOverlayColor;
        this.overlayAccentColor = elevationOverlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    private boolean isSurfaceColor(int color) {
        // The candidate's alpha is forced opaque before comparing, so translucent variants match
        // only when surfaceColor itself is opaque.
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    /**
     * Gets the opacity of the color to overlay on the top of the surface, based on the elevation.
     *
     * @param elevationFloat a value > 0
     * @return the opacity
     */
    public float calculateOverlayAlpha(float elevationFloat) {
        // A non-positive density or elevation means no overlay, and this also avoids dividing by
        // zero.
        if (displayDensity <= 0 || elevationFloat <= 0) {
            return 0f;
        }
        // Elevation is divided by density. For example, 16 at density 2 gives log1p(8) ≈ 2.197, so
        // (4.5 × 2.197 + 2) / 100 ≈ 0.119.
        float alphaPercent = (4.5f * (float) Math.log1p(elevationFloat / displayDensity) + 2) / 100f;
        return Math.min(alphaPercent, 1f);
    }

    /**
     * Overlays the given {@code backgroundColor} with the {@code overlayColor} based on the
     * {@code elevation}. It also overlays with {@code overlayAccentColor} if different from 0.
     */
    public int compositeOverlay(int backgroundColor, float elevationFloat) {
        float overlayAlphaPercent = calculateOverlayAlpha(elevationFloat);
        int backgroundAlphaOriginal = Color.alpha(backgroundColor);
        // Full opacity overlay and goes for the no-elevation background case
        int compositeColor = MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), overlayColor, overlayAlphaPercent);

        // elevationOverlayAccentColor Default value is transparent
        if (overlayAlphaPercent > 0.0f && overlayAccentColor != 0) {
            // Overlay the accent color with a low alpha
            compositeColor = MaterialColors.layer(compositeColor, ColorUtils.setAlphaComponent(overlayAccentColor, OVERLAY_ALPHA));
        }

        return ColorUtils.setAlphaComponent(compositeColor, backgroundAlphaOriginal);
    }

    /**
     * Applies the "surface" color overlay to the given {@code backgroundColor} based on its {@code
     * elevation}.
     *
     * <p>If the overlay is not enabled or {@code backgroundColor} is not the surface color, the
     * {@code backgroundColor} is returned with no change.
     *
     * <p>Note that the surface color overlay only applies to the "surface" color set by {@link
     * AttrColors#colorSurface}.
     *
     * @see #compositeOverlay(int, float)
     * @param backgroundColor a color
     * @param elevation a value > 0
     * @return the color with an "elevation" overlay
     */
    public int overlayIfNeeded(int backgroundColor, float elevation) {
        // Non-surface colors and disabled overlays pass through unchanged.
        if (enabled && isSurfaceColor(backgroundColor)) {
            return compositeOverlay(backgroundColor, elevation);
        }

        return backgroundColor;
    }

    /**
     * Adds a surface color overlay onto the surface color, based on {@code elevation}.
     *
     * @param elevation a value > 0
     * @return the surface color with an "elevation" overlay
     */
    public int compositeSurface(float elevation) {
        return overlayIfNeeded(surfaceColor, elevation);
    }

    public boolean isThemeEnabled() {
        return this.enabled;
    }
}
