/*
 * Supplies a gift tip with fixed placement values and builds the tip's view for the not-started
 * state: a text bubble filled with the primary color, plus a triangle indicator in the same color.
 * The getters return constants, so placement never depends on the three instance fields or on any
 * call to reset or setStep.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class FitSizeInterval implements GiftTipDelegate {

    public transient long timestamp;

    public transient int state;

    public transient float progress;

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void setStep(int step) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int hitTest(float x, float y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns 1 for every coordinate, without reading x or y.
        return 1;
    }

    @Override
    public int getHorizontalOffset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public int getVerticalOffset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public int getArrowOffset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The arrow offset is always 32, whatever view createNoStartView builds.
        return 32;
    }

    @Override
    public View createNoStartView(LayoutInflater layoutInflater) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The view is inflated without a parent, so the root's XML layout params are not applied
        // and the caller must attach the view itself.
        View inflate = layoutInflater.inflate(R.layout.mihaa_kroom_layout_act_no_start_tips, null);
        TextView textView = (TextView) inflate.findViewById(R.id.mihaa_tvDesc);
        textView.setText(ResourceStrings.getString(R.string.mihaa_kroom_act_birthday_no_start));

        // The bubble background and the indicator below are filled with the same primary color, so
        // the arrow and the bubble show one color. That color is resolved against the instance
        // returned by SnsCapaAlbumExport.requireInstance().
        GradientBuilder.of(textView).fill(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_primary), Dimens2.tipCornerRadius);

        ((ImageView) inflate.findViewById(R.id.mihaa_ivIndicator)).setImageDrawable(
                new TriangleDrawable(Dimens2.indicatorWidth, Dimens2.indicatorHeight, ResourceStrings.getColor(
                        SnsCapaAlbumExport.requireInstance(),
                        R.color.mihaa_primary)));
        return inflate;
    }

    @Override
    public int getPlacement() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 2;
    }
}
