package unnamed;

public final class StateHelpersKt {
    public static final void read(p53<el5> mutableState) {
        // Reading the value is the whole effect; the result is discarded.
        mutableState.getValue_2();
    }

    public static final void reset(p53<el5> mutableState) {
        mutableState.setValue(el5.a);
    }

    public static p53<el5> toState(p53<el5> mutableState) {
        // Returns the same object it was given.
        return mutableState;
    }

    // When the first mask bit is set, a fresh state is created in place of the argument.
    public static p53 toState$default(p53 mutableState, int mask, pn0 marker) {
        return toState((mask & 1) != 0 ? qu4.h(el5.a, qu4.j()) : mutableState);
    }
}
