/*
 * Inspects the children of a LinearLayoutManager to decide isSettled. It returns false when more
 * than one child lies edge to edge from the start edge, or when no child's view tree has a
 * LayoutTransition currently changing layout; otherwise it returns true. Alignment is judged from
 * each child's margin-inclusive start and end along the manager's orientation.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

public final class LayoutChecker {
    /**
     * Zero-margin MATCH_PARENT params stand in for children whose layout params carry no margins,
     * so those children are measured without margins.
     */
    public static final ViewGroup.MarginLayoutParams emptyMarginParams;
    public final LinearLayoutManager layoutManager;

    public LayoutChecker(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public boolean isSettled() {
        if (isLinearlyAligned() && this.layoutManager.getChildCount() > 1) {
            return false;
        }
        if (!hasChangingChild()) {
            return false;
        }
        return true;
    }

    static {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyMarginParams = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }

    // True when the children, sorted by start, touch each other without gaps and cover the start edge.
    private boolean isLinearlyAligned() {
        LinearLayoutManager manager = this.layoutManager;
        int childCount = manager.getChildCount();
        // No children counts as aligned; isSettled then only depends on the changing-layout check.
        if (childCount == 0) {
            return true;
        }
        // Orientation 0 is LinearLayoutManager's horizontal, so left and right are used; otherwise
        // top and bottom.
        boolean horizontal = manager.getOrientation() == 0;
        // One [start, end] pair per child, with margins added outward.
        int[][] bounds = (int[][]) Array.newInstance(int.class, childCount, 2);
        for (int i = 0; i < childCount; i++) {
            View view = manager.getChildAt(i);
            if (view == null) {
                throw new IllegalStateException("null view contained in the view hierarchy");
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                params = emptyMarginParams;
            }
            int start;
            int startMargin;
            if (horizontal) {
                start = view.getLeft();
                startMargin = params.leftMargin;
            } else {
                start = view.getTop();
                startMargin = params.topMargin;
            }
            // For example, left 10 with leftMargin 4 gives start 6.
            bounds[i][0] = start - startMargin;
            int end;
            int endMargin;
            if (horizontal) {
                end = view.getRight();
                endMargin = params.rightMargin;
            } else {
                end = view.getBottom();
                endMargin = params.bottomMargin;
            }
            bounds[i][1] = end + endMargin;
        }
        // Sorting by start puts on-screen neighbours next to each other, so the order returned by
        // getChildAt does not matter.
        Arrays.sort(bounds, new Comparator<int[]>() {
            @Override
            public int compare(int[] first, int[] second) {
                return first[0] - second[0];
            }
        });
        // Any gap or overlap between one end and the next start fails: [0,100] then [100,200]
        // passes, but [0,100] then [104,200] fails.
        for (int i = 1; i < childCount; i++) {
            if (bounds[i - 1][1] != bounds[i][0]) {
                return false;
            }
        }
        int[] firstBounds = bounds[0];
        int firstEnd = firstBounds[1];
        int firstStart = firstBounds[0];
        // The first child must start at or before 0, and the last end must reach at least the
        // first child's size. For example, a first pair of [-20,80] has size 100, so the last end
        // must be at least 100.
        return firstStart <= 0 && bounds[childCount - 1][1] >= firstEnd - firstStart;
    }

    private boolean hasChangingChild() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        int g0 = manager.getChildCount();
        for (int i = 0; i < g0; i++) {
            if (hasChangingLayout(manager.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recurses through ViewGroups and returns true at the first group whose LayoutTransition
     * reports a changing layout; plain views give false.
     */
    private static boolean hasChangingLayout(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (hasChangingLayout(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
