/*
 * Shows a two-button tip dialog. Confirm dismisses it and then runs a stored callback; cancel sets
 * a flag and dismisses it. The companion's newInstance stores the callback on a new fragment.
 * onCreateView inflates the binding, and onViewCreated styles the root and confirm button, sets
 * the four texts and wires both clicks. The cancelled flag is shared with onDismiss, which records
 * a dismissal event only when the dialog did not close through cancel. Confirm and cancel each
 * also record their own event through CallbackDispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Run by the confirm path after dismissing. It is null unless set, for example when the
     * fragment was not built through newInstance; confirm then only dismisses.
     */
    public Function0<Unit> onConfirmAction;
    /**
     * Written only by the cancel path, and read by onDismiss to skip its event.
     */
    public boolean cancelled;
    /**
     * Assigned in onCreateView; onViewCreated depends on that having run first, otherwise its
     * lateinit checks throw.
     */
    public DialogTipsBinding viewBinding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * A null callback fails the check before any fragment is created, so fragments built here
         * always carry a non-null action.
         */
        public final ConfirmDialogFragment newInstance(Function0<Unit> function0) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(function0, "onConfirmAction");
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            ConfirmDialogFragment.setOnConfirmAction(confirmDialogFragment, function0);
            return confirmDialogFragment;
        }
    }

    // Entry points used by the button click listeners.
    public static void onCancelClick(ConfirmDialogFragment fragment, View view) {
        dismissAsCancelled(fragment, view);
    }

    public static void onConfirmClick(ConfirmDialogFragment fragment, View view) {
        dismissAsConfirmed(fragment, view);
    }

    /**
     * Plain field write with no null check, so it can also clear the action.
     */
    public static final void setOnConfirmAction(ConfirmDialogFragment fragment, Function0<Unit> function0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        fragment.onConfirmAction = function0;
    }

    private static final void dismissAsConfirmed(ConfirmDialogFragment fragment, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dialog is dismissed before the callback runs. Allowing state loss lets this run
        // after the state is saved without the fragment manager throwing.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissAllowingStateLoss();
        Function0<Unit> function0 = fragment.onConfirmAction;
        if (function0 != null) {
            function0.invoke();
        }
        // Uses a different first argument from the cancel path but the same builder and third
        // argument.
        CallbackDispatcher.addDecodedParam("iNPJy8D1=", new Analytics.Builder(StringDecoder.decode("DgIXcR0bBQtPDgwXNh4fBxdxDQMeDUU==")), StringDecoder.decode("DB4OTQUwAAZLEQw=="));
    }

    private static final void dismissAsCancelled(ConfirmDialogFragment fragment, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Set before dismissing, so the onDismiss that the dismissal triggers sees it and returns
        // early.
        fragment.cancelled = true;
        fragment.dismissAllowingStateLoss();
        CallbackDispatcher.addDecodedParam("iv3xyNjn=", new Analytics.Builder(StringDecoder.decode("DgIXcR0bBQtPDgwXNh4fBxdxDQMeDUU==")), StringDecoder.decode("DB4OTQUwAAZLEQw=="));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogTipsBinding dialogTipsBindingInflate = DialogTipsBinding.inflate(layoutInflater, viewGroup, false);
        this.viewBinding = dialogTipsBindingInflate;
        // Lateinit-style guard: inflate has just produced the binding, so this branch can only
        // throw and never falls through to the null assignment.
        if (dialogTipsBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogTipsBindingInflate = null;
        }
        return dialogTipsBindingInflate.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Only the cancel path returns here. Confirm and any other dismissal go on to record the
        // event below.
        if (this.cancelled) {
            return;
        }
        CallbackDispatcher.addDecodedParam("ivfRytX5kMeUhPDYgszildqA=", new Analytics.Builder(StringDecoder.decode("DgIXcR0bBQtPDgwXNh4fBxdxDQMeDUU==")), StringDecoder.decode("DB4OTQUwAAZLEQw=="));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The binding is read twice with the same guard; both locals refer to the same object.
        DialogTipsBinding dialogTipsBinding = this.viewBinding;
        DialogTipsBinding dialogTipsBinding2 = null;
        if (dialogTipsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogTipsBinding = null;
        }
        ViewStyler.Companion styleBuilder = ViewStyler.Companion;
        DialogTipsBinding dialogTipsBinding3 = this.viewBinding;
        if (dialogTipsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            dialogTipsBinding2 = dialogTipsBinding3;
        }
        LinearLayout root = dialogTipsBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Fills the root with the pure-white color resource and passes 15 dp, converted by
        // Dimens2, as the second styling value.
        styleBuilder.of(root).solid(ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_pure_white), Dimens2.dp(15.0f));
        TextView textView = dialogTipsBinding.tvConfirm;
        Intrinsics.checkNotNullExpressionValue(textView, "mihaaTvConfirm");
        // Builds a left-to-right gradient from the primary color to its 30 variant; 22 dp is the
        // only non-zero size among the shape's numeric arguments.
        styleBuilder.of(textView).drawShape(new int[]{ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_primary), ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_primary_30)}, GradientDrawable.Orientation.LEFT_RIGHT, 0, Dimens2.dp(22.0f), 0, 0);
        // Texts come from string resources at runtime, so they replace whatever the layout
        // declares.
        dialogTipsBinding.tvTitle.setText(ResourceStrings.getString(R.string.mihaa_floating_screen_go_room_tips1));
        dialogTipsBinding.tvTips.setText(ResourceStrings.getString(R.string.mihaa_floating_screen_go_room_tips2));
        dialogTipsBinding.tvConfirm.setText(ResourceStrings.getString(R.string.mihaa_confirm));
        dialogTipsBinding.tvCancel.setText(ResourceStrings.getString(R.string.mihaa_cancel));
        // Clicks go through the static entry points above, which pass this fragment as the target.
        dialogTipsBinding.tvConfirm.setOnClickListener(view2 -> onConfirmClick(this, view2));
        dialogTipsBinding.tvCancel.setOnClickListener(view2 -> onCancelClick(this, view2));
    }
}
