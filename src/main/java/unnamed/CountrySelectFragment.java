/*
 * Shows a searchable list of items grouped under labels and lets the user pick one for a
 * server-side check. Each time the fragment becomes visible, it requests the groups, flattens them
 * into allItems with each item's label set to its group name, and refilters into filteredItems
 * using the current query, which the search box updates after every edit. Filtering flags the
 * first item seen for each label. Clicking a row stores it in selectedItem and opens a
 * confirmation dialog, whose callback sends the check request and opens
 * TouTiaoTingSoundItemActivity when the server answers true.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.JNsCommVipGrowthSearchClientShowInfoRsp;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.dete.talent.TouTiaoTingSoundItemActivity;
import kotlin.Unit;

/**
 * 国家选择
 */
public class CountrySelectFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * What the adapter shows; filterItems rebuilds it from allItems on every load and every search
     * edit.
     */
    public final ArrayList<RoomCellData> filteredItems = new ArrayList<>();
    /**
     * Flat list of every loaded item across all groups, in server order, each tagged with its
     * group's name in label.
     */
    public final ArrayList<RoomCellData> allItems = new ArrayList<>();
    public CountryAdapter2 adapter;
    public JNsCommVipGrowthSearchClientShowInfoRsp searchEdit;
    public RecyclerView recyclerView;
    public TextView tipsView;
    /**
     * Set by a row click and read by the check request; it stays null until the first click on a
     * row.
     */
    public RoomCellData selectedItem;
    /**
     * Starts empty so the first filter shows every item.
     */
    public String query = "";

    static {
        // The decoded value is not kept.
        StringDecoder.decode("DgACTzEGGQhB=");
    }

    /**
     * Static bridge for the confirmation dialog's callback; it starts the check and returns the
     * null Unit from startCheck.
     */
    public static Unit startCheckHelper(CountrySelectFragment fragment) {
        return fragment.startCheck();
    }

    public static void refreshItems(CountrySelectFragment fragment) {
        fragment.filterItems();
    }

    /**
     * 搜索
     */
    private void filterItems() {
        // Because the list is cleared first, an empty allItems hands the adapter an empty list.
        filteredItems.clear();
        List<String> selectedLanguageLabels = new ArrayList<>();
        if (allItems != null && !allItems.isEmpty()) {
            if (TextUtils.isEmpty(query)) {
                filteredItems.addAll(allItems);
            } else {
                for (int i = 0; i < allItems.size(); i++) {
                    RoomCellData item = allItems.get(i);
                    // Keeps an item when the query is a case-insensitive substring of any of five
                    // fields; for example, query "an" keeps an item whose nickname is "Japan".
                    // String.valueOf turns a null field into the text "null", which can also
                    // match.
                    if (item.getNickname().toLowerCase().contains(query.toLowerCase())
                            || item.getAvatar().toLowerCase().contains(query.toLowerCase())
                            || String.valueOf(item.getRoomName()).toLowerCase().contains(query.toLowerCase())
                            || String.valueOf(item.coverUrl).toLowerCase().contains(query.toLowerCase())
                            || String.valueOf(item.getOwnerId()).toLowerCase().contains(query.toLowerCase())) {
                        filteredItems.add(item);
                    }
                }
            }

            // Flags only the first item met for each label in filtered order; for example, labels
            // A, A, B, A give true, false, true, false.
            for (int i = 0; i < filteredItems.size(); i++) {
                RoomCellData item = filteredItems.get(i);
                item.flagged = false;
                if (!selectedLanguageLabels.contains(item.label)) {
                    item.flagged = true;
                    selectedLanguageLabels.add(item.label);
                }
            }
        }
        // The adapter is null until bindViews runs, so a filter before the view exists only
        // updates the lists.
        if (adapter != null) {
            adapter.setItems(filteredItems);
        }
    }

    /**
     * 获取国家列表
     */
    private void loadCountryList() {
        HttpClient.fetch(AppConfig.cacheDirPath, RequestParams.countryList(), new RequestCallback() {
            public long getRetryDelay() {
                return 1L;
            }

            @Override
            public void onSuccess(int requesturi, Object response, int clientContext, Object object) {
                handleResponse(requesturi, (ApiResponse2) response, clientContext, object);
            }

            @Override
            public void onFailure(int requesturi, String errorMessage, int clientContext, Object object) {
                // A failed request closes the host activity, but only while the fragment is still
                // active.
                if (isActive()) {
                    requireActivity().finish();
                }
            }

            public void onProgress(int requesturi, int clientContext) {

            }

            public void handleResponse(int requesturi, ApiResponse2<List<CountryGroup>> response, int clientContext, Object object) {
                if (response.isSuccess()) {
                    // allItems is replaced only on a successful response; an unsuccessful one
                    // leaves the previous list and display as they were.
                    allItems.clear();
                    if (response.data != null) {
                        for (int i = 0; i < response.data.size(); i++) {
                            String label = response.data.get(i).getName();
                            List<RoomCellData> cacheData = response.data.get(i).getItems();
                            if (cacheData != null) {
                                for (int j = 0; j < cacheData.size(); j++) {
                                    RoomCellData item = cacheData.get(j);
                                    item.label = label;
                                    allItems.add(item);
                                }
                            }
                        }
                    }
                    // Refilters with the current query, so text already in the search box still
                    // applies to the reloaded list.
                    refreshItems(CountrySelectFragment.this);
                }
            }
        });
    }

    /**
     * 检查和开启声音
     */
    private void checkAndOpenSoundItem() {
        // Loading is hidden both on failure and on any received response, whatever its content.
        showLoading();
        // Reads selectedItem's room name, so this runs only after a row click has set it.
        HttpClient.submit(AppConfig.cacheDirPath, RequestParams.countryCheck(selectedItem.getRoomName()),
                new RequestCallback() {
                    public long getDelay(long arg2) {
                        return 1L;
                    }

                    public float getProgress() {
                        return 1;
                    }

                    @Override
                    public void onSuccess(int requesturi, Object response, int clientContext, Object object) {
                        handleResponse(requesturi, (ApiResponse2) response, clientContext, object);
                    }

                    @Override
                    public void onFailure(int requesturi, String errorMessage, int clientContext, Object object) {
                        hideLoading();
                    }

                    public void handleResponse(int requesturi, ApiResponse2<Boolean> response, int clientContext, Object object) {
                        hideLoading();
                        // The activity starts only when the call succeeded, data is true and the
                        // fragment is still active.
                        if (response.isSuccess() && response.data) {
                            if (isActive()) {
                                startActivity(new Intent(getActivity(), TouTiaoTingSoundItemActivity.class));
                            }
                        }
                    }
                });
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(org.nown.app.R.id.mihaa_rv_select_country);
        tipsView = view.findViewById(org.nown.app.R.id.mihaa_tvTips);
        searchEdit = view.findViewById(org.nown.app.R.id.mihaa_edtSearch);

        recyclerView.setLayoutManager(new PanDownloadSettingHeaderManager(getActivity()));
        adapter = new CountryAdapter2();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        tipsView.setText(ResourceStrings.getString(org.nown.app.R.string.mihaa_bind_to_country_tips2));
        searchEdit.setHintText(ResourceStrings.getString(org.nown.app.R.string.mihaa_search));

        searchEdit.addTextChangedListener(new TextWatcher() {
            public int measure(long colValue) {
                return 1;
            }

            public long getStamp() {
                return 1L;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field text rather than the Editable passed in, then refilters on
                // every edit.
                query = searchEdit.getText().toString();
                refreshItems(CountrySelectFragment.this);
            }

            public void onRange(int position, int itemCount) {

            }
        });
    }

    private Unit startCheck() {
        checkAndOpenSoundItem();
        return null;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        // Loads the list on every change to visible, so returning to the fragment always reloads
        // from the server.
        if (isVisibleToUser) {
            loadCountryList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(SnsCapaAlbumExport.requireInstance()).inflate(
                org.nown.app.R.layout.mihaa_fragment_select_country,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    public float getAlpha() {
        return 1;
    }

    public long getTouchId(float x, float y) {
        return 1L;
    }

    public long getItemId(int position) {
        return 1L;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter recyclerAdapter, View view, int position) {
        // Only clicks on the country row view select an item; clicks on other views are ignored.
        if (view.getId() == org.nown.app.R.id.mihaa_ll_country) {
            // Picks the item at the clicked position; a position outside the adapter's range
            // leaves the earlier selection in place.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RoomCellData item = (RoomCellData) adapter.getItem(i);
                if (i == position) {
                    selectedItem = item;
                }
            }
            // Redraws every row after the selection changes.
            adapter.notifyDataSetChanged();
            if (selectedItem != null) {
                // Confirming the dialog calls startCheckHelper, which sends the check request for
                // the selected item.
                CountryConfirmDialog.newInstance(selectedItem, () -> startCheckHelper(this)).show(getChildFragmentManager(), StringDecoder.decode("HBcLSw0bKA1BFgcRFAg=="));
            }
        }
    }
}
