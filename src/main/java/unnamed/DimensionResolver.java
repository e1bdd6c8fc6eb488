package unnamed;

import java.util.ArrayList;

/**
 * Resolves a dimension at most once and then notifies every dependency.
 */
public class DimensionResolver extends jq0 {
    public int extraSpace;

    public DimensionResolver(qw5 widgetRun) {
        super(widgetRun);
        // ar1 runs resolve horizontally; every other run resolves vertically.
        if (widgetRun instanceof ar1) {
            this.e = jq0.a.HORIZONTAL_DIMENSION;
        } else {
            this.e = jq0.a.VERTICAL_DIMENSION;
        }
    }

    @Override
    public void d(int value) {
        // Later values are ignored once resolved, so dependents are notified only once.
        if (this.j) {
            return;
        }
        this.j = true;
        this.g = value;
        for (fq0 dependency : (ArrayList<fq0>) this.k) {
            dependency.a(dependency);
        }
    }
}
