/*
 * Dependency-graph node that carries one resolved dimension of a widget run; resolving it fixes
 * the value once and pushes an update to each dependent.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.HorizontalWidgetRun;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;
import java.util.ArrayList;

public class DimensionResolver extends DependencyNode {
    public int extraSpace;

    public DimensionResolver(WidgetRun widgetRun) {
        super(widgetRun);
        // HorizontalWidgetRun runs resolve horizontally; every other run resolves vertically.
        if (widgetRun instanceof HorizontalWidgetRun) {
            this.e = jq0.a.HORIZONTAL_DIMENSION;
        } else {
            this.e = jq0.a.VERTICAL_DIMENSION;
        }
    }

    @Override
    public void resolve(int value) {
        // Later calls are ignored, so the first value wins even if a different one arrives
        // afterwards.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (Dependency dependency : (ArrayList<Dependency>) this.k) {
            // Each dependency is passed itself as the update source.
            dependency.update(dependency);
        }
    }
}
