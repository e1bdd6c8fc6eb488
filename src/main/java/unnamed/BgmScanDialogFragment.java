/*
 * Shows a dialog whose label is set from the local-music scan string resource. newInstance
 * attaches an empty arguments Bundle, onCreateView dims the window behind the dialog and inflates
 * the scan layout, and onViewCreated then fills the label text.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 搜索音乐弹窗
 */
public class BgmScanDialogFragment extends BaseDialogFragment3 {

    public transient long lastTimestamp;

    public transient char pendingChar;

    /**
     * An empty Bundle is attached so that getArguments() is non-null from the start.
     */
    public static BgmScanDialogFragment newInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bundle args = new Bundle();
        BgmScanDialogFragment fragment = new BgmScanDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the framework's no-title dialog style constant.
     */
    public int getThemeResId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return STYLE_NO_TITLE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // getDialog() is non-null only when the fragment is shown as a dialog, so this line throws
        // if the fragment is used as a plain embedded view. The value 0.8 darkens the content
        // behind the dialog to 80 percent.
        getDialog().getWindow().setDimAmount(0.8f);

        // attachToRoot is false because the fragment adds the returned view itself.
        return inflater.inflate(R.layout.mihaa_kroom_dialog_bgm_scan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        VSVoiceBusinessUIDataSourceView lavLoading = view.findViewById(R.id.mihaa_lavLoading);
        TextView tvLoading = view.findViewById(R.id.mihaa_tvLoading);
        String loading = getStringRes(R.string.mihaa_scan_local_music);
        tvLoading.setText(loading);
    }

    public void onCharChanged(char newChar, char oldChar) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
