/*
 * Keeps a binding and, on construction, registers an EventBinderObserver for itself with the
 * lifecycle host. The binding is set first, so the observer can read it through getBinding.
 */
package unnamed;

public final class EventBinder {

    public final BindingRegistry.Binding binding;

    public EventBinder(LifecycleHost activity, BindingRegistry.Binding viewBinding) {
        binding = viewBinding;
        activity.addObserver(new EventBinderObserver(this));
    }

    public static BindingRegistry.Binding getBinding(EventBinder binder) {
        return binder.binding;
    }
}
