/*
 * Base fragment for a paged list of LessonInfo records that adds a per-item more-menu with share,
 * delete, report and shield actions. A tap on an item builds a popup whose content comes from
 * RecordMoreMenu. That menu's listeners call back into shareRecord, confirmDelete and reportRecord
 * and dismiss morePopupMenu. onViewCreated must run before any share, because it creates
 * popupWindow and shareHelper and also subscribes to the view model's recordUpdates so changed
 * records reach the adapter. onDestroyView releases the share objects before the base class tears
 * the view down.
 */
package unnamed;

import kotlin.Unit;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.FeatureConfigServiceProtocolActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;
import subarea.filepath.frames.recoginition.fitsize.inteval.PopupBuilder;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public abstract class RecordHistoryFragment2<T extends RecordHistoryViewModel> extends PagedListFragment<LessonInfo,T>
    implements SoundListAdapter.ItemClickListener {

    /**
     * Popup for the most recently tapped item, replaced on every tap and dismissed by the menu
     * listeners; it is null until the first tap.
     */
    public Popup morePopupMenu;
    /**
     * Created in onViewCreated from popupWindow. It receives the record to share and is released
     * in onDestroyView.
     */
    public ShareDialogPresenter shareHelper;
    /**
     * Share panel shown at the bottom of the fragment's view when the shared record has an author.
     */
    public SharePresenterHost popupWindow;

    static {
        StringDecoder.decode("GhsD=");
    }

    /**
     * Builds the report page intent with a title resource and a URL. The URL is
     * AppConfig.REPORT_URL, then the id, then two fixed decoded pieces, then the type. It returns
     * null rather than a Unit instance.
     */
    private Unit openReportPage(int id, int type) {
        // no-op write to a shared static field
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intent intent = new Intent(getActivity(), LinkAttrArrayEntityActivity.class);
        intent.putExtra(CelloObserverRegisteringView.EXTRA_TITLE, R.string.mihaa_report_complain);
        // Example: id 42 and type 3 give REPORT_URL followed by 42, the two decoded pieces, and
        // finally 3.
        intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.REPORT_URL + id + StringDecoder.decode("SQEIWxwMElMf=") + StringDecoder.decode("SQcURwpS=") + type);
        startActivity(intent);
        return null;
    }

    /**
     * Ids of zero or below are ignored. Otherwise the page opens only when startOrRunOther invokes
     * the callback.
     */
    public void reportRecord(int id, int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (id > 0) {
            FeatureConfigServiceProtocolActivity.startOrRunOther(getActivity(), () -> openReportPage(id, type));
        }
    }

    @Override
    public void onItemClick(View view, LessonInfo data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A fresh builder and popup are made on every tap, so morePopupMenu always refers to the
        // menu of the latest tapped record.
        PopupBuilder builder = new PopupBuilder();
        builder.setFocusable(true).setGravity(0).setAnchor(view);
        // The delegate carries this fragment and the tapped record, so every entry in the popup
        // routes its action back here.
        builder.setDelegate(new RecordMoreMenu(this, data));
        morePopupMenu = builder.build();
        morePopupMenu.setCancelable(true);
        morePopupMenu.show(getActivity());
    }

    /**
     * Copies the record into a MediaItem and hands it to shareHelper. The panel is shown only when
     * the author is non-empty; otherwise shareHelper.onShareFailed runs. Null input does nothing.
     * This relies on onViewCreated having set shareHelper and popupWindow.
     */
    public void shareRecord(LessonInfo item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (item == null) return;
        MediaItem song = new MediaItem();
        song.setLink(item.getLink());
        // The record's type is carried in the MediaItem's view count.
        song.setViewCount(item.getType());
        song.setAuthor(item.getAuthor());
        song.setSummary(item.getSummary());
        // The cover URL is the prefix, a fixed decoded separator, then the suffix.
        song.setCoverUrl(item.getCoverPrefix() + StringDecoder.decode("T19H=") + item.getCoverSuffix());
        song.setTags(item.getTags());
        song.setSubtitle(item.getSubtitle());
        shareHelper.setSongInfo(song);
        // TextUtils.isEmpty counts both a null author and an empty author as missing.
        if (TextUtils.isEmpty(song.getAuthor())) {
            shareHelper.onShareFailed();
        } else {
            popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Shows a dialog with cancel and confirm buttons. Only confirm reaches the view model, by
     * asking it to cancel the record; cancel just closes the dialog.
     */
    public void confirmDelete(LessonInfo item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CountdownDialog dialog = new CountdownDialog(getActivity());
        dialog.setMessage(ResourceStrings.getString(R.string.mihaa_sure_delete));
        dialog.setGravity(Gravity.CENTER);
        dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
            public transient char spareChar;
            public transient long spareLong;

            public long spareValue(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long spareValue() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void paint(DialogCallback dialog, int which) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Closes the dialog passed to the callback; nothing else changes.
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_confirm1), new ItemPainter() {
            public transient float spareFloat;
            public transient char spareChar;
            public transient long spareLong;

            public long spareValue(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void spareAction(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void spareAction() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void paint(DialogCallback dialog, int which) {
                // Passes the record captured from confirmDelete's argument to the view model. This
                // handler does not dismiss the dialog itself.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                ((RecordHistoryViewModel)viewModel).cancelRecord(item);
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both fields remain null if onViewCreated never assigned them, hence the checks.
        if (shareHelper != null) shareHelper.release();
        if (popupWindow != null) popupWindow.dismiss();
        // The share objects are released before the base class tears the view down.
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The base call comes first; the observer and the listener below then use viewModel and
        // adapter.
        super.onViewCreated(view, savedInstanceState);
        popupWindow = new SharePresenterHost(getActivity(), null);
        // popupWindow must exist first, because ShareDialogPresenter.create takes it as an
        // argument.
        shareHelper = ShareDialogPresenter.create(getActivity(), popupWindow);
        ((RecordHistoryViewModel)viewModel).recordUpdates.observe(getViewLifecycleOwner(), new Observer() {
            public transient int spareInt;
            public transient float spareFloat;

            public long spareValue(int value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float spareValue(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            // A null update is skipped; any other record is handed to the adapter's refreshItem.
            public void handleRecord(LessonInfo p) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (p != null) ((SoundListAdapter)adapter).refreshItem(p);
            }

            @Override
            public void onChanged(Object value) {
                // The raw Observer delivers an Object, so the value is cast to LessonInfo; a value
                // of another type would throw ClassCastException.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleRecord((LessonInfo) value);
            }
        });
        ((SoundListAdapter)adapter).setItemClickListener(this);
    }
}
