package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Small fixed-size popup whose content comes from a lazily inflated binding.
 */
public final class GiftCustomPopup extends BasePopupWindow {
    public final Lazy bindingLazy;

    public GiftCustomPopup(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.bindingLazy = LazyKt.lazy(new PopupContentFactory(context, 0));
        // Reading the binding here forces the lazy inflation during construction.
        setContentView(getBinding().getRoot());
        // Size is given in dp and converted to pixels for the current display density.
        setWidth(DensityUtils.dpToPx(context, 100.0F));
        setHeight(DensityUtils.dpToPx(context, 50.0F));
        setAnimationStyle(android.R.style.Animation_Toast);
        // A color of 0 gives a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public static PopupLayoutBinding createBinding(Context context) {
        return inflateBinding(context);
    }

    private final PopupLayoutBinding getBinding() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (PopupLayoutBinding) this.bindingLazy.getValue();
    }

    private static final PopupLayoutBinding inflateBinding(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(context, "$context");
        // The title text is set right after inflation, so every binding starts with the same
        // title.
        PopupLayoutBinding inflate = PopupLayoutBinding.inflate(LayoutInflater.from(context));
        inflate.titleView.setText(ResourceStrings.getString(R.string.mihaa_txt_gift_custom_new));
        return inflate;
    }
}
