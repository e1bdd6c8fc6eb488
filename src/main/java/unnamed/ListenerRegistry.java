/*
 * View callback that also takes a stop signal and listeners for PK round state.
 */
package unnamed;

public interface ListenerRegistry extends ViewCallback {
    void onStop();

    void addListener(GamePkPresenter.PkRoundState state);
}
