package unnamed;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Shows a medal level on a nickname: a nickname with a medal (level above 0) shimmers. */
public final class MedalViews {
    private MedalViews() {
    }

    public static void bind(int level, ShimmerFrameLayout container) {
        if (level > 0) {
            container.showShimmer(true);
        } else {
            container.hideShimmer();
        }
    }
}
