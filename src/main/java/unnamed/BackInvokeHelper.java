/*
 * Connects Kotlin Function0 actions to the platform's back-invoked callback API.
 * createBackCallback wraps an action as an OnBackInvokedCallback, and registerBackCallback and
 * unregisterBackCallback attach it to, or detach it from, the dispatcher found from a view.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackInvokeHelper {

    static {
        new BackInvokeHelper();
    }

    private BackInvokeHelper() {
    }

    /**
     * A null action is ignored rather than invoked.
     */
    public static void runAction(Function0 action) {
        invokeIfPresent(action);
    }

    public static final OnBackInvokedCallback createBackCallback(Function0<Unit> function0) {
        return new OnBackInvokedCallback() {
            @Override // android.window.OnBackInvokedCallback
            public final void onBackInvoked() {
                function0.invoke();
            }
        };
    }

    private static final void invokeIfPresent(Function0 function0) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * An argument that is not an OnBackInvokedCallback, null included, does nothing, and so does a
     * view with no dispatcher. PRIORITY_OVERLAY places the callback ahead of callbacks registered
     * at default priority.
     */
    public static final void registerBackCallback(View view2, Object obj) {
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view2.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) obj);
            }
        }
    }

    /**
     * Removal needs the same callback object that was registered; a different wrapper around the
     * same action is not found.
     */
    public static final void unregisterBackCallback(View view2, Object obj) {
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view2.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj);
            }
        }
    }
}
