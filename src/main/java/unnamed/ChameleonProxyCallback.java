package unnamed;

import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity.FamilyInfoLoader;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity.JoinFamilyCoroutine;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity.QuitFamilyCoroutine;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity.SignInCoroutine;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class that dispatches to one of six result handlers chosen by mode. Each mode
 * expects a specific Result subtype, and a mismatch throws ClassCastException at the cast.
 */
public final class ChameleonProxyCallback implements Function1 {
    @Override
    public final Object invoke(Object p) {
        switch (mode) {
            case 0:
                return FamilyInfoLoader.handleSuccess(activity, (Result.Success) p);
            case 1:
                return FamilyInfoLoader.handleError(activity, (Result.Error) p);
            case 2:
                return JoinFamilyCoroutine.handleSuccess(activity, (Result.Success) p);
            case 3:
                return QuitFamilyCoroutine.handleSuccess(activity, (Result.Success) p);
            case 4:
                return SignInCoroutine.handleSuccess(activity, (Result.Success) p);
            // Every mode other than 0 to 4, including negative values, lands here and requires a
            // Result.Error.
            default:
                return SignInCoroutine.handleError(activity, (Result.Error) p);
        }
    }

    public final ChameleonProxyActivity activity;
    public final int mode;

    public ChameleonProxyCallback(ChameleonProxyActivity chameleonProxyActivity, int i) {
        this.mode = i;
        this.activity = chameleonProxyActivity;
    }
}
