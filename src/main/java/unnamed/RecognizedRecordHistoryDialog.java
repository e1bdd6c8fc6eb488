/*
 * Shows an invite-reward dialog with a coin-amount line, a reward line with the invitee's name
 * colored, and cancel and confirm buttons. newInstance stores both strings in fields and in the
 * arguments Bundle. After recreation, onViewCreated refills any null field from that Bundle.
 * onCreateView inflates the binding, which onViewCreated then styles and fills. Cancel only
 * dismisses the dialog; confirm dismisses it and then calls InviteStatusManager.openInviteDialog.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class RecognizedRecordHistoryDialog extends BaseDialogFragment3 {

    public static final Companion Companion = new Companion(null);

    /**
     * Assigned in onCreateView and read in onViewCreated; it stays null until the view is created.
     */
    public InviteRewardDialogBinding binding;

    /**
     * Held as plain fields and mirrored in the arguments Bundle. Both may be null and are shown as
     * empty strings.
     */
    public String coinAmount;

    public String inviteeName;

    /**
     * Click entry point that closes the dialog and does nothing else.
     */
    public static void onCancelClick(RecognizedRecordHistoryDialog recognizedRecordHistoryDialog, View view) {
        dismissOnCancel(recognizedRecordHistoryDialog, view);
    }

    /**
     * Click entry point that closes the dialog and then starts the invite flow.
     */
    public static void onConfirmClick(RecognizedRecordHistoryDialog recognizedRecordHistoryDialog, View view) {
        dismissOnConfirm(recognizedRecordHistoryDialog, view);
    }

    private static final void dismissOnCancel(RecognizedRecordHistoryDialog recognizedRecordHistoryDialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(recognizedRecordHistoryDialog, "this$0");
        recognizedRecordHistoryDialog.dismiss();
    }

    private static final void dismissOnConfirm(RecognizedRecordHistoryDialog recognizedRecordHistoryDialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(recognizedRecordHistoryDialog, "this$0");
        recognizedRecordHistoryDialog.dismiss();
        // This runs after dismiss, so the invite flow starts while this dialog is already closing.
        InviteStatusManager.openInviteDialog();
    }


    /**
     * Writes the field and the argument together, so the value still reaches onViewCreated after
     * recreation, when fields are back to null but the restored arguments remain.
     */
    public static final void setCoinAmount(RecognizedRecordHistoryDialog recognizedRecordHistoryDialog,
                                           String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        recognizedRecordHistoryDialog.coinAmount = value;
        putArgument(recognizedRecordHistoryDialog, "coinAmount", value);
    }

    /**
     * A Bundle is created and attached only when none exists yet. The framework rejects
     * setArguments once the fragment is added and its state is saved, so the setters belong before
     * the dialog is shown.
     */
    private static void putArgument(RecognizedRecordHistoryDialog dialog, String key, String value) {
        Bundle args = dialog.getArguments();
        if (args == null) {
            args = new Bundle();
            dialog.setArguments(args);
        }
        // A null value is stored as a null entry, which getString later returns as null.
        args.putString(key, value);
    }

    public static final void setInviteeName(RecognizedRecordHistoryDialog recognizedRecordHistoryDialog,
                                            String value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        recognizedRecordHistoryDialog.inviteeName = value;
        putArgument(recognizedRecordHistoryDialog, "inviteeName", value);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container; the binding is kept so onViewCreated can reach
        // the views.
        InviteRewardDialogBinding inflate = InviteRewardDialogBinding.inflate(inflater, container, false);
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Values set through the setters take priority; the Bundle only fills fields that are
        // still null, as after recreation.
        Bundle args = getArguments();
        if (args != null) {
            if (this.coinAmount == null) {
                this.coinAmount = args.getString("coinAmount");
            }
            if (this.inviteeName == null) {
                this.inviteeName = args.getString("inviteeName");
            }
        }
        InviteRewardDialogBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding2 = null;
        }
        // Both buttons get the same style size, with different colors taken from resources.
        GradientBuilder.StyleBuilder styleBuilder = GradientBuilder.BUILDER;
        TextView textView = binding2.mihaaTvCancel;
        Intrinsics.checkNotNullExpressionValue(textView, "mihaaTvCancel");
        styleBuilder.from(textView).applyStyle(getColor3(R.color.mihaa_light_color), Dimens2.STYLE_SIZE);
        TextView textView2 = binding2.mihaaTvConfirm;
        Intrinsics.checkNotNullExpressionValue(textView2, "mihaaTvConfirm");
        styleBuilder.from(textView2).applyStyle(getColor3(R.color.mihaa_orange),
                Dimens2.STYLE_SIZE);
        String stringRes = getStringRes(R.string.mihaa_cancel);
        TextView textView3 = binding2.mihaaTvCancel;
        textView3.setText(stringRes);
        textView2.setText(getStringRes(R.string.mihaa_go_to_invite));
        // A null amount is formatted as an empty string.
        String formatSafe =
                UserBadgeUtils.formatSafe(getStringRes(R.string.mihaa_the_gold_coins_have_arrived),
                        this.coinAmount == null ? "" : this.coinAmount);
        binding2.coinsText.setText(formatSafe);
        String inviteeName = this.inviteeName;
        if (inviteeName == null) {
            inviteeName = "";
        }
        String formatSafe2 =
                UserBadgeUtils.formatSafe(getStringRes(R.string.mihaa_invite_new_user_rewards),
                        inviteeName);
        Intrinsics.checkNotNull(formatSafe2);
        // Finds the first case-sensitive occurrence of the name to color it. For example, if the
        // text is "Invite Ann ..." and the name is "Ann", start is 7 and the span covers 7 to 10.
        // An empty name gives start 0 and an empty span.
        int start = StringsKt.indexOf(formatSafe2, inviteeName, 0, false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(formatSafe2);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the name is not
        // colored.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("TDQhaChXNlsa="))), start,
                inviteeName.length() + start, 33);
        binding2.rewardsText.setText(spannableStringBuilder);
        // The cancel view passes tag 0 and the confirm view passes tag 1; the tag picks which
        // handler SwitchClickListener2 calls.
        textView3.setOnClickListener(new SwitchClickListener2(this, 0));
        textView2.setOnClickListener(new SwitchClickListener2(this, 1));
    }

    /** Static form of Companion.newInstance, for Kotlin callers. */
    public static RecognizedRecordHistoryDialog newInstance(String coinAmount, String inviteeName) {
        return Companion.newInstance(coinAmount, inviteeName);
    }

    public static final class Companion {

        /**
         * The marker only lets the outer class reach the private constructor; its value is
         * ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both values go through the setters so they also reach the Bundle. Null is accepted for
         * either and is shown as an empty string.
         */
        public final RecognizedRecordHistoryDialog newInstance(String coinAmount, String inviteeName) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RecognizedRecordHistoryDialog dialog = new RecognizedRecordHistoryDialog();
            RecognizedRecordHistoryDialog.setCoinAmount(dialog, coinAmount);
            RecognizedRecordHistoryDialog.setInviteeName(dialog, inviteeName);
            return dialog;
        }

        private Companion() {
        }

    }
}
