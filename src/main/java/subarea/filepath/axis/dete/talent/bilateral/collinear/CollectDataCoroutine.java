package subarea.filepath.axis.dete.talent.bilateral.collinear;

import kotlin.Unit;

/**
 * MapLoginHandlerActivity's loading observer as IndexedCallback calls it: while the medals load
 * the screen shows its refresh state, and the end of the load dismisses it.
 */
public final class CollectDataCoroutine {
    private CollectDataCoroutine() {
    }

    public static Unit dispatchLoginState(MapLoginHandlerActivity activity, Boolean loading) {
        if (loading) {
            activity.refresh();
        } else {
            activity.dismissDialog();
        }
        return Unit.INSTANCE;
    }
}
