/*
 * Shows a horizontally scrolling list of dress-up entries for one club, page type and position,
 * and reports the entry the user taps. newInstance stores the ids and an optional already-chosen
 * entry in the arguments Bundle; loadData reads them back, keeps the position id in selectedId and
 * sends the list request. When a successful response arrives, an empty-option entry is inserted
 * first, one entry is marked selected and the list is handed to the adapter. A tap then moves the
 * selection to the tapped entry and dispatches an event carrying selectedId and that entry.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.dete.talent.DownloadStreamUrlExpiredActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 装扮列表fragment
 */
public class PartyDressUpFragment extends BaseFragment2 {

    /**
     * Bundle keys written by newInstance and read back by loadData and the response callback; both
     * sides must use these same constants.
     */
    public static final String KEY_PAGE_TYPE = StringDecoder.decode("");
    public static final String KEY_EXTRA_ID = StringDecoder.decode("");
    public static final String KEY_SELECTED_ITEM = StringDecoder.decode("");

    public transient char markChar;
    public transient long markTime;
    public RecyclerView dressList;
    public PartyDressAdapter dressAdapter;
    /**
     * Position id taken from the arguments in loadData, not the index of the selected row; it
     * travels as event.data on each tap.
     */
    public int selectedId;


    /**
     * Puts every input into the fragment's arguments so they are kept when the fragment is
     * re-created. selectedItem may be null, in which case the response handler selects the empty
     * option; it is stored with putSerializable, so Entry is Serializable.
     */
    public static Fragment newInstance(int clubId, int pageType, int positionId, EntryCollection.Entry selectedItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Fragment fragment = new PartyDressUpFragment();
        Bundle args = new Bundle();
        args.putInt(DownloadStreamUrlExpiredActivity.EXTRA_CLUB_ID, clubId);
        args.putInt(KEY_PAGE_TYPE, pageType);
        args.putInt(KEY_EXTRA_ID, positionId);
        args.putSerializable(KEY_SELECTED_ITEM, selectedItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_fragment_party_dress_up, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);

        // Creates dressAdapter, which the response callback in loadDressList writes into, so the
        // view must exist before a response arrives.
        setupRecyclerView(view);
    }

    private void setupRecyclerView(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dressList = (RecyclerView) v.findViewById(R.id.mihaa_rv_list);
        dressList.setLayoutManager(new PanDownloadSettingHeaderManager(getActivity(), RecyclerView.HORIZONTAL, false));
        dressAdapter = new PartyDressAdapter();
        dressAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            public transient int clickCount;
            public transient float clickScale;

            public void resetState() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            }

            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Walks every item rather than only the tapped one so that only the tapped entry
                // ends up selected and all others are cleared. For three items and position 1,
                // item 0 is cleared, item 1 is selected and the event is sent, and item 2 is
                // cleared.
                for (int i = 0; i < adapter.getDataCount(); i ++) {
                    // The cast relies on the adapter holding only Entry objects, as supplied
                    // through setNewData.
                    EntryCollection.Entry item = (EntryCollection.Entry) adapter.getItem(i);
                    if (i == position) {
                        item.setSelected(true);

                        // Sent only for the tapped row: data is the position id from the arguments
                        // and payload the chosen Entry, and it goes through the shared
                        // TaskDispatcher instance.
                        TaskDispatcher.Event event = new TaskDispatcher.Event(-638);
                        event.data = selectedId;
                        event.payload = item;

                        TaskDispatcher.getInstance().dispatch(event);

                    } else {
                        item.setSelected(false);
                    }
                }
                // A full refresh is used because two rows can change state at once: the newly
                // selected one and the one selected before.
                adapter.notifyDataSetChanged();
            }

            public int getDelay(float scrapsTotal) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
        });
        dressList.setAdapter(dressAdapter);
    }

    @Override
    public void loadData(boolean forceLoad) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // getArguments() must be non-null here, which holds when the fragment was made by
        // newInstance.
        int clubId = getArguments().getInt(DownloadStreamUrlExpiredActivity.EXTRA_CLUB_ID);
        int pageType = getArguments().getInt(KEY_PAGE_TYPE);
        selectedId = getArguments().getInt(KEY_EXTRA_ID);
        loadDressList(clubId, pageType, selectedId);
    }

    private void loadDressList(int clubId, int pageType, int positionId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The nested appendKey calls take the club id first and then the position id, each with
        // the params map; the key returned by the outer call receives pageType as its value.
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode(""));
        params.put(ConcatHelper.appendKey(positionId, params,
                ConcatHelper.appendKey(clubId, params, StringDecoder.decode(""), ""), ""), pageType);

        HttpClient.request(params, new RequestCallback() {
            public transient long requestTime;
            public transient int retryCount;
            public transient float progress;

            @Override
            public void onError(int requestType, String message, int requestArg1, Object requestArg2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int compareTimes(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int getRetryLimit() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long toDelay(float factor) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void onResponse(int requestType, ApiResponse2<EntryCollection> response, int requestArg1, Object requestArg2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A failed response or a missing data body changes nothing, and onError ignores
                // errors too, so in those cases the list keeps its current contents.
                if (response.isSuccess()) {
                    if(response.data == null) {
                        return;
                    }
                    List<EntryCollection.Entry> entries = response.data.getEntries();
                    // Synthetic first entry that stands for choosing nothing; it carries the
                    // requested position id, and entries must be a mutable list for add(0, …) to
                    // succeed.
                    EntryCollection.Entry noSelected = new EntryCollection.Entry();
                    noSelected.setEmptyOption(true);
                    noSelected.setPositionId(positionId);
                    entries.add(0, noSelected);
                    // An entry passed to newInstance is matched by getPosition, and only the first
                    // match is selected. Example: if the passed entry has position 3 and the
                    // entries at indexes 2 and 4 both report 3, only index 2 is selected. Without
                    // a passed entry the empty option is selected.
                    if (getArguments().getSerializable(KEY_SELECTED_ITEM) != null) {
                        EntryCollection.Entry selectedItem = (EntryCollection.Entry) getArguments().getSerializable(KEY_SELECTED_ITEM);
                        for (int i = 0; i < entries.size(); i++) {
                            EntryCollection.Entry dressItem = entries.get(i);
                            if (dressItem.getPosition() == selectedItem.getPosition()) {
                                entries.get(i).setSelected(true);
                                break;
                            }
                        }
                    } else {
                        noSelected.setSelected(true);
                    }
                    dressAdapter.setNewData(entries);
                }
            }

            @Override
            public void onComplete(int requestType, Object result, int requestArg1, Object requestArg2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Success and completion share one path; result must be an ApiResponse2 or the
                // cast throws ClassCastException.
                onResponse(requestType, (ApiResponse2) result, requestArg1, requestArg2);
            }
        });
    }

    public long pairKey(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int getSpanCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

}
