/*
 * Shows a one-off check-in dialog: it inflates a layout holding a title and an animation view,
 * plays the animation, and dismisses itself when the player reports it finished. The title is the
 * morning or afternoon check-in string, chosen from the passed record's summary lap count, or from
 * the current hour when that gives no answer. Launcher builds the fragment, stores the record in
 * its arguments under the same key onViewCreated reads back, and shows it. onCreateView must bind
 * both views before onViewCreated runs, since the getters throw while their fields are unset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CheckInDialogFragment extends BaseDialogFragment3 {
    /**
     * Shared entry point for opening the dialog; the marker constructor only delegates to the
     * private one.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    public TextView tvTitle;
    public VSVoiceBusinessUIDataSourceView svgaView;
    public View rootView;

    /**
     * Always answers true to BaseDialogFragment3's panel-theme query.
     */
    @Override
    public boolean isPanelTheme() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return true;
    }

    /**
     * Looks both views up by id in the inflated layout; the setters reject null, so a layout
     * lacking either id fails here rather than later in onViewCreated.
     */
    private void bindViews(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setSvgaView(view.findViewById(R.id.mihaa_svgaView));
        setTvTitle(view.findViewById(R.id.mihaa_tvTitle));
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when called before
     * bindViews has stored the view; getTvTitle keeps the same contract.
     */
    public final VSVoiceBusinessUIDataSourceView getSvgaView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        VSVoiceBusinessUIDataSourceView vSVoiceBusinessUIDataSourceView = svgaView;
        if (vSVoiceBusinessUIDataSourceView != null) {
            return vSVoiceBusinessUIDataSourceView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("svgaView");
        return null;
    }

    public final TextView getTvTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = tvTitle;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
        return null;
    }

    public final void setSvgaView(VSVoiceBusinessUIDataSourceView vSVoiceBusinessUIDataSourceView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(vSVoiceBusinessUIDataSourceView, "<set-?>");
        svgaView = vSVoiceBusinessUIDataSourceView;
    }

    public final void setTvTitle(TextView textView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        tvTitle = textView;
    }

    /**
     * Inflates without attaching to the container, keeps the root in rootView, binds the child
     * views, then returns that same root; a null inflation result is reported as an uninitialized
     * root and never reaches bindViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.mihaa_cp_fragment_clock_in, container, false);
        rootView = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            inflate = null;
        }
        bindViews(inflate);
        View view = rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRootView");
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Only onFinished acts: it closes the dialog with dismissAllowingStateLoss, which does not
        // throw if the host has already saved its state when playback ends.
        getSvgaView().setPlayCallback(new SvgaPlayCallback() {

            @Override
            public void onFinished() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                dismissAllowingStateLoss();
            }

            @Override
            public void onStep(int i, double d) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onRepeat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onPause() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
        // Starts the animation named by the decoded string; the callback above ends the dialog
        // once the player reports completion.
        getSvgaView().play(StringDecoder.decode("HAQAT0ECHgZPAjYGFl4CGw9PDzAbAU0INgwIXxwEAE8=="));
        // Field 11 of Calendar is HOUR_OF_DAY, so this is 0 to 23 in the default time zone; it is
        // used only as the fallback below.
        int i = Calendar.getInstance().get(11);
        TextView tvTitle2 = getTvTitle();
        String str = null;
        // Lap count 1 picks the morning string and 2 the afternoon one; any other count, a null
        // summary, a null record or missing arguments falls back to the hour, where 12 or earlier
        // means morning. For example, a lap count of 3 at 15:00 gives the afternoon string, and
        // missing arguments at 12:30 give the morning one.
        if (getArguments() != null) {

            Record cidRecord = (Record) requireArguments().getParcelable(StringDecoder.decode("HxMVTwMwEwtdAA==="));
            if (cidRecord != null) {
                Record.Summary cidSummary = cidRecord.summary;
                String str2 = null;
                if (cidSummary != null) {

                    int i2 = cidSummary.lapCount;
                    if (i2 == 1) {
                        str2 = ResourceStrings.getString(R.string.mihaa_am_check_in);
                    } else if (i2 == 2) {
                        str2 = ResourceStrings.getString(R.string.mihaa_pm_check_in);
                    }
                    str = str2;
                }
                if (str == null) {
                    if (i <= 12) {
                        str = ResourceStrings.getString(R.string.mihaa_am_check_in);
                    } else {
                        str = ResourceStrings.getString(R.string.mihaa_pm_check_in);
                    }
                }
            } else if (i <= 12) {
                str = ResourceStrings.getString(R.string.mihaa_am_check_in);
            } else {
                str = ResourceStrings.getString(R.string.mihaa_pm_check_in);
            }
        } else if (i <= 12) {
            str = ResourceStrings.getString(R.string.mihaa_am_check_in);
        } else {
            str = ResourceStrings.getString(R.string.mihaa_pm_check_in);
        }
        tvTitle2.setText(str);
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        private Launcher() {
        }

        /**
         * A null activity makes this a no-op, while a null record throws before anything is built;
         * the dialog is shown through the activity's support FragmentManager under a fixed tag.
         */
        public final void launch(AppCompatActivity appCompatActivity, Record cidRecord) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(cidRecord, "desc");
            if (appCompatActivity != null) {
                CheckInDialogFragment checkinDialogFragment = new CheckInDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(StringDecoder.decode("HxMVTwMwEwtdAA==="), cidRecord);
                checkinDialogFragment.setArguments(bundle);
                checkinDialogFragment.show(appCompatActivity.getSupportFragmentManager(), StringDecoder.decode("DB4ITQUwHgA=="));
            }
        }
    }
}
