/*
 * One-argument callback that casts its argument to the type each branch needs and passes it, with
 * the stored receiver first, to a static handler chosen by kind. Kinds 1 and 13 expect a Boolean
 * and 19 an Integer. Others expect values such as a View, Bitmap, String or response object. A
 * mismatch surfaces as a ClassCastException only when invoke runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;

import subarea.filepath.axis.dete.talent.bilateral.SearchBarButtonActivity;
import subarea.filepath.axis.dete.talent.bilateral.collinear.CollectDataCoroutine;
import subarea.filepath.axis.dete.talent.bilateral.collinear.MapLoginHandlerActivity;
import subarea.filepath.frames.launguage.bach.current.ComposeContentHolder;
import subarea.filepath.frames.launguage.bach.current.UMComCountEventActivity;
import subarea.filepath.frames.launguage.bach.securing.gamelivecore.GiftCoinAnimator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class IndexedCallback implements Function1 {
    public final int kind;
    public final Object receiver;

    public IndexedCallback(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override 
    public final Object invoke(Object arg) {
        // Eleven kinds are handled: 1, 3, 5, 10, 12 to 15, and 17 to 19. Gaps such as 2 or 4 reach
        // default.
        switch (this.kind) {
            case 1:
                return CollectDataCoroutine.dispatchLoginState((MapLoginHandlerActivity) this.receiver, (Boolean) arg);
            case 3:
                return GiftCoinAnimator.recycleAnimator((GiftCoinAnimator) this.receiver, (GiftCoinAnimator.AnimatorChain) arg);
            case 5:
                return CountryPartyFragment.applyListUpdate((CountryPartyFragment) this.receiver, (HistoryRecordResponse) arg);
            case 10:
                return RushingDialogFragment.accessSelectedItemShown((RushingDialogFragment) this.receiver, (View) arg);
            case 12:
                return MemberSelectDialog.onMemberPicked((MemberSelectDialog) this.receiver, (HistoryItem) arg);
            case 13:
                return SearchBarButtonActivity.handleLoadingStateOf((SearchBarButtonActivity) this.receiver, (Boolean) arg);
            case 14:
                // Here the receiver is itself a function, handed to SequencesKt.invokeFunction
                // together with the argument, which is not cast.
                return SequencesKt.invokeFunction((Function0) this.receiver, arg);
            case 15:
                return SquareListFragment.callOnRoomInfo((SquareListFragment) this.receiver, (RoomInfo2) arg);
            case 17:
                return LoginLogoPresenter.onLogoLoaded((LoginLogoPresenter) this.receiver, (Bitmap) arg);
            case 18:
                return ActivityRuleFragment.onViewCreated$lambda$2$lambda$3((ActivityRuleFragment) this.receiver, (String) arg);
            case 19:
                // The argument is unboxed, so a null argument throws NullPointerException here.
                return ComposeContentHolder.openDrip((UMComCountEventActivity) this.receiver, ((Integer) arg).intValue());
            // No caller builds another kind.
            default:
                // The exception message is just the kind, so kind 2 gives the message "2".
                throw new IllegalStateException(String.valueOf(this.kind));
        }
    }
}
