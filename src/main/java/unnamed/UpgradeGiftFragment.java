/*
 * Shows a dialog fragment that describes an upgrade gift as a numbered list. onCreateView inflates
 * the layout, and onViewCreated then fills it. Each description TextView gets its string resource
 * through HashUtils2.setTextAndFind, and the view that call returns for the next image id is cast
 * to TextView and given the next digit, "1" to "4". The last description is set directly from
 * ResourceUtils.getString. getDuration always returns 1L and onProgress does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class UpgradeGiftFragment extends BaseDialogFragment3 {
    public transient long pendingLong;
    public transient char pendingChar;

    public long getDuration(char p0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns 1L for every character argument.
        return 1L;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        this.bindGiftViews(view);
    }

    /**
     * Relies on the view from onCreateView: every id looked up here must exist in
     * mihaa_fragment_upgrade_gift_des, or findViewById returns null and the cast views fail.
     */
    private void bindGiftViews(final View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final LinearLayout viewById = (LinearLayout) view.findViewById(R.id.mihaa_ll_upgrade_gift);
        ((TextView) HashUtils2.setTextAndFind(R.string.mihaa_upgrade_gift_des_title,
                (TextView) view.findViewById(R.id.mihaa_tv_title), view, R.id.mihaa_iv_des_one)).setText("1");
        ((TextView) HashUtils2.setTextAndFind(R.string.mihaa_upgrade_gift_des_one,
                (TextView) view.findViewById(R.id.mihaa_tv_des_one), view, R.id.mihaa_iv_des_two)).setText("2");
        ((TextView) HashUtils2.setTextAndFind(R.string.mihaa_upgrade_gift_des_two,
                (TextView) view.findViewById(R.id.mihaa_tv_des_two), view, R.id.mihaa_iv_des_three)).setText("3");
        ((TextView) HashUtils2.setTextAndFind(R.string.mihaa_upgrade_gift_des_three,
                (TextView) view.findViewById(R.id.mihaa_tv_des_three), view, R.id.mihaa_iv_des_four)).setText("4");
        ((TextView) view.findViewById(R.id.mihaa_tv_des_four)).setText(ResourceUtils.getString(R.string.mihaa_upgrade_gift_des_four));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.mihaa_fragment_upgrade_gift_des, container, false);
    }

    /**
     * Takes two long values and ignores them; nothing is updated.
     */
    public void onProgress(long p0, long p1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
