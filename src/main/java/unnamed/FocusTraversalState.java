/*
 * A single shared focus-properties object whose canFocus flag is held in a static nullable
 * Boolean, so reads and writes through INSTANCE or through the field reach the same state.
 * setCanFocus must run before getCanFocus, which throws while the flag is null. clearCanFocusState
 * returns the flag to that unset state, and hasCanFocusState tests for it. The other interface
 * methods pass this object to the matching static method on h and return its result.
 */
package unnamed;

import androidx.compose.ui.focus.h;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;

public final class FocusTraversalState implements FocusProperties {
    /**
     * Null means unset; any non-null value is what getCanFocus returns.
     */
    public static Boolean canFocusState;
    public static final FocusTraversalState INSTANCE = new FocusTraversalState();

    private FocusTraversalState() {
    }

    @Override
    public boolean getCanFocus() {
        Boolean bool = canFocusState;
        if (bool == null) {
            // After clearCanFocusState, for example, a read throws until the next setCanFocus.
            throw ConcatHelper.newIllegalState("canFocus is read before it is written");
        }
        return bool.booleanValue();
    }

    @Override
    public final FocusRequester b() {
        return h.i(this);
    }

    @Override
    public final FocusRequester c() {
        return h.g(this);
    }

    @Override
    public final Function1 d() {
        return h.e(this);
    }

    @Override
    public final FocusRequester e() {
        return h.j(this);
    }

    @Override
    public final FocusRequester f() {
        return h.d(this);
    }

    @Override
    public final Function1 g() {
        return h.f(this);
    }

    @Override
    public final FocusRequester h() {
        return h.b(this);
    }

    @Override
    public final FocusRequester i() {
        return h.a(this);
    }

    @Override
    public void setCanFocus(boolean z) {
        canFocusState = Boolean.valueOf(z);
    }

    @Override
    public final void k(Function1 function1) {
        h.k(this, function1);
    }

    @Override
    public final void l(Function1 function1) {
        h.l(this, function1);
    }

    public final boolean hasCanFocusState() {
        return canFocusState != null;
    }

    public final void clearCanFocusState() {
        canFocusState = null;
    }

    @Override
    public final FocusRequester o() {
        return h.c(this);
    }

    @Override
    public final FocusRequester x() {
        return h.h(this);
    }
}
