/*
 * Draws the friend-list ban screen as the activity's Compose content. On each composition it reads
 * the view model's current state, builds or reuses five callbacks bound to the activity, and hands
 * the state and callbacks to renderBanListScreen. Each callback is kept in the composer's slot
 * table and rebuilt only when the activity instance changes, so recompositions pass the same
 * callback objects. The static helpers forward to private bodies that finish the activity, start
 * another screen with an int argument, or call pauseLoading, resumeLoading or kickOutFriend on the
 * view model, each checking its activity argument for null first.
 */
package subarea.filepath.frames.launguage.bach.current;

import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivitySupplier;
import unnamed.BanListItemKt;
import androidx.compose.runtime.Composer;
import unnamed.DelegatingFunction3;
import unnamed.FriendListState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.IndexedCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class ComposeContentHolder implements Function2 {
    /**
     * The activity whose view model supplies the screen state and to which every callback is
     * bound.
     */
    public final UMComCountEventActivity activity;

    public ComposeContentHolder(UMComCountEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Low two bits of the changed flags equal to 2 mean no input changed; if the composer also
        // allows skipping, the previous output is kept and nothing below runs.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        UMComCountEventActivity activity = this.activity;
        // The state is read before the callbacks are built, so every recomposition passes the view
        // model's current state object.
        FriendListState friendListState = activity.getViewModel().getState();
        // Each callback sits in its own replace group with a fixed key, so its remembered slot is
        // found at the same position on every pass.
        composer.startReplaceGroup(142310228);
        boolean changed = composer.changedInstance(this.activity);
        Object remembered = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // On the first composition the slot holds the Empty marker, so a new callback is built and
        // stored. Afterwards it is rebuilt only when changedInstance reports a different activity;
        // otherwise the stored object is reused.
        if (changed || remembered == companion.getEmpty()) {
            remembered = new ActivitySupplier(this.activity, 0);
            composer.updateRememberedValue(remembered);
        }
        Function0 firstAction = (Function0) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(142313119);
        boolean changed2 = composer.changedInstance(this.activity);
        Object remembered2 = composer.rememberedValue();
        if (changed2 || remembered2 == companion.getEmpty()) {
            remembered2 = new ActivitySupplier(this.activity, 1);
            composer.updateRememberedValue(remembered2);
        }
        Function0 secondAction = (Function0) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(142316384);
        boolean changed3 = composer.changedInstance(this.activity);
        Object remembered3 = composer.rememberedValue();
        if (changed3 || remembered3 == companion.getEmpty()) {
            remembered3 = new ActivitySupplier(this.activity, 2);
            composer.updateRememberedValue(remembered3);
        }
        Function0 thirdAction = (Function0) remembered3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(142319740);
        boolean changed4 = composer.changedInstance(this.activity);
        Object remembered4 = composer.rememberedValue();
        if (changed4 || remembered4 == companion.getEmpty()) {
            // This callback takes one argument, unlike the three zero-argument suppliers above.
            remembered4 = new IndexedCallback(this.activity, 19);
            composer.updateRememberedValue(remembered4);
        }
        Function1 indexAction = (Function1) remembered4;
        composer.endReplaceGroup();
        composer.startReplaceGroup(142323882);
        boolean changed5 = composer.changedInstance(this.activity);
        Object remembered5 = composer.rememberedValue();
        if (changed5 || remembered5 == companion.getEmpty()) {
            // This callback takes three arguments, the same shape as the id, nick and flag taken
            // by kickOutFriend below.
            remembered5 = new DelegatingFunction3(this.activity, 4);
            composer.updateRememberedValue(remembered5);
        }
        Function3 kickAction = (Function3) remembered5;
        composer.endReplaceGroup();
        BanListItemKt.renderBanListScreen(friendListState, firstAction, secondAction, thirdAction, indexAction, kickAction, composer, 0, 0);
    }

    /**
     * Public static bridges to the private bodies below. Their parameter counts match the zero-,
     * one- and three-argument callbacks built above.
     */
    public static Unit kickOutFriend(UMComCountEventActivity activity, int id, String nick, int flag) {
        return kickOutLambda(activity, id, nick, flag);
    }

    public static Unit resumeLoading(UMComCountEventActivity activity) {
        return resumeLambda(activity);
    }

    public static Unit openDrip(UMComCountEventActivity activity, int it) {
        return openDripLambda(activity, it);
    }

    public static Unit finishActivity(UMComCountEventActivity activity) {
        return finishLambda(activity);
    }

    public static Unit pauseLoading(UMComCountEventActivity activity) {
        return pauseLambda(activity);
    }

    private static final Unit finishLambda(UMComCountEventActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null activity fails here with an exception naming this$0 before finish is reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit resumeLambda(UMComCountEventActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().resumeLoading();
        return Unit.INSTANCE;
    }

    private static final Unit pauseLambda(UMComCountEventActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().pauseLoading();
        return Unit.INSTANCE;
    }

    private static final Unit openDripLambda(UMComCountEventActivity activity, int it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Starts the next screen from this activity and passes the int argument through unchanged.
        AudioKit6AKDripActivity.Companion.start(activity, it);
        return Unit.INSTANCE;
    }

    private static final Unit kickOutLambda(UMComCountEventActivity activity, int id, String nick, int flag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // nick must be non-null; id and flag pass through to the view model unchecked.
        Intrinsics.checkNotNullParameter(nick, "nick");
        activity.getViewModel().kickOutFriend(id, nick, flag);
        return Unit.INSTANCE;
    }
}
