/*
 * Builds the activity's screen content each time Compose invokes it. It sets a status-bar side
 * effect through SystemUiController, reads the state from the activity's LoadDataViewModel and
 * hands it to RecordHistoryCellKt.stateScreen together with four remembered callbacks bound to the
 * activity. The private static helpers load more data, refresh, finish the activity, make the
 * status bar transparent and open the change dialog. The public run methods forward to them one to
 * one.
 */
package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.CelebrityCustomItem;
import androidx.compose.runtime.Composer;
import unnamed.DispatchingFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.IntCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MemberEventAction;
import unnamed.RecordHistoryCellKt;
import unnamed.StateViewModel;
import kotlin.Unit;
import com.google.accompanist.systemuicontroller.SystemUiController;
import com.google.accompanist.systemuicontroller.SystemUiControllerKt;
import unnamed.ComposeJava;
import androidx.compose.runtime.EffectsKt;

public final class ComposeScreen implements Function2{
    // 所属的Activity
    public final BroadcastMessageOgvRoomMemberChangeEventActivity activity;

    public ComposeScreen(BroadcastMessageOgvRoomMemberChangeEventActivity activity) {
        this.activity = activity;
    }

    // 公开入口，转调对应的私有方法
    public static Unit runLoadData(BroadcastMessageOgvRoomMemberChangeEventActivity activity) {
        return loadData(activity);
    }

    public static Unit runSetStatusBarStyle(SystemUiController systemUiController) {
        return setStatusBarStyle(systemUiController);
    }

    public static Unit runRefreshData(BroadcastMessageOgvRoomMemberChangeEventActivity activity) {
        return refreshData(activity);
    }

    public static Unit runCloseScreen(BroadcastMessageOgvRoomMemberChangeEventActivity activity) {
        return closeScreen(activity);
    }

    public static Unit runShowChange(BroadcastMessageOgvRoomMemberChangeEventActivity activity, CelebrityCustomItem data) {
        return showChange(activity, data);
    }

    public final void renderContent(Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // This is the same skip rule the activity's content lambda uses, so unchanged input with
        // skipping allowed keeps the output already composed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The composer remembers the controller, so recompositions get the same one back.
            final SystemUiController systemUiController = SystemUiControllerKt.rememberSystemUiController(null, composer, 0, 1);
            // Each remembered value sits in its own replace group; starts and ends must stay
            // balanced and in this order, because the composer finds remembered slots by position.
            composer.startReplaceGroup(-1925043086);
            boolean controllerChanged = composer.changed(systemUiController);
            Object rememberedEffect = composer.rememberedValue();
            // The effect function is rebuilt only when the controller changes or when the slot is
            // still empty on the first composition.
            if (controllerChanged || rememberedEffect == Composer.Companion.getEmpty()) {
                rememberedEffect = new DispatchingFunction(systemUiController, 3);
                composer.updateRememberedValue(rememberedEffect);
            }

            Function0 statusBarEffect = (Function0)rememberedEffect;
            composer.endReplaceGroup();
            // SideEffect runs the function after every successful composition, so the status-bar
            // style is applied again each time.
            EffectsKt.SideEffect(statusBarEffect, composer, 0);
            BroadcastMessageOgvRoomMemberChangeEventActivity screenActivity = this.activity;
            // The state is read on every composition from the one model instance that
            // ViewModelLazy keeps.
            StateViewModel state = BroadcastMessageOgvRoomMemberChangeEventActivity.viewModelOf(screenActivity).getState();
            composer.startReplaceGroup(-1925033366);
            // changedInstance compares the activity by identity, so each action is rebuilt only
            // for a different activity instance.
            boolean firstChanged = composer.changedInstance(screenActivity);
            Object firstRemembered = composer.rememberedValue();
            if (firstChanged || firstRemembered == Composer.Companion.getEmpty()) {
                firstRemembered = new MemberEventAction(screenActivity, 0);
                composer.updateRememberedValue(firstRemembered);
            }

            Function0 firstAction = (Function0)firstRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1925030475);
            boolean secondChanged = composer.changedInstance(screenActivity);
            Object secondRemembered = composer.rememberedValue();
            if (secondChanged || secondRemembered == Composer.Companion.getEmpty()) {
                secondRemembered = new MemberEventAction(screenActivity, 1);
                composer.updateRememberedValue(secondRemembered);
            }

            Function0 secondAction = (Function0)secondRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1925027210);
            boolean thirdChanged = composer.changedInstance(screenActivity);
            Object thirdRemembered = composer.rememberedValue();
            if (thirdChanged || thirdRemembered == Composer.Companion.getEmpty()) {
                thirdRemembered = new MemberEventAction(screenActivity, 2);
                composer.updateRememberedValue(thirdRemembered);
            }

            Function0 thirdAction = (Function0)thirdRemembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1925023879);
            boolean showChanged = composer.changedInstance(screenActivity);
            Object showRemembered = composer.rememberedValue();
            if (showChanged || showRemembered == Composer.Companion.getEmpty()) {
                // The one-argument callback is remembered the same way as the three actions above.
                showRemembered = new IntCallback(screenActivity, 6);
                composer.updateRememberedValue(showRemembered);
            }

            Function1 showAction = (Function1)showRemembered;
            composer.endReplaceGroup();
            // The arguments are positional, so swapping the actions changes which one each part of
            // stateScreen calls.
            RecordHistoryCellKt.stateScreen(
                    (StateViewModel)state, firstAction,
                    secondAction, thirdAction,
                    showAction, composer, 0, 0);
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.renderContent((Composer)o, ((Number)o1).intValue());
        return Unit.INSTANCE;
    }

    private static final Unit loadData(BroadcastMessageOgvRoomMemberChangeEventActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // checkNotNullParameter throws if activity is null; the string only names the parameter in
        // the error message.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BroadcastMessageOgvRoomMemberChangeEventActivity.viewModelOf(activity).loadMore();
        return Unit.INSTANCE;
    }

    private static final Unit refreshData(BroadcastMessageOgvRoomMemberChangeEventActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BroadcastMessageOgvRoomMemberChangeEventActivity.viewModelOf(activity).refresh();
        return Unit.INSTANCE;
    }

    private static final Unit closeScreen(BroadcastMessageOgvRoomMemberChangeEventActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit setStatusBarStyle(SystemUiController $systemUiController) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter($systemUiController, "$systemUiController");
        // The transparent color and the false flag are passed straight to
        // ComposeJava.setStatusBarColor.
        ComposeJava.setStatusBarColor($systemUiController, ComposeJava.transparent(), false);
        return Unit.INSTANCE;
    }

    private static final Unit showChange(BroadcastMessageOgvRoomMemberChangeEventActivity activity, CelebrityCustomItem data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(data, "data");
        // Goes through the activity's static bridge because showChangeDialog is private.
        BroadcastMessageOgvRoomMemberChangeEventActivity.showChangeOf(activity, data);
        return Unit.INSTANCE;
    }
}
