package unnamed;

import subarea.filepath.frames.recoginition.forumforward.TVSSharePanelManagerDelegateLayout;

/**
 * The shimmer over a VIP or noble user's name: it runs for a level above 0 and is hidden for the others (rows are
 * recycled, so every bind sets one or the other).
 */
public final class ShimmerHelper {

    private ShimmerHelper() {
    }

    public static void bind(int level, TVSSharePanelManagerDelegateLayout layout) {
        if (layout == null) return;
        if (level > 0) {
            layout.showShimmer(true);
            layout.startShimmer();
        } else {
            layout.stopShimmer();
            layout.hideShimmer();
        }
    }
}
