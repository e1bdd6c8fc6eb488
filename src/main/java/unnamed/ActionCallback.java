package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * Callbacks for an operation that starts with a widget and then either finishes with a root
 * container or is cancelled.
 */
public interface ActionCallback {
    void onFinish(RootContainer rootContainer);
    void onCancel();
    void onStart(ConstraintWidget constraintWidget);
}
