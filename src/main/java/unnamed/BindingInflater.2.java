package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Function reference to TextItemBinding.inflate, usable where a three-argument inflater is
 * expected. The descriptor given to super must keep matching that method's signature.
 */
public final class BindingInflater extends FunctionReferenceAdapter implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, TextItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lorg/nown/ciefq/databinding/MihaaKroomLayoutMemeshipUserLvBinding;",
                0);
    }

    public final TextItemBinding inflateBinding(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return TextItemBinding.inflate(inflater, group, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object group, Object attachToParent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null attachToParent fails on unboxing, and a null inflater fails the parameter check.
        // Only group may be null.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) group, (Boolean) attachToParent);
    }
}
