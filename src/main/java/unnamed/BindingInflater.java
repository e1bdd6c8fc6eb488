/*
 * Adapts the static TextItemBinding.inflate to a three-argument Kotlin function, so it can be
 * passed as the view factory to AndroidViewBinding in MedalEditorScreen. That screen uses the
 * shared INSTANCE. invoke casts and unboxes its untyped arguments. inflateBinding then checks the
 * inflater and delegates.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 3 plus the owner class, name and signature describe the referenced function to
        // Kotlin reflection; the trailing 0 passes no extra flags.
        super(3, TextItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorg/nown/ciefq/databinding/MihaaKroomLayoutMemeshipUserLvBinding;", 0);
    }

    /**
     * The inflater must be non-null or the check throws; group may be null, and z is forwarded
     * unchanged as the attach-to-parent flag of the view binding inflate.
     */
    public final TextItemBinding inflateBinding(LayoutInflater inflater, ViewGroup group, boolean z) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return TextItemBinding.inflate(inflater, group, z);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null or non-Boolean third argument throws while unboxing; wrong types for the first
        // two throw ClassCastException before any inflation happens.
        return inflateBinding((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
