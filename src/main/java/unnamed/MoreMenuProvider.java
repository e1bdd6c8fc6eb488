/*
 * Supplies the content and placement of the more menu popup for one row. createContentView
 * inflates the menu and picks its items by whether the row's user id equals
 * UserSession.getUserId(). Each item gets a listener holding this provider, through which it
 * reaches the fragment, the row and the stored popup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate;

public final class MoreMenuProvider implements GiftTipDelegate {
    public final MomentFragment fragment;
    public final LessonInfo info;

    public MoreMenuProvider(MomentFragment fragment, LessonInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public int getPosition() {
        return AppConfig.isFeatureEnabled() ? 3 : 1;
    }

    @Override
    public int getOffsetX() {
        return -10;
    }

    @Override
    public int getOffsetY() {
        return 10;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        final View inflate = inflater.inflate(R.layout.mihaa_moment_layout_more, null);
        // The same text view serves as the delete item for the user's own rows and as the report
        // item for other rows.
        final TextView tvReport = inflate.findViewById(R.id.mihaa_tvReport);

        // Own moments can be deleted, others can be reported or shielded
        if (info.getUserId() == UserSession.getUserId()) {
            tvReport.setText(ResourceStrings.getString(R.string.mihaa_delete));
            tvReport.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_delete_more, 0, 0, 0);
        } else {
            tvReport.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_moment_report, 0, 0, 0);
            // The view returned by setTextAndFind is used as the shield item, which is then made
            // visible with its own label and listener.
            TextView tvShield = (TextView) ViewTextHelper.setTextAndFind(R.string.mihaa_report, tvReport, inflate, R.id.mihaa_tvShield);
            tvShield.setVisibility(View.VISIBLE);
            tvShield.setText(ResourceStrings.getString(R.string.mihaa_shield));
            tvShield.setOnClickListener(new ShieldClickListener(this));
        }
        // The report item is wired in both cases; ReportClickListener repeats the ownership check
        // to choose between delete and report.
        tvReport.setOnClickListener(new ReportClickListener(this));

        // Share is offered for every row.
        TextView tvShare = inflate.findViewById(R.id.mihaa_tvShare);
        tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_moment_share, 0, 0, 0);
        tvShare.setText(ResourceStrings.getString(R.string.mihaa_share));
        tvShare.setOnClickListener(new ShareClickListener(this));
        return inflate;
    }

    @Override
    public int getGravity() {
        return 16;
    }
}
