/*
 * A final subclass of DimensionResolver that passes its WidgetRun straight to the superclass.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class BaseWrapper extends DimensionResolver {
    public BaseWrapper(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
