/*
 * Lets the user pick a country or zone from a list loaded through CountryRepository, filtered as
 * the search text changes. onCreate wires the view binding, adapter, search watcher and a
 * debounced retry on the no-network view. It then registers the activity as a repository listener
 * and starts loading. Loaded and updated lists both pass through setItems into allItems.
 * applyFilter then rebuilds filteredItems from allItems and the current keyword and hands it to
 * the adapter. Each text change stores the keyword first and then refilters, so the filter sees
 * the latest text.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivitySupplier2;
import unnamed.CountryRepository;
import unnamed.CountryCodeAdapter;
import unnamed.CountryZone;
import unnamed.DialogUtils;
import unnamed.DiscoveryBinding;
import unnamed.NetworkUtils;
import unnamed.RankPageListener;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.ToastUtil2;
import unnamed.ToolbarHelper;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.text.StringsKt;

/**
 * Country/zone picker. It loads the list through CountryRepository and filters it by the search
 * text. It returns the tapped item under EXTRA_COUNTRY with result code 2.
 */
public final class ADTConversationListStickerViewPluginNetActivity extends NewDiscoveryViewControllerActivity
        implements RankPageListener, CountryRepository.Listener {
    static {
        new Companion(null);
    }

    /**
     * Intent extra key for the chosen CountryZone, decoded once when the class loads.
     */
    public static final String EXTRA_COUNTRY = StringDecoder.decode("DB0SQBodDg===");
    /**
     * Tags the initial and retry requests sent to CountryRepository.
     */
    public static final int REQUEST_CODE = 17;
    /**
     * Set from the success flag of onCountriesUpdated; onCountriesLoaded reads it to decide
     * whether a failed load shows the no-network view.
     */
    public boolean loaded;
    /**
     * Current search text; an empty value means every item passes the filter.
     */
    public String keyword = "";
    /**
     * The list the adapter shows, rebuilt from allItems on each applyFilter call.
     */
    public final CopyOnWriteArrayList<CountryZone> filteredItems = new CopyOnWriteArrayList<>();
    /**
     * Full list from the last callback that delivered a non-null list; setItems replaces it as a
     * whole.
     */
    public final CopyOnWriteArrayList<CountryZone> allItems = new CopyOnWriteArrayList<>();
    /**
     * As with any kotlin Lazy, each value is produced on the first getValue call and reused after
     * that, so getAdapter and getBinding always return the same instance.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new ActivitySupplier2(this, 0));
    public final Lazy bindingLazy = LazyKt.lazy(new ActivitySupplier2(this, 1));

    /**
     * Static bridges to the private factories below, so code outside the class can build the
     * binding and adapter.
     */
    public static DiscoveryBinding callNewBinding(ADTConversationListStickerViewPluginNetActivity activity) {
        return newBinding(activity);
    }

    public static CountryCodeAdapter callNewAdapter(ADTConversationListStickerViewPluginNetActivity activity) {
        return newAdapter(activity);
    }

    private static final CountryCodeAdapter newAdapter(ADTConversationListStickerViewPluginNetActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new CountryCodeAdapter(activity, activity);
    }

    private static final DiscoveryBinding newBinding(ADTConversationListStickerViewPluginNetActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return DiscoveryBinding.inflate(activity.getLayoutInflater());
    }

    private final CountryCodeAdapter getAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (CountryCodeAdapter) adapterLazy.getValue();
    }

    private final DiscoveryBinding getBinding() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = bindingLazy.getValue();
        return (DiscoveryBinding) value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_select_country_zone, backListener);
        View loadingView = getBinding().loadingView;
        // Tapping the no-network view reloads the list; DebounceClickListener ignores a tap that
        // comes within 700 ms of the last accepted one.
        loadingView.setOnClickListener(new DebounceClickListener(loadingView, 700L, this));
        getBinding().listView.setLayoutManager(new PanDownloadSettingHeaderManager(this));
        getBinding().listView.setAdapter(getAdapter());
        getBinding().searchInput.setHint(ResourceStrings.getString(R.string.mihaa_search));
        getBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                String text = editable.toString();
                ADTConversationListStickerViewPluginNetActivity activity = ADTConversationListStickerViewPluginNetActivity.this;
                // The keyword is stored before refiltering because applyFilter reads the field
                // rather than taking the text as an argument.
                ADTConversationListStickerViewPluginNetActivity.setKeyword(activity, text);
                ADTConversationListStickerViewPluginNetActivity.refreshFilter(activity);
            }
        });
        // Registered here and unregistered in onDestroy, also when the screen is recreated (as on
        // rotation). A plain stop keeps this listener attached.
        CountryRepository.getInstance().addListener(this);
        // Loading starts after the listener is registered, so a reply that comes back quickly
        // still reaches this activity.
        loadCountries();
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
        CountryRepository.getInstance().removeListener(this);
    }

    private final void showLoading2() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The visibility check means showNoNetwork runs only when the view changes from hidden to
        // shown, not on repeated calls.
        if (getBinding().loadingView.getVisibility() != View.VISIBLE) {
            getBinding().loadingView.setVisibility(View.VISIBLE);
            getBinding().loadingView.showNoNetwork();
        }
    }

    private final void hideLoading() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (getBinding().loadingView.getVisibility() != View.GONE) {
            getBinding().loadingView.setVisibility(View.GONE);
        }
    }

    private final void loadCountries() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // With a network, a loading dialog is shown and the request goes out; the listener
        // callbacks dismiss the dialog. Without one, only the no-network view and a toast appear,
        // and nothing is requested.
        if (NetworkUtils.isAvailable()) {
            DialogUtils.showLoading(this, R.string.mihaa_loading);
            CountryRepository.getInstance().requestCountries(REQUEST_CODE);
        } else {
            showLoading2();
            ToastUtil2.showToast(SnsCapaAlbumExport.Companion.getInstance(), R.string.mihaa_net_is_invalid_tip);
        }
    }

    public static final void requestData(ADTConversationListStickerViewPluginNetActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activity.loadCountries();
    }

    public static final void setKeyword(ADTConversationListStickerViewPluginNetActivity activity, String keyword) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activity.keyword = keyword;
    }

    public static final void refreshFilter(ADTConversationListStickerViewPluginNetActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activity.applyFilter();
    }

    private final void applyFilter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Cleared first, so an empty allItems leaves the adapter with an empty list.
        filteredItems.clear();
        ArrayList grps = new ArrayList();
        if (!allItems.isEmpty()) {
            if (TextUtils.isEmpty(keyword)) {
                filteredItems.addAll(allItems);
            } else {
                for (CountryZone item : allItems) {
                    // An item matches if its name or English name contains the keyword, ignoring
                    // case under the default locale. It also matches if its code or abbreviation
                    // contains the keyword with case kept. E.g. "chi" matches name "China" and "8"
                    // matches code 86, but "cn" misses abbreviation "CN". Null text fields are
                    // skipped.
                    if ((item.name != null && StringsKt.contains(item.name.toLowerCase(Locale.getDefault()), keyword.toLowerCase(Locale.getDefault()), false))
                            || (item.englishName != null && StringsKt.contains(item.englishName.toLowerCase(Locale.getDefault()), keyword.toLowerCase(Locale.getDefault()), false))
                            || StringsKt.contains(String.valueOf(item.code), keyword, false)
                            || (item.abbreviation != null && StringsKt.contains(item.abbreviation, keyword, false))) {
                        filteredItems.add(item);
                    }
                }
            }
            // Flags the first item of each group in filtered order as selected and clears the flag
            // on all others; e.g. groups A, B, A give true, true, false.
            for (CountryZone item : filteredItems) {
                item.selected = false;
                if (!grps.contains(item.group)) {
                    item.selected = true;
                    grps.add(item.group);
                }
            }
        }
        getAdapter().setNewData(filteredItems);
    }

    private final void setItems(List<CountryZone> zones) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null list keeps the previous items but still refilters with the current keyword.
        if (zones != null) {
            allItems.clear();
            allItems.addAll(zones);
        }
        applyFilter();
    }

    @Override
    public void onItemClick(int id, int pos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object object = getAdapter().getItems().get(pos);
        // A position whose entry is not a CountryZone is ignored.
        CountryZone item = object instanceof CountryZone ? (CountryZone) object : null;
        if (item == null)
            return;

        // Only a tap on the row's total layout returns a result; other view ids do nothing. The
        // launching intent is reused to carry the chosen zone back.
        if (id == R.id.mihaa_item_country_total_layout) {
            Intent intent = getIntent();
            intent.putExtra(EXTRA_COUNTRY, item);
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public void onCountriesLoaded(boolean code, ArrayList<CountryZone> list, int requestCode) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.dismissLoading();
        // A successful load hides the no-network view and replaces the items; loaded is left
        // unchanged here.
        if (code) {
            hideLoading();
            setItems(list);
        } else if (!loaded) {
            showLoading2();
        }
    }

    @Override
    public void onCountriesUpdated(boolean code, ArrayList<CountryZone> list, int requestCode) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.dismissLoading();
        hideLoading();
        // loaded follows the latest update's success flag, even when that update's list is empty.
        loaded = code;
        // Only a successful, non-empty update replaces the items; any other update goes on to the
        // retry logic below.
        if (code && list != null && list.size() > 0) {
            setItems(list);
            return;
        }
        DialogUtils.showLoadingWithCancel(this, R.string.mihaa_loading, true);
        // No retry is requested while isApprovalEnabled returns true.
        if (!SnsCapaAlbumExport.Companion.isApprovalEnabled()) {
            if (NetworkUtils.isAvailable()) {
                CountryRepository.getInstance().retryRequestCountries(REQUEST_CODE);
            } else {
                // Without a network this branch ends like the offline branch of loadCountries: the
                // no-network view plus a toast.
                showLoading2();
                ToastUtil2.showToast(SnsCapaAlbumExport.Companion.getInstance(), R.string.mihaa_net_is_invalid_tip);
            }
        }
    }

    @Override
    public void onLoadProgress(int requestCode) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
