/*
 * A one-time tip dialog that shows a formatted follow message and closes when its button is
 * tapped. showFollowTips is the entry point: it checks and clears the static canShow flag, stores
 * the text, and shows the fragment. The view is inflated in onCreateView. onViewCreated restores
 * tipText after recreation and then builds the views in initViews. The string resource is
 * formatted with tipText through UserBadgeUtils.formatSafe. The dialog reports itself as not
 * cancelable, so the button's dismiss call is its way out.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class FollowTipsDialog extends BaseFragment {
    public String tipText;
    public TextView knowButton;
    /**
     * Static, so one flag is shared by every instance. Once any instance has shown, later calls on
     * new instances also do nothing, and nothing here sets it back to true.
     */
    public static boolean canShow = true;
    public transient char reservedChar;
    public transient long reservedLong;

    public long getDuration() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public boolean isDialogCancelable() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    /**
     * The timestamp is ignored, and every call returns 1.
     */
    public int getPriority(long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    // Shown at most once per process
    public void showFollowTips(String str, androidx.fragment.app.FragmentManager fm) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (canShow) {
            // The flag is cleared before show, so a second call made before the dialog appears is
            // already refused.
            canShow = false;
            tipText = str;
            super.show(fm, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_dialog_fragment_follow_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        // A non-null bundle means the fragment is being recreated. The current field value is the
        // fallback if the key is absent.
        if (savedInstanceState != null) {
            tipText = savedInstanceState.getString("tipText", tipText);
        }
        initViews(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onViewCreated, or the text is lost on recreation.
        outState.putString("tipText", tipText);
    }

    private void initViews(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView tipTv = view.findViewById(R.id.mihaa_tv_follow_tips);
        String temp = ResourceUtils.getString(R.string.mihaa_follow_tips);
        // tipText is set by showFollowTips and kept across recreation; a dialog shown any other way reaches this line
        // with tipText null.
        String temp2 = UserBadgeUtils.formatSafe(temp, tipText);
        tipTv.setText(temp2);

        knowButton = view.findViewById(R.id.mihaa_tv_i_know);
        knowButton.setText(ResourceUtils.getString(R.string.mihaa_i_know));
        knowButton.setOnClickListener(new View.OnClickListener() {
            public transient long reservedLong;
            public transient int reservedInt;
            public transient float reservedFloat;

            public void markSpan(long l, long l1) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float scale(float f) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Closing the dialog does not restore canShow, so later showFollowTips calls in
                // this process will not show it again.
                dismiss();
            }
        });
    }
}
