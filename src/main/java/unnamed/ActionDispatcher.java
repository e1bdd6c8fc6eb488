package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.content.Context;
import android.view.View;

import subarea.filepath.axis.dete.talent.ChameleonProxyActivity$JoinFamilyCoroutine;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity$QuitFamilyCoroutine;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity$SloganUpdate$SloganUpdateCoroutine;
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity;
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity$Screen$Navigation$NavigateToRouteCoroutine;

/**
 * One class stands in for many one-argument functions. The selector fixed at construction decides
 * which static handler invoke() forwards to.
 */
public final class ActionDispatcher implements UnaryFunction {
    // Chooses which static handler invoke() forwards to.
    public final int selector;

    public ActionDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        // Each case casts obj to its handler's parameter type, so a wrong argument type fails with
        // ClassCastException when invoke runs, not when the instance is built.
        switch (i) {
            // Selector numbers are positional. Renumbering a case changes the behaviour of every
            // instance already built with that number.
            case 0:
                return RecordHistoryCellKt2.showIgnoredText((String) obj);
            case 1:
                return BanListItemKt.newActionLogView((Context) obj);
            case 2:
                return BanListItemKt.noopWithInt((Integer) obj);
            case 3:
                return ChameleonProxyActivity$JoinFamilyCoroutine.handleJoinError((LoadResult.Error) obj);
            case 4:
                return ChameleonProxyActivity$QuitFamilyCoroutine.onFailure((LoadResult.Error) obj);
            case 5:
                return ChameleonProxyActivity$SloganUpdate$SloganUpdateCoroutine.onError((LoadResult.Error) obj);
            case 6:
                return ComVisualCheckerActivity.createSlideInEnter((androidx.compose.animation.d) obj);
            case 7:
                return ComVisualCheckerActivity.createFadeOutPopExit((androidx.compose.animation.d) obj);
            case 8:
                return ComVisualCheckerActivity.createFadeInEnter((androidx.compose.animation.d) obj);
            case 9:
                return ComVisualCheckerActivity.createFadeOutExit((androidx.compose.animation.d) obj);
            case 10:
                return ComVisualCheckerActivity.createNavArgument((ArgumentBuilder) obj);
            case 11:
                return ComVisualCheckerActivity$Screen$Navigation$NavigateToRouteCoroutine.callNavigateToFirstRoute((RouteGraphBuilder) obj);
            case 12:
                return ComVisualCheckerActivity$Screen$Navigation$NavigateToRouteCoroutine.callSetNavEnabled((FlagHolder2) obj);
            case 13:
                return ContextBindings$Default.fromContext((Context) obj);
            case 14:
                return ContextBindings$Alternate.fromContext((Context) obj);
            case 15:
                return ContextDispatcher.Key.castElement((CoroutineContext.Element) obj);
            case 16:
                return GameFoldController.isVisibleView((View) obj);
            case 17:
                return ExecutorDispatcher.Key.castElement((CoroutineContext.Element) obj);
            case 18:
                return FixPopoverController.asUnit((Boolean) obj);
            // This is the only case that passes obj through uncast.
            case 19:
                return ValueTransforms.transform(obj);
            case 20:
                return ConfigSource$ConfigLoader.handleSuccess((LoadResult.Success) obj);
            case 21:
                return ConfigSource$ConfigLoader.handleError((LoadResult.Error) obj);
            case 22:
                return RecordHistoryCellKt.defaultItemAction((CelebrityCustomItem) obj);
            case 23:
                return RecordHistoryCellKt.emptyItemHandler((CelebrityCustomItem) obj);
            case 24:
                return CustomGiftCenterComposables.returnNoOpIntRecord((Integer) obj);
            case 25:
                return CustomGiftCenterComposables.returnNoOpGiftAction((GiftEntry) obj);
            case 26:
                return CustomGiftCenterComposables.returnNoOpGiftActionAlt((GiftEntry) obj);
            case 27:
                return CustomGiftCenterComposables.returnNoOpItem((GiftEntry) obj);
            case 28:
                return CustomGiftCenterComposables.returnNoOpIntDismiss((Integer) obj);
            // Every selector outside 0 to 28, negatives included, lands here instead of failing. A
            // new handler therefore needs its own case above default, or it silently runs
            // returnNoOpItemHandler.
            default:
                return CustomGiftCenterComposables.returnNoOpItemHandler((GiftEntry) obj);
        }
    }
}
