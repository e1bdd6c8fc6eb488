/*
 * Lifecycle observer that forwards each event to one of three static handlers, chosen by the kind
 * given at construction. Kind 0 goes to LifecycleAwareComponent, kind 1 to
 * LifecycleAwareController, and any other value to ComposeViewLifecycle.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;

// ============================================================================
//  LifecycleDispatcher2: 生命周期分发器
//  说明: 生命周期分发器。
//
//  包装类，按 kind 将生命周期事件转发给内部持有的目标对象。
// ============================================================================
public final class LifecycleDispatcher2 implements androidx.lifecycle.LifecycleEventObserver {
    public final int kind;
    /**
     * Its runtime type must match kind, because onStateChanged casts it without checking and a
     * mismatch throws ClassCastException.
     */
    public final Object target;

    public LifecycleDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        int currentKind = this.kind;
        if (currentKind == 0) {
            LifecycleAwareComponent.onLifecycleEvent((LifecycleAwareComponent)this.target, owner, event);
        } else if (currentKind == 1) {
            LifecycleAwareController.onLifecycleEvent((LifecycleAwareController)this.target, owner, event);
        } else {
            ComposeViewLifecycle.onLifecycleEvent((AbstractComposeView)this.target, owner, event);
        }
    }
}
