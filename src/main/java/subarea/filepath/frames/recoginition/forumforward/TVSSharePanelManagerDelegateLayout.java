package subarea.filepath.frames.recoginition.forumforward;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmer container that the layouts name (VIP and noble badges, uid labels): a ShimmerFrameLayout that
 * also hands back the shimmer it was given, so that callers can derive a new one from it (ShimmerConfig).
 */
public class TVSSharePanelManagerDelegateLayout extends ShimmerFrameLayout {
    private Shimmer shimmer;

    public TVSSharePanelManagerDelegateLayout(Context context) {
        super(context);
    }

    public TVSSharePanelManagerDelegateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TVSSharePanelManagerDelegateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Gives the container its default shimmer, not running until a level is bound. */
    public void setup() {
        setShimmer(new Shimmer.AlphaHighlightBuilder().setAutoStart(false).build());
        hideShimmer();
    }

    @Override
    public ShimmerFrameLayout setShimmer(Shimmer shimmer) {
        this.shimmer = shimmer;
        return super.setShimmer(shimmer);
    }

    /** The shimmer last set (null before any). */
    public Shimmer getShimmer() {
        return shimmer;
    }
}
