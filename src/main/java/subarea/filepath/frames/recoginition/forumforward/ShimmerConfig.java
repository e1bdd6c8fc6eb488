package subarea.filepath.frames.recoginition.forumforward;

import com.facebook.shimmer.Shimmer;

/** Shimmer settings for TVSSharePanelManagerDelegateLayout: the library's Shimmer builders under their names here. */
public final class ShimmerConfig {

    private ShimmerConfig() {
    }

    /** A shimmer of a base and a highlight colour; copyFrom starts from an existing shimmer. */
    public static class ColorBuilder extends Shimmer.ColorHighlightBuilder {
    }
}
