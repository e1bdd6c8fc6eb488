/*
 * A function-reference object that inflates a TextItemBinding from an inflater, a parent and an
 * attach flag, for use wherever a three-argument inflate function is expected, such as
 * AndroidViewBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InflateBindingFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    public InflateBindingFunction() {
        // Arity 3, the owner class, the method name and the JVM signature describe this reference
        // to Kotlin's function-reference machinery. The flags argument is 0.
        super(3, TextItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorg/nown/ciefq/databinding/MihaaKroomLayoutMemeshipUserLvBinding;", 0);
    }

    public final TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only the inflater is checked here, and a null inflater throws.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return TextItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The Boolean is auto-unboxed, so a null attach flag throws NullPointerException.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }
}
