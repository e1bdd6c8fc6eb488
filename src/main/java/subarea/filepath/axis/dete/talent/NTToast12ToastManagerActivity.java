/*
 * Lists the entries passed in the launching intent, sums their timestamp values into a total, and
 * submits an order for them once the user confirms. Tapping buy opens a confirm dialog; confirming
 * opens a balance check, and only a successful check calls submitOrder. submitOrder sends the room
 * id, source type and entry positions through HttpClient. On a successful response it sets result
 * 111 and finishes. A wallet listener registered in onCreate keeps the balance label current until
 * onDestroy removes it.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;

import unnamed.ApiParams;
import unnamed.ApiResponse2;
import unnamed.BalanceCheckFragment;
import unnamed.ConfirmDialog;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EntryCollection;
import unnamed.HttpClient;
import unnamed.ItemPainter;
import unnamed.PartyDressAdapter;
import unnamed.RequestCallback;
import unnamed.ResourceStrings;
import unnamed.RoomController;
import unnamed.StringDecoder;
import unnamed.ToolbarHelper;
import unnamed.WalletManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class NTToast12ToastManagerActivity extends NewDiscoveryViewControllerActivity {

    /**
     * Key for the list that is shown, summed into total and written first in the order's id
     * string.
     */
    public static final String PARTY_LIST_EXTRA = StringDecoder.decode("CgoTXA8wFRtXPAUMFQU==");
    /**
     * Key for a second list that is read only in submitOrder, where its positions are appended
     * after those of selectedItems.
     */
    public static final String SELECTED_LIST_EXTRA = StringDecoder.decode("CgoTXA8wBA9YBjYJDwIb=");
    public RecyclerView recyclerView;
    public TextView priceView;
    public TextView totalPriceView;
    public TextView buyView;

    public ArrayList<EntryCollection.Entry> selectedItems;
    public ConfirmDialog dialog;
    public WalletManager.BalanceListener balanceListener;
    /**
     * Starts at the field default of 0 and is filled once in onCreate; the balance check receives
     * this sum.
     */
    public long total;
    /**
     * Read from the intent in onCreate and defaults to 0 when the extra is absent.
     */
    public int sourceType;
    public PartyDressAdapter adapter;

    /**
     * Shows a loading indicator that both the error and the success path dismiss.
     */
    private void submitOrder() {
        DialogUtils.showLoading(this);

        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkBQVBAQZYCy4UGmoGCgoUEBsX="));
        params.put(StringDecoder.decode("HRsD="), RoomController.getInstance().getRoomId());
        params.put(StringDecoder.decode("DhETZwo=="), sourceType);

        // Comma-separated ids of both item lists
        StringBuilder sb = new StringBuilder();
        // A comma follows every element but the last, so positions 3 and 5 give "3,5".
        for (int i = 0; i < selectedItems.size(); i++) {
            sb.append(selectedItems.get(i).getPosition());
            if (i != selectedItems.size() - 1) sb.append(",");
        }
        ArrayList<EntryCollection.Entry> list = (ArrayList<EntryCollection.Entry>) getIntent().getSerializableExtra(SELECTED_LIST_EXTRA);
        for (int i = 0; i < list.size(); i++) {
            // The separator before the second list is added only once, at its first element, so
            // "3,5" plus a list holding 7 becomes "3,5,7"; an empty second list adds nothing.
            if (i == 0) sb.append(",");
            sb.append(list.get(i).getPosition());
            if (i != list.size() - 1) sb.append(",");
        }

        params.put(StringDecoder.decode("BhYU="), sb);
        HttpClient.request(params, new RequestCallback() {
            @Override
            public void onSuccess(int tag, Object content, int status, Object originParam) {
                handleResponse(tag, (ApiResponse2)content, status, originParam);
            }

            @Override
            public void onError(int tag, String msg, int status, Object originParam) {
                DialogUtils.dismissLoading();
                Toast.makeText(NTToast12ToastManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }


            // Loading is dismissed whatever the outcome; a response that is not a success leaves
            // the screen open without a message.
            public void handleResponse(int tag, ApiResponse2<List> response, int status, Object originParam) {
                DialogUtils.dismissLoading();

                if (response.isSuccess()) {
                    // Result code 111 lets the caller tell a completed order from a plain back
                    // press.
                    setResult(111);
                    finish();
                }
            }
        });
    }

    public int getSpanCount() {
        return 1;
    }

    public void onTotalChanged(long total) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_birthday_div);

        initViews();
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_party_dress_list, backListener);

        selectedItems = (ArrayList<EntryCollection.Entry>) getIntent().getSerializableExtra(PARTY_LIST_EXTRA);
        adapter.setItems(selectedItems);

        // Each entry's getTimestamp value is added to the running sum, so entries with 100 and 250
        // give 350, shown as "350".
        for (int i = 0; i < selectedItems.size(); i++) {
            total = total + selectedItems.get(i).getTimestamp();
        }
        totalPriceView.setText(total + "");

        sourceType = getIntent().getIntExtra(DownloadStreamUrlExpiredActivity.SOURCE_TYPE_EXTRA, 0);

        // The balance label is set only when the wallet reports a change, not when the screen is
        // created. The listener is removed in onDestroy.
        WalletManager.getInstance().addListener(balanceListener = new WalletManager.BalanceListener() {
            @Override
            public void onBalanceChanged(int oldLevel, long oldExp, long newExp, int newLevel, String name) {
                // Displays the oldExp argument of the wallet callback.
                priceView.setText(oldExp + "");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removing the listener before super.onDestroy stops wallet updates from reaching this
        // activity's views after it is gone.
        WalletManager.getInstance().removeListener(balanceListener);
        super.onDestroy();
    }

    private void initViews() {
        // The adapter must exist before onCreate calls setItems, which is why initViews runs
        // first.
        recyclerView = (RecyclerView) findViewById(R.id.mihaa_rv_list);
        recyclerView.setLayoutManager(new MCATRouteDetailWalkControllerManager(this, 2));
        adapter = new PartyDressAdapter();
        recyclerView.setAdapter(adapter);

        ((TextView) findViewById(R.id.mihaa_tv_price_text)).setText(ResourceStrings.getString(R.string.mihaa_balance));
        priceView = (TextView) findViewById(R.id.mihaa_tv_price);
        ((TextView) findViewById(R.id.mihaa_tv_total_price_text)).setText(ResourceStrings.getString(R.string.mihaa_total));
        totalPriceView = (TextView) findViewById(R.id.mihaa_tv_total_price);
        buyView = (TextView) findViewById(R.id.mihaa_tv_buy);
        buyView.setText(ResourceStrings.getString(R.string.mihaa_buy));
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
    }

    /**
     * The dialog is built only on the first tap and kept in the field, so later taps just show the
     * same instance again.
     */
    private void showConfirmDialog() {
        if (null == dialog) {
            dialog = new ConfirmDialog(this);
            // With cancel disabled, only the cancel button closes the dialog.
            dialog.setCancelable(false);
            dialog.setContent(ResourceStrings.getString(R.string.mihaa_save_party_dress_up_text));
            dialog.setCancelButton(ResourceStrings.getString(R.string.mihaa_cancel), new ItemPainter() {
                @Override
                public void paint(DialogCallback dialog, int position) {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmButton(ResourceStrings.getString(R.string.mihaa_confirm), new ItemPainter() {
                @Override
                public void paint(DialogCallback dialog, int position) {
                    // The balance check gets 2 and the total; its callback calls submitOrder only
                    // when success is true, and the price it returns is not used.
                    BalanceCheckFragment.newInstance((NewDiscoveryViewControllerActivity) getActivity(), 2, total, new Function2() {
                        public Unit onResult(Boolean success, Long price) {
                            if (success) submitOrder();
                            return null;
                        }

                        @Override
                        public Object invoke(Object success, Object price) {
                            return onResult((Boolean) success, (Long) price);
                        }
                    });
                }
            });
        }
        dialog.show();
    }
}
