/*
 * Dialog fragment that shows a reward described by a RouteInfo. newInstance and Companion.create
 * put the RouteInfo into the arguments bundle, and onViewCreated reads it back to fill the title,
 * description, image and name text. Its five views sit in Lazy delegates built from
 * DelegateInvoker with indexes 0 to 4, and the getters read them and reject null. If the arguments
 * or the RouteInfo are missing, the dialog dismisses itself instead of showing empty content.
 * Tapping the close icon also dismisses it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SuperTreasureDialog extends BaseDialogFragment3 {
    public static final Companion Companion = new Companion(null);
    /**
     * Each Lazy runs its lookup on first access and then caches the result for the life of this
     * dialog object. First access therefore needs the fragment's view to exist, and the delegates
     * differ only by the index given to DelegateInvoker.
     */
    public final Lazy closeButton$delegate = LazyKt.lazy(new DelegateInvoker(this, 0));
    public final Lazy titleView$delegate = LazyKt.lazy(new DelegateInvoker(this, 1));
    public final Lazy descView$delegate = LazyKt.lazy(new DelegateInvoker(this, 2));
    public final Lazy imageResView$delegate = LazyKt.lazy(new DelegateInvoker(this, 3));
    public final Lazy nameValueView$delegate = LazyKt.lazy(new DelegateInvoker(this, 4));

    // Entry points for the lazy view lookups and the close-button listener
    public static void onCloseClick(SuperTreasureDialog superTreasureDialog, View view) {
        handleCloseClick(superTreasureDialog, view);
    }

    public static ImageView closeButtonOf(SuperTreasureDialog superTreasureDialog) {
        return findCloseButton(superTreasureDialog);
    }

    public static TextView descViewOf(SuperTreasureDialog superTreasureDialog) {
        return findDescView(superTreasureDialog);
    }

    public static ImageView imageResViewOf(SuperTreasureDialog superTreasureDialog) {
        return findImageResView(superTreasureDialog);
    }

    public static TextView titleViewOf(SuperTreasureDialog superTreasureDialog) {
        return findTitleView(superTreasureDialog);
    }

    public static TextView nameValueViewOf(SuperTreasureDialog superTreasureDialog) {
        return findNameValueView(superTreasureDialog);
    }

    private static final ImageView findCloseButton(SuperTreasureDialog superTreasureDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(superTreasureDialog, "this$0");
        // requireView throws IllegalStateException when the fragment has no view, so these lookups
        // are only valid between onCreateView and the view's destruction.
        return (ImageView) superTreasureDialog.requireView().findViewById(R.id.mihaa_ivClose);
    }

    private static final TextView findDescView(SuperTreasureDialog superTreasureDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(superTreasureDialog, "this$0");
        // Returns null, and so fails the getter's null check, if the inflated layout has no view
        // with this id.
        return (TextView) superTreasureDialog.requireView().findViewById(R.id.mihaa_tvDesc);
    }

    private static final ImageView findImageResView(SuperTreasureDialog superTreasureDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(superTreasureDialog, "this$0");
        return (ImageView) superTreasureDialog.requireView().findViewById(R.id.mihaa_ivImageRes);
    }

    private static final TextView findNameValueView(SuperTreasureDialog superTreasureDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(superTreasureDialog, "this$0");
        return (TextView) superTreasureDialog.requireView().findViewById(R.id.mihaa_tvNameValue);
    }

    /**
     * Static entry that delegates to Companion.create, which rejects a null RouteInfo.
     */
    public static final SuperTreasureDialog newInstance(RouteInfo routeInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Companion.create(routeInfo);
    }

    private static final void handleCloseClick(SuperTreasureDialog superTreasureDialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(superTreasureDialog, "this$0");
        // dismissAllowingStateLoss lets a close tap dismiss the dialog even after state has been
        // saved, where a plain dismiss would throw.
        superTreasureDialog.dismissAllowingStateLoss();
    }

    private static final TextView findTitleView(SuperTreasureDialog superTreasureDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(superTreasureDialog, "this$0");
        return (TextView) superTreasureDialog.requireView().findViewById(R.id.mihaa_tvTitle);
    }

    public final ImageView getCloseButton() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.closeButton$delegate.getValue();
        // Throws if the lookup returned null, so callers of this getter never receive a null view.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView) value;
    }

    public final ImageView getImageResView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.imageResView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView) value;
    }

    public final TextView getDescView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.descView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    public final TextView getNameValueView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.nameValueView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    public final TextView getTitleView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.titleView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.mihaa_kroom_fragment_super_treasure_res, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Missing arguments and a missing RouteInfo both fall through to the dismiss at the end.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // This key must match the one Companion.create uses to store the RouteInfo, or the
            // lookup returns null and the dialog closes at once.
            RouteInfo routeInfo = (RouteInfo) arguments.getParcelable(StringDecoder.decode("HxMVTwMwFhlPEQ0=="));
            if (routeInfo != null) {
                getTitleView().setText(ResourceStrings.getString(R.string.mihaa_open_the_super_treasure_chest));
                getDescView().setText(ResourceStrings.getString(R.string.mihaa_congratulations_on_getting_the_following_rewards));
                // The listener is set here rather than in onCreateView, so it is only attached
                // once valid data has been confirmed.
                getCloseButton().setOnClickListener(v -> onCloseClick(this, v));
                // routeInfo.subtitle is passed to the image loader as the image source, not shown
                // as text.
                ImageLoaderProxy.getInstance().displayInImageView(routeInfo.subtitle, getImageResView());
                // routeInfo.title and the count, boxed to Integer, are substituted into one
                // encoded format pattern for the name line.
                getNameValueView().setText(StringDecoder.format("AhsPTw8wVF8IUqryCxgHEwZxTV1RXA===", routeInfo.title, Integer.valueOf(routeInfo.count)));
                // Returning here skips the dismiss below once the views are filled.
                return;
            }
        }
        // Reached only when there is nothing to show, so the dialog never stays open with empty
        // views.
        dismissAllowingStateLoss();
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; it only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The RouteInfo travels in the arguments bundle rather than a field, so it survives the
         * fragment being recreated through its no-argument constructor.
         */
        public final SuperTreasureDialog create(RouteInfo awardInfo) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(awardInfo, "awardInfo");
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringDecoder.decode("HxMVTwMwFhlPEQ0=="), awardInfo);
            SuperTreasureDialog superTreasureDialog = new SuperTreasureDialog();
            // Arguments must be set before the fragment is added; onViewCreated later reads them
            // back with the same key.
            superTreasureDialog.setArguments(bundle);
            return superTreasureDialog;
        }
    }
}
