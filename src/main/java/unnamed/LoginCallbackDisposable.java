package unnamed;

import com.facebook.login.LoginFragment;
import kotlin.jvm.functions.Function1;

/**
 * Passes results on to the wrapped callback and hands the callback to the registry on dispose.
 */
public final class LoginCallbackDisposable implements ResultCallback, ReleasableHandle {

    public final Function1 callback;

    public LoginCallbackDisposable(Function1 callback) {
        this.callback = callback;
    }

    @Override // ResultCallback
    public void onResult(Object obj) {
        this.callback.invoke((ResultData) obj);
    }

    @Override // ReleasableHandle
    public void dispose() {
        CallbackRegistry.INSTANCE.remove(this.callback);
    }
}
