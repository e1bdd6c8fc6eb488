/*
 * Shows one category of store items in a grid and lets the user buy, use or stop using them
 * through HTTP GET requests. The category code (tabType) reaches the fragment through its
 * arguments, and onViewCreated uses it to set up the adapter, empty view, tip label and confirm
 * dialog. Adapter callbacks go to private request methods, and a successful request calls refresh,
 * which reloads the list through loadStoreList. A purchase passes through four steps in order: the
 * confirm dialog, ConfirmDialogListener, a BalanceCheckFragment whose result comes back through
 * ConfirmResultCallback, and finally redeemItem.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.insur.sroll.kind.ModuleUser18ProfileErrorVModelFragment;
import unnamed.HttpClient.HttpMethod;
import unnamed.HttpClient.LoadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class VehicleStoreFragment extends BaseFragment2 implements StoreAdapter.Listener {

    /**
     * Bundle key under which newInstance stores the tab type that onViewCreated reads back.
     */
    public static final String ARG_KEY = StringDecoder.decode("DQcJSgIKKBpXEww==");

    public RecyclerView recyclerView;
    public View rootView;

    /**
     * Built once in onViewCreated; showConfirmPurchase sets its positive button for the clicked
     * item before showing it.
     */
    public CountdownDialog confirmDialog;
    public StoreAdapter adapter;
    /**
     * Created on the first showDetail call and reused for every later item.
     */
    public ModuleUser18ProfileErrorVModelFragment detailFragment;
    /**
     * Visible only for tab type 4, where loadStoreList fills it with a count and a limit.
     */
    public TextView actTitleTip;
    /**
     * Category code; it selects the empty text, the preview mode and, for type 0, whether use and
     * unuse also call RoomController.
     */
    public int tabType;

    public VehicleStoreFragment() {
    }

    /**
     * The type goes into fragment arguments rather than a constructor parameter because the
     * framework recreates fragments through the no-arg constructor and restores their arguments.
     */
    public static BaseFragment2 newInstance(int type) {
        VehicleStoreFragment fragment = new VehicleStoreFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        rootView = inflater.inflate(R.layout.mihaa_fragment_vehicle_store, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        tabType = getArguments().getInt(ARG_KEY);

        recyclerView = rootView.findViewById(R.id.mihaa_recycler_view);
        recyclerView.setLayoutManager(new MCATRouteDetailWalkControllerManager(getActivity(), 2));

        adapter = new StoreAdapter(getActivity());
        // The empty view shows the category-specific text from getEmptyText in its no-data state.
        SBJson5StreamParserStateObjectGotKey emptyView = new SBJson5StreamParserStateObjectGotKey(getContext());
        emptyView.setTitle(getEmptyText());
        emptyView.showNoData();
        adapter.setEmptyView(emptyView);
        // The whole list comes from a single request, so paging is turned off.
        adapter.setLoadMoreEnabled(false);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        actTitleTip = view.findViewById(R.id.mihaa_tv_act_title_store_tip);
        // Hidden for every type except 4; a successful load later sets the text.
        actTitleTip.setVisibility(tabType != 4 ? View.GONE : View.VISIBLE);

        // The dialog is only prepared here; showConfirmPurchase shows it.
        showConfirmDialog();
    }

    /**
     * Types 0, 1, 4, 5, 6 and 8 each have their own message, and any other value, such as 2 or 7,
     * falls back to the generic backpack text.
     */
    private String getEmptyText() {
        switch (tabType) {
            case 0:
                return ResourceStrings.getString(R.string.mihaa_no_pager_avatar);
            case 1:
                return ResourceStrings.getString(R.string.mihaa_no_car1);
            case 4:
                return ResourceStrings.getString(R.string.mihaa_no_act_title);
            case 5:
                return ResourceStrings.getString(R.string.mihaa_no_pager_show);
            case 6:
                return ResourceStrings.getString(R.string.mihaa_no_bubble_box);
            case 8:
                return ResourceStrings.getString(R.string.mihaa_no_info_card);
        }
        return ResourceStrings.getString(R.string.mihaa_my_backpack_no_data);
    }

    private void showConfirmDialog() {
        confirmDialog = new CountdownDialog(getActivity());
        confirmDialog.setGravity(Gravity.CENTER);
        confirmDialog.setMessage(ResourceStrings.getString(R.string.mihaa_store_confirm_renewal_tip));
        // The negative button only dismisses; nothing is sent.
        confirmDialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_wait), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void loadStoreList() {
        HashMap<String, Object> params = new HashMap<>();
        // Both helpers receive params and return the key under which the session token is stored;
        // tabType is passed in along the way.
        String key = ParamChain.putDecoded("AhMLQkAIEhpjGjkXCRUaERM==", params, StringDecoder.decode("DhETRwEB="), "GwsXSw===");
        params.put(IntParamChain.putInt(tabType, params, key, "Gx0MSwA=="), UserSession.getToken());

        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("AhMLQkAIEhpjGjkXCRUaERM=="), HttpMethod.GET, params, new LoadCallback() {
            public void handleResult(int order, String json, int ratio, Object tag) {
                // Only a first argument of 200 is handled; anything else leaves the list and tip
                // unchanged.
                if (order == 200) {
                    try {
                        final JSONObject root = new JSONObject(json);
                        // A response that fails the success check returns before touching the
                        // adapter or the tip.
                        if (!ResponseChecker.isSuccess(root)) {
                            return;
                        }

                        final JSONObject data = ResponseChecker.getData(root);
                        StoreListResponse res = GsonUtils.fromJson(data.toString(), StoreListResponse.class);
                        List<StoreListResponse.Item> list = res.getList();
                        // A null list keeps whatever items the adapter already shows.
                        if (list != null) {
                            adapter.setItems(list);
                        }

                        if (tabType == 4) {
                            actTitleTip.setVisibility(View.VISIBLE);
                            // The count and limit from the response fill the placeholders of the
                            // tip template.
                            actTitleTip.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_act_title_store_tip), res.getCount(), res.getLimit()));
                        }

                    } catch (Exception e) {
                        // Parse or mapping errors are only logged, and the screen keeps its
                        // previous state.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResult(int order, Object json, int ratio, Object tag) {
                // Bridges the generic callback to handleResult, which expects the payload as a
                // JSON string.
                handleResult(order, (String) json, ratio, tag);
            }
        }, 0, null);
    }

    /**
     * Called only from ConfirmResultCallback after the balance check confirms, and a success
     * reloads the list.
     */
    private void redeemItem(String invitationId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("DhETRwEB="), StringDecoder.decode("AhMLQkANAhd+EQYBExIb="));
        params.put(StringDecoder.decode("BhY=="), invitationId);
        // The chained helpers return the key under which the user id is stored.
        params.put(ParamChain.thenKey(ParamChain.withKey(StringDecoder.decode("Gx0MSwA=="), "GhsD=", params), "GwsXSw===", params), UserSession.getUserId());
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("AhMLQkANAhd+EQYBExIb="), HttpMethod.GET, params, new LoadCallback() {
            public void handleResult(int order, String json, int statusHTTP, Object obj) {
                if (order == 200) {
                    try {
                        final JSONObject root = new JSONObject(json);
                        if (ResponseChecker.isSuccess(root)) {
                            refresh(VehicleStoreFragment.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResult(int order, Object json, int statusHTTP, Object obj) {
                handleResult(order, (String) json, statusHTTP, obj);
            }
        }, 0, null);
    }

    @Override
    public void onUnuseClicked(StoreListResponse.Item item) {
        // For tab type 0 the unuse request also clears the room through RoomController.
        unuseProduct(item.getId(), tabType == 0);
    }

    @Override
    public void onUseClicked(StoreListResponse.Item item) {
        // The item's resource is passed as useProduct's room_id, which goes to ensureOnline only
        // for tab type 0.
        useProduct(item.getId(), item.getResource(), tabType == 0);
    }

    @Override
    public void onBuyClicked(StoreListResponse.Item item) {
        // Nothing is sent yet; the purchase waits for the dialog and the balance check.
        showConfirmPurchase(item);
    }

    private void showConfirmPurchase(final StoreListResponse.Item item) {
        // Setting the button right before each show binds the confirm action to this item.
        confirmDialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_good), new ConfirmDialogListener(item));
        confirmDialog.show();
    }

    /**
     * Positive-button handler that starts the balance check for one item's price.
     */
    private final class ConfirmDialogListener implements ItemPainter {
        private final StoreListResponse.Item item;

        public ConfirmDialogListener(StoreListResponse.Item item) {
            this.item = item;
        }

        @Override
        public void paint(DialogCallback dialog, int which) {
            // The host activity must be a NewDiscoveryViewControllerActivity, or this cast throws
            // ClassCastException.
            final NewDiscoveryViewControllerActivity activity = (NewDiscoveryViewControllerActivity) getActivity();
            BalanceCheckFragment.newInstance(activity, 2, item.getPrice(), new ConfirmResultCallback(this));
        }
    }

    /**
     * Receives the balance-check result as a Kotlin Function2 and reaches the item through the
     * listener it holds.
     */
    private final class ConfirmResultCallback implements Function2 {

        private final ConfirmDialogListener outer;

        public ConfirmResultCallback(ConfirmDialogListener outer) {
            this.outer = outer;
        }

        /**
         * The second value is not used; only a true confirm redeems the item by its id.
         */
        public Unit onResult(Boolean confirm, Long pwd) {
            if (confirm) {
                redeemItemOf(VehicleStoreFragment.this, outer.item.getId());
            }
            return null;
        }

        @Override
        public Object invoke(Object confirm, Object pwd) {
            // Entry point used by Kotlin callers; it casts both arguments and delegates.
            return onResult((Boolean) confirm, (Long) pwd);
        }
    }

    /**
     * Shares its endpoint and parameter keys with useProduct; only the value 0 instead of 1
     * differs.
     */
    private void unuseProduct(String production_id, final boolean updateUsers) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("DhETRwEB="), StringDecoder.decode("AhMLQkAaBAt+EQYBExIb="));
        params.put(StringDecoder.decode("BhY=="), production_id);
        params.put(ParamChain.withKey(StringDecoder.decode("Gx0MSwA=="), "GgECSg===", params), 0);

        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("AhMLQkAaBAt+EQYBExIb="), HttpMethod.GET, params, new LoadCallback() {
            public void handleResult(int order, String json, int ratio, Object tag) {
                if (order == 200) {
                    try {
                        final JSONObject root = new JSONObject(json);
                        if (ResponseChecker.isSuccess(root)) {
                            // Here the room is cleared before the toast and the reload, while
                            // useProduct updates the room after reloading.
                            if (updateUsers) {
                                RoomController.getInstance().ensureOnline("");
                            }

                            ToastUtil2.show(getActivity(), ResourceStrings.getString(R.string.mihaa_un_use_product_success));
                            refresh(VehicleStoreFragment.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResult(int order, Object json, int ratio, Object tag) {
                handleResult(order, (String) json, ratio, tag);
            }
        }, 0, null);
    }

    private void useProduct(String product_id, String room_id, final boolean updateUsers) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("DhETRwEB="), StringDecoder.decode("AhMLQkAaBAt+EQYBExIb="));
        params.put(StringDecoder.decode("BhY=="), product_id);
        // Value 1 under the same key marks the product as in use; unuseProduct sends 0.
        params.put(ParamChain.withKey(StringDecoder.decode("Gx0MSwA=="), "GgECSg===", params), 1);

        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("AhMLQkAaBAt+EQYBExIb="), HttpMethod.GET, params, new LoadCallback() {
            public void handleResult(int order, String json, int status, Object obj) {
                if (order == 200) {
                    try {
                        final JSONObject root = new JSONObject(json);
                        if (ResponseChecker.isSuccess(root)) {
                            ToastUtil2.show(getActivity(), ResourceStrings.getString(R.string.mihaa_use_product_success));
                            refresh(VehicleStoreFragment.this);
                            if (updateUsers) {
                                // room_id is captured by the callback, so it must stay effectively
                                // final.
                                RoomController.getInstance().ensureOnline(room_id);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResult(int order, Object json, int status, Object obj) {
                handleResult(order, (String) json, status, obj);
            }
        }, 0, null);
    }

    @Override
    public void showDetail(StoreListResponse.Item item) {
        // A null item is ignored and no dialog appears.
        if (item == null) {
            return;
        }

        if (detailFragment == null) {
            detailFragment = new ModuleUser18ProfileErrorVModelFragment();
        }

        // For types outside the listed cases the fragment is shown without new preview data, so it
        // keeps whatever an earlier call set.
        switch (tabType) {
            case 0:
                detailFragment.setPreviewDataMode0(item.getName(), item.getImage(), item.getResource(), item.getEffect());
                break;
            case 1:
                detailFragment.setPreviewDataMode1(item.getName(), item.getImage(), item.getResource(), item.getEffect());
                break;
            case 4:
                // Type 4 previews the item's title resource and passes no effect.
                detailFragment.setPreviewDataMode4(item.getName(), item.getImage(), item.getTitleResource());
                break;
            case 5:
                detailFragment.setPreviewDataMode5(item.getName(), item.getImage(), item.getResource());
                break;
            case 6:
                detailFragment.setPreviewDataMode6(item.getName(), item.getImage(), item.getResource());
                break;
            case 8:
                detailFragment.setPreviewDataMode8(item.getName(), item.getImage(), item.getResource());
                break;
        }

        // Showing it through the child fragment manager ties the dialog to this fragment's
        // lifecycle.
        detailFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void onItemSelected(StoreListResponse.Item item) {

    }

    @Override
    public void onRefreshRequested(boolean isPureWallet) {
        // The list is reloaded only when the flag is true.
        if (isPureWallet) {
            refresh(this);
        }
    }

    public void onScrollChanged(float delta, float offset) {

    }

    public int getSpanSize(int position) {
        // Every position takes exactly one span of the grid.
        return 1;
    }

    /**
     * Static bridge that lets the anonymous and inner callbacks start a reload.
     */
    public static void refresh(VehicleStoreFragment obj) {
        obj.loadStoreList();
    }

    public static void redeemItemOf(VehicleStoreFragment obj, String invitationId) {
        obj.redeemItem(invitationId);
    }

}
