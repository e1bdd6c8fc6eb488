/*
 * Supplies the CreationExtras for a view-model lazy. It returns the wrapped producer's result when
 * a producer exists and gives back non-null, and otherwise the default extras of the fragment's
 * host activity. invoke() only forwards to getExtras(), so an instance can go wherever a
 * no-argument Kotlin function is expected.
 */
package subarea.filepath.axis.dete.talent.bilateral.collinear;

import androidx.fragment.app.Fragment;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasGetter extends Lambda implements Function0 {

    /**
     * May be null; with null, every call falls back to the activity's default extras.
     */
    public final Function0 extrasProducer;

    public final Fragment fragment;

    public ActivityCreationExtrasGetter(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProducer = function0;
        this.fragment = fragment;
    }

    public final CreationExtras getExtras() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Function0 function0 = this.extrasProducer;
        CreationExtras defaultViewModelCreationExtras;
        // A producer that returns null is treated the same as having no producer.
        if (function0 != null && (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) != null) {
            return defaultViewModelCreationExtras;
        } else {
            // requireActivity() throws IllegalStateException if the fragment is not attached, so
            // this may only run while it is attached.
            defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getExtras();
    }
}
