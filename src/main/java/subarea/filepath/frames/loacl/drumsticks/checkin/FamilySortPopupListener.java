/*
 * Describes the sort popup built in showMore: an arrow position and gravity with fixed values,
 * offsets, and the content view. createView inflates the sort layout, gives it a solid rounded
 * background, sets the time and growth option texts and click listeners, and then may shift the
 * offsets to fit the anchor. sortByTime and sortByGrowth dismiss and clear the activity's
 * sortPopup, then ask the view model to sort with the second or first sort key.
 */
package subarea.filepath.frames.loacl.drumsticks.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate;
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AdSearchClickListener;
import unnamed.Dimens2;
import unnamed.GradientBuilder;
import unnamed.HistoryListViewModel;
import unnamed.RecordHistoryViewModel4;
import unnamed.ResourceStrings;
import kotlin.jvm.internal.Intrinsics;

public final class FamilySortPopupListener implements GiftTipDelegate {

    /**
     * Offsets start at x 0 and y 32; createView may change them, so values read before createView
     * runs are these defaults.
     */
    public int xOffset;
    public final AdSearchGameConfigModelActivity activity;
    public final View anchorView;
    public int yOffset = 32;

    public FamilySortPopupListener(AdSearchGameConfigModelActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public int getArrowPosition() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 4;
    }

    @Override
    public int getGravity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 9;
    }

    /**
     * Static entry that forwards to sortByGrowth; onTimeClicked does the same for sortByTime.
     */
    public static void onGrowthClicked(AdSearchGameConfigModelActivity activity, View it) {
        sortByGrowth(activity, it);
    }

    @Override
    public int getXOffset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.xOffset;
    }

    @Override
    public int getYOffset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.yOffset;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.mihaa_family_manage_member_sort, null);
        GradientBuilder.Companion builderCompanion = GradientBuilder.Companion;
        Intrinsics.checkNotNull(view);
        GradientBuilder background = builderCompanion.from(view);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Fills the popup view's background with the container colour and Dimens2.RADIUS corners.
        background.setSolid(ResourceStrings.getColor(applicationContext, R.color.mihaa_primary_container), Dimens2.RADIUS);
        TextView tvTime = (TextView) view.findViewById(R.id.mihaa_tvTime);
        tvTime.setText(ResourceStrings.getString(R.string.mihaa_family_byTime));
        tvTime.setOnClickListener(new AdSearchClickListener(this.activity, 0));
        TextView tvGrowth = (TextView) view.findViewById(R.id.mihaa_tvGrowth);
        tvGrowth.setText(ResourceStrings.getString(R.string.mihaa_family_growth));
        tvGrowth.setOnClickListener(new AdSearchClickListener(this.activity, 1));
        // Screen position of the anchor, with x in location[0], used for the width check below.
        int[] location = new int[2];
        this.anchorView.getLocationOnScreen(location);
        // Runs before the width test, which reads getMeasuredWidth of a view not yet attached to
        // any window.
        Dimens2.measureView(view);
        // shift the popup when it is wider than the space left of the anchor's centre
        if (view.getMeasuredWidth() / 2 > location[0] + (this.anchorView.getWidth() / 2)) {
            // Example: measured width 400 gives half 200; an anchor at x 50 with width 100 has its
            // centre at 100; 200 > 100, so the offsets become y 16 and x 12. Each showMore makes a
            // new listener, so the shift does not carry over.
            this.yOffset = 16;
            this.xOffset = 12;
        }
        return view;
    }

    public static void onTimeClicked(AdSearchGameConfigModelActivity activity, View it) {
        sortByTime(activity, it);
    }

    /**
     * Dismisses the open popup and clears the activity's reference, so the next showMore finds
     * none to dismiss; the sort still runs when no popup is open.
     */
    private static final void sortByGrowth(AdSearchGameConfigModelActivity activity, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.getSortPopup() != null) {
            Popup popup = activity.getSortPopup();
            if (popup != null) {
                popup.dismiss();
            }
            activity.setSortPopup(null);
        }
        ((RecordHistoryViewModel4) activity.viewModel).sortRecords(HistoryListViewModel.firstSortKey());
    }

    /**
     * Same steps as sortByGrowth but sorts with the second sort key.
     */
    private static final void sortByTime(AdSearchGameConfigModelActivity activity, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.getSortPopup() != null) {
            Popup popup = activity.getSortPopup();
            if (popup != null) {
                popup.dismiss();
            }
            activity.setSortPopup(null);
        }
        ((RecordHistoryViewModel4) activity.viewModel).sortRecords(HistoryListViewModel.secondSortKey());
    }
}
