package unnamed;

import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import subarea.filepath.axis.dete.talent.SignInCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class that dispatches to the sign-in result handlers chosen by mode. Each mode
 * expects a specific ApiResult subtype, and a mismatch throws ClassCastException at the cast.
 */
public final class ChameleonProxyCallback implements Function1<Object, Unit> {
    @Override
    public final Unit invoke(Object p) {
        switch (mode) {
            case 4:
                SignInCoroutine.Companion.onSignInSucceeded(activity, (ApiResult.ApiSuccess) p);
                return Unit.INSTANCE;
            // Only SignInCoroutine builds this callback (modes 4 and 5); every other mode lands
            // here and requires an ApiResult.ApiError.
            default:
                SignInCoroutine.Companion.onSignInFailed(activity, (ApiResult.ApiError) p);
                return Unit.INSTANCE;
        }
    }

    public final ChameleonProxyActivity activity;
    public final int mode;

    public ChameleonProxyCallback(ChameleonProxyActivity chameleonProxyActivity, int mode) {
        this.mode = mode;
        this.activity = chameleonProxyActivity;
    }
}
