/*
 * Dialog fragment that shows a titled rule text and a close button. newInstance stores the rule
 * string in the arguments under a decoded key, and inflateBinding reads it back under the same
 * decoded key, so the two keys must stay identical. The binding lives in a Lazy: its factory
 * builds it once on the first getBinding call, and every later call returns that same binding and
 * root view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.core.os.BundleKt;

public final class DiamondRuleDialog extends BaseDialogFragment3 {
    public static final Companion Companion = new Companion(null);
    public final Lazy binding = LazyKt.lazy(new DispatchingFunction(this, 26));

    public static DiamondRuleBinding createBinding(DiamondRuleDialog diamondRuleDialog) {
        return inflateBinding(diamondRuleDialog);
    }

    public static void onCloseClicked(DiamondRuleDialog diamondRuleDialog, View view) {
        closeDialog(diamondRuleDialog, view);
    }

    private final DiamondRuleBinding getBinding() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (DiamondRuleBinding) this.binding.getValue();
    }

    private final void setTextFromResource(TextView textView, int resId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        textView.setText(ResourceStrings.getString(resId));
    }

    private static final DiamondRuleBinding inflateBinding(DiamondRuleDialog diamondRuleDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(diamondRuleDialog, "");
        // Inflation uses an inflater taken from the dialog's context, not the one passed to
        // onCreateView.
        DiamondRuleBinding diamondRuleBindingInflate = DiamondRuleBinding.inflate(LayoutInflater.from(diamondRuleDialog.getContext()));
        TextView textView = diamondRuleBindingInflate.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "");
        diamondRuleDialog.setTextFromResource(textView, R.string.mihaa_diamond_rule);
        // requireArguments throws IllegalStateException when the fragment has no arguments. The
        // dialog must therefore be created through newInstance, or be given a bundle, before its
        // binding is built.
        String string = diamondRuleDialog.requireArguments().getString(StringDecoder.decode(""));
        // A missing rule shows empty text instead of failing.
        if (string == null) {
            string = "";
        }
        diamondRuleBindingInflate.ruleText.setText(string);
        // A close click only dismisses the dialog; it delivers no result.
        diamondRuleBindingInflate.closeButton.setOnClickListener(clicked -> DiamondRuleDialog.onCloseClicked(diamondRuleDialog, clicked));
        return diamondRuleBindingInflate;
    }

    private static final void closeDialog(DiamondRuleDialog diamondRuleDialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(diamondRuleDialog, "");
        diamondRuleDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The returned view is the cached binding's root, not a view inflated with the inflater
        // passed to this method.
        XCDeviceUtilLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /** Static form of Companion.newInstance, for Kotlin callers. */
    public static DiamondRuleDialog newInstance(String rule) {
        return Companion.newInstance(rule);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DiamondRuleDialog newInstance(String rule) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A null rule fails here with an exception, before any fragment is created.
            Intrinsics.checkNotNullParameter(rule, "rule");
            DiamondRuleDialog diamondRuleDialog = new DiamondRuleDialog();
            // The rule travels in the arguments bundle, so it survives fragment recreation, when
            // the framework rebuilds the dialog with the same arguments.
            diamondRuleDialog.setArguments(BundleKt.bundleOf(PairsKt.pairOf(StringDecoder.decode(""), rule)));
            return diamondRuleDialog;
        }
    }
}
