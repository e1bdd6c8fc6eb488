/*
 * Supplies the content and placement of the more-menu popup for one record in a
 * RecordHistoryFragment2. createMoreView inflates the menu and chooses its entries by comparing
 * the record's user id with UserSession. The owner sees a delete entry; other users see a report
 * entry plus a shield entry. Each entry gets a listener holding this object, through which it
 * reaches both the fragment and the record.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordMoreMenu implements GiftTipDelegate {
    public transient long spareLong;
    public transient int spareInt;
    public transient float spareFloat;
    /**
     * Host fragment; the listeners use it to dismiss morePopupMenu and to run share, delete,
     * report or list removal.
     */
    public final RecordHistoryFragment2 fragment;
    /**
     * Record the menu was opened for; its user id decides which entries appear.
     */
    public final LessonInfo lesson;

    public RecordMoreMenu(RecordHistoryFragment2 fragment, LessonInfo lesson) {
        this.fragment = fragment;
        this.lesson = lesson;
    }

    public int getItemCount() {
        // no-op write to a shared static field
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float getItemScale(int popupType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    public void adjustLayout(float verticalRatio, float horizontalRatio) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public int getOffsetX() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return -10;
    }

    @Override
    public int getOffsetY() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 10;
    }

    @Override
    public View createMoreView(LayoutInflater inflater) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.mihaa_moment_layout_more, null);
        TextView tvReport = view.findViewById(R.id.mihaa_tvReport);
        // Owner case: the report text view is relabelled as delete and keeps the same single
        // listener, which repeats this user id check when clicked.
        if (lesson.getUserId() == UserSession.getUserId()) {
            tvReport.setText(ResourceStrings.getString(R.string.mihaa_delete));
            tvReport.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_delete_more, 0, 0 , 0);
        } else {
            tvReport.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_moment_report, 0, 0, 0);
            // Other users' case: the report view gets the report icon. The view returned by
            // HashUtils2.findReportView is cast to TextView, made visible as the shield entry, and
            // given a listener that removes the record from the list.
            TextView tvShield = (TextView) HashUtils2.findReportView(R.string.mihaa_report, tvReport, view, R.id.mihaa_tvShield);
            tvShield.setVisibility(View.VISIBLE);
            tvShield.setText(ResourceStrings.getString(R.string.mihaa_shield));
            tvShield.setOnClickListener(new RecordShieldClickListener(this));
        }
        // One listener serves both labels, so the delete-or-report choice is made again at click
        // time rather than fixed here.
        tvReport.setOnClickListener(new DeleteOrReportClickListener(this));
        TextView tvShare = view.findViewById(R.id.mihaa_tvShare);
        // Share is hidden inside RecognizedRecordHistoryFragment but still gets its text and listener.
        if (fragment instanceof RecognizedRecordHistoryFragment) tvShare.setVisibility(View.GONE);
        tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_moment_share, 0 , 0 ,0);
        tvShare.setText(ResourceStrings.getString(R.string.mihaa_share));
        tvShare.setOnClickListener(new RecordShareClickListener(this));
        return view;
    }

    @Override
    public int getPopupWidth() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 16;
    }

    @Override
    public int getPopupGravity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return AppConfig.isFeatureEnabled() ? 3 : 1;
    }
}
