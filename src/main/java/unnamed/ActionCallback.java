/*
 * Contract for an action on constraint widgets: it starts with one widget, then either finishes
 * with the root container or is cancelled.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface ActionCallback {
    void onFinish(ConstraintWidgetContainer rootContainer);
    void onCancel();
    void onStart(ConstraintWidget constraintWidget);
}
