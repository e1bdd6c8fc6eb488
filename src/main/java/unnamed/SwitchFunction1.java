package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.Modifier;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import subarea.filepath.axis.dete.saves.PrivateChatFragment;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.subscriptions.TalentSubscriptionsFragment;
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * A single Function1 that routes to one of the calls chosen by switchIndex. The types of
 * extra, receiver and the argument must match that case, or invoke throws ClassCastException.
 */
public final class SwitchFunction1 implements Function1 {
    public final Object extra;
    public final Object receiver;
    public final int switchIndex;

    /**
     * Note the argument order: extra comes first, then receiver.
     */
    public SwitchFunction1(Object extra, Object receiver, int switchIndex) {
        this.switchIndex = switchIndex;
        this.extra = extra;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object param1) {
        // Only kinds 0 (TalentSubscriptionsFragment) and 14 (ValkyrieGeometricalChordSegmentActivity) are built;
        // any index other than 0 takes the default call.
        switch (this.switchIndex) {
            case 0:
                // The boolean cast unboxes param1, so null throws NullPointerException. Case 7
                // does the same with int.
                return TalentSubscriptionsFragment.buildEmptyState(
                        (TalentSubscriptionsFragment) this.extra,
                        (View) this.receiver,
                        (boolean) param1);
            default:
                return ValkyrieGeometricalChordSegmentActivity.handleMessageResult(
                        (ValkyrieGeometricalChordSegmentActivity) extra,
                        (V2TIMMessage) receiver,
                        (PartyInfo) param1
                );
        }
    }
}
