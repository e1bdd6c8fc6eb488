/*
 * Shows a list of rings that can be bought, or obtained through an activity, and runs the purchase
 * flow. When the page becomes visible it fetches the list, selects the first ring and adjusts the
 * bottom button for it. Buying goes from the shared buy dialog to RingPurchaseListener, then a
 * balance check, then RingPurchaseResultCallback, then checkPurchase. On success, the current
 * record's chart score and the argument sourceId decide the next step: jump to another screen,
 * show a send-ring confirmation, or show a success dialog. That dialog's send button calls
 * requestPurchase. A wallet price listener is registered while the view exists and removed in
 * onDestroyView.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.dete.talent.BDFixWKReleaseEarlyCrashActivity;
import subarea.filepath.axis.dete.talent.KeyViewActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.MallIPHomeInfoApiActivity;
import subarea.filepath.frames.insur.sroll.kind.ModuleUser18ProfileErrorVModelFragment;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;

/**
 * 铃音商店 Fragment
 * <p>
 * 展示铃音列表，支持直接购买和送给聊天对象两种模式。
 */
public class RingStoreFragment extends BaseFragment2 implements StoreItemAdapter.ItemClickListener {

    /**
     * Bundle keys read in initViews for the chat target's id and name; callers must build the
     * arguments with these same constants.
     */
    public static final String EXTRA_SOURCE_ID = StringDecoder.decode("CgoTXA8wFB5xFgAB=");
    public static final String EXTRA_SOURCE_NAME = StringDecoder.decode("CgoTXA8wFB5xAh8EEhAd=");

    public View rootView;
    public TextView tipText;
    public RecyclerView recyclerView;
    public StoreItemAdapter listAdapter;
    public LinearLayout bottomBar;
    public TextView discountPriceView;
    public TextView buyButton;
    /**
     * Created on the first showDetail call and reused for every later preview.
     */
    public ModuleUser18ProfileErrorVModelFragment detailFragment;
    /**
     * Built once in initDialogs; showSendRingConfirm replaces its right button on each call, so it
     * always acts on the latest ring.
     */
    public CountdownDialog purchaseDialog;
    /**
     * Replaced with a new dialog on every showBuySuccessDialog call, so its buttons capture that
     * purchase's values.
     */
    public CountdownDialog buySuccessDialog;
    public CountdownDialog buyFailDialog;

    /**
     * Set only by onPrimaryClick; null until a non-empty list has loaded, and both buy-button
     * paths check for null.
     */
    public HistoryRecord2.HistoryCell selectedRing;
    /**
     * Zero when no argument is given; checkPurchase treats zero as having no chat target.
     */
    public int sourceId;
    public String sourceName;
    /**
     * True when hosted by MallIPHomeInfoApiActivity; it switches the adapter style, the bottom bar
     * background and the price text color.
     */
    public boolean fromMallHome;

    /**
     * Read once in initViews. A nonzero chart score shows the tip, picks the success-dialog branch
     * after a purchase, and supplies the score to requestPurchase.
     */
    public FeedItem storeInfo;
    /**
     * One dialog instance shared by every purchase. It is closed by RingPurchaseResultCallback on
     * a failed balance check, or by checkPurchase once the server answers.
     */
    public BuyGoodsDialogFragment loadingDialog;
    /**
     * Kept so that registerPriceListener and onDestroyView can remove exactly the instance that
     * was added.
     */
    public WalletManager.BalanceListener priceListener;

    @Override
    public void onPageVisible(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Runs on every return to the page, so the list is fetched again and selection goes
            // back to the first ring each time.
            loadRingList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootView because initViews looks up every child view through it.
        rootView = inflater.inflate(R.layout.mihaa_fragment_ring_store, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: the price listener registered by initData writes to
        // discountPriceView, which initViews looks up.
        initViews();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the latest listener so WalletManager no longer writes into views of a
        // destroyed layout.
        WalletManager.getInstance().removeListener(priceListener);
        super.onDestroyView();
    }

    /**
     * Without EXTRA_SOURCE_ID in the bundle, sourceId stays 0 and checkPurchase never takes the
     * direct-jump branch.
     */
    public static BaseFragment2 newInstance(Bundle bundle) {
        RingStoreFragment fragment = new RingStoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // ==================== 初始化 ====================

    private void initViews() {
        // 顶部提示文案（带图标）
        tipText = rootView.findViewById(R.id.mihaa_tv_ring_store_tip);
        SpannableStringBuilder tipContent = new SpannableStringBuilder();
        SpannableString iconSpan = new SpannableString(StringDecoder.decode("Tw==="));
        // The image span covers the whole placeholder text so the drawable replaces it; 2 is
        // ImageSpan's vertical-alignment value, ALIGN_CENTER.
        iconSpan.setSpan(new android.text.style.ImageSpan(SnsCapaAlbumExport.requireInstance(), R.drawable.mihaa_ring_store_tip, 2), 0, iconSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipContent.append(iconSpan);
        tipContent.append(ResourceStrings.getString(R.string.mihaa_ring_store_tip));
        tipText.setText(tipContent);

        // 从参数获取来源聊天对象信息
        if (getArguments() != null) {
            // Missing keys give 0 and an empty name; with no arguments at all, sourceName keeps
            // its default null.
            sourceId = getArguments().getInt(EXTRA_SOURCE_ID, 0);
            sourceName = getArguments().getString(EXTRA_SOURCE_NAME, "");
        }

        // 有 Chart 数据时显示提示
        storeInfo = ProfileCacheManager.getInstance().getCurrentRecord();
        // Same test that checkPurchase uses: a record, a non-null chart and a nonzero score are
        // all required.
        boolean hasChart = storeInfo != null && storeInfo.chart != null && storeInfo.chart.score != 0;
        tipText.setVisibility(hasChart ? View.VISIBLE : View.GONE);

        fromMallHome = getActivity() instanceof MallIPHomeInfoApiActivity;

        // 铃音列表
        recyclerView = rootView.findViewById(R.id.mihaa_recycler_view);
        recyclerView.setLayoutManager(new MCATRouteDetailWalkControllerManager(getActivity(), 2));
        listAdapter = new StoreItemAdapter(getActivity());

        // 空状态布局
        SBJson5StreamParserStateObjectGotKey emptyView = new SBJson5StreamParserStateObjectGotKey(getContext());
        emptyView.setTitleRes(R.string.mihaa_no_ring);
        emptyView.showNoData();
        listAdapter.setEmptyView(emptyView);

        listAdapter.setItemClickListener(this);
        listAdapter.setEnableLoadMore(false);
        // The mall-home flag is passed to the adapter so cells use the matching style.
        listAdapter.setRingStyle(fromMallHome);
        recyclerView.setAdapter(listAdapter);

        // 底部栏
        bottomBar = rootView.findViewById(R.id.mihaa_ll_bottom);
        bottomBar.setBackgroundResource(fromMallHome ? R.drawable.mihaa_ring_store_list_bottom_bg : R.drawable.mihaa_store_list_bottom_bg);
        bottomBar.setVisibility(View.VISIBLE);

        discountPriceView = rootView.findViewById(R.id.mihaa_tv_commodity_discount_price);
        // Black text in mall-home mode, white otherwise, matching the bottom bar background chosen
        // above.
        discountPriceView.setTextColor(resolveColor(fromMallHome ? R.color.mihaa_black : R.color.mihaa_pure_white));

        buyButton = rootView.findViewById(R.id.mihaa_tv_buy);
        buyButton.setText(ResourceStrings.getString(R.string.mihaa_buy));
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cells with position 1 are obtained through an activity rather than bought, so
                // the button opens their detail page; onPrimaryClick sets the matching label.
                if (selectedRing != null && selectedRing.getPosition() == 1) {
                    openRingDetail();
                } else {
                    onBuyClicked();
                }
            }
        });
    }

    private void initData() {
        initDialogs();
        registerPriceListener();
    }

    private void registerPriceListener() {
        // 注册价格变化回调
        // The one registered before (a purchase registers again) is removed first, and
        // onDestroyView removes the last one.
        WalletManager.getInstance().removeListener(priceListener);
        // The assignment inside the call keeps priceListener pointing at whichever instance is
        // registered now.
        WalletManager.getInstance().addListener(priceListener = new WalletManager.BalanceListener() {
            @Override
            public void onBalanceChanged(int index, long progress, long total, int delay, String text) {
                // Only progress is shown, as plain text: a progress of 120 becomes "120". The
                // other arguments are ignored.
                discountPriceView.setText("" + progress);
            }

            public float getSpeed(int index, int delay) { return 1.0F; }
            public float getRatio() { return 1.0F; }
            public float getDelay(long tick) { return 1.0F; }
        });
    }

    private void initDialogs() {
        // One instance serves every purchase; showLoadingAndBuy shows it again with a new
        // RingPurchaseListener each time.
        loadingDialog = new BuyGoodsDialogFragment();

        // 购买成功提示弹窗
        purchaseDialog = new CountdownDialog(getActivity());
        purchaseDialog.setGravity(Gravity.CENTER);
        purchaseDialog.setMessage(ResourceStrings.getString(R.string.mihaa_store_buy_ring_success_and_courting));
        purchaseDialog.setLeftButton(ResourceStrings.getString(R.string.mihaa_think), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int position) {
                dialog.dismiss();
            }

            public int compareValues(long a, long b) { return 1; }
            public float getScale() { return 1.0F; }
            public long getWeight(char c) { return 1L; }
        });

        // 购买失败弹窗
        buyFailDialog = new CountdownDialog(getActivity());
        buyFailDialog.setGravity(Gravity.CENTER);
        buyFailDialog.setMessage(ResourceStrings.getString(R.string.mihaa_store_confirm_buy_fail_tip));
        buyFailDialog.setLeftButton(ResourceStrings.getString(R.string.mihaa_wait), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int position) {
                dialog.dismiss();
            }

            public int getIndex(char c) { return 1; }
            public float getScale(long a, long b) { return 1.0F; }
        });
    }

    // ==================== 数据加载 ====================

    private void loadRingList() {
        HashMap<String, Object> params = new HashMap<>();
        // The token's key is built by nested helper calls that each receive the same params map;
        // the outer put stores the session token under the key they return.
        params.put(ConcatHelper.chainIntParam(2, params,
                ParamsHelper.prepareKey("AhMLQkAIEhpjAgUJNgMAFhJNGjlF=", params,
                        StringDecoder.decode("DhETRwEB="), "GwsXSw==="),
                "Gx0MSwA=="),

                UserSession.getToken());

        // Only a 200 response that passes ResponseChecker.isSuccess and yields a non-null cell
        // list changes the list. Other codes, failed checks and exceptions leave the current list
        // and selection as they were.
        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("AhMLQkAIEhpjAgUJNgMAFhJNGjlF="),
                HttpClient.HttpMethod.GET, params, new HttpClient.LoadCallback() {
                    public void onResponse(int code, String responseBody, int requestId, Object tag) {
                        if (code == 200) {
                            try {
                                JSONObject json = new JSONObject(responseBody);
                                if (ResponseChecker.isSuccess(json)) {
                                    String dataStr = ResponseChecker.getData(json).toString();
                                    List<HistoryRecord2.HistoryCell> cells = GsonUtils.fromJson(dataStr, HistoryRecord2.class).getCells();
                                    if (cells != null) {
                                        if (cells.size() > 0) {
                                            // The first cell is flagged before setData so it is
                                            // drawn selected. onPrimaryClick(0) then sets
                                            // selectedRing and the button. With an empty list
                                            // neither runs, and selectedRing keeps its previous
                                            // value.
                                            cells.get(0).setSelected(true);
                                        }
                                        listAdapter.setData(cells);
                                        if (cells.size() > 0) {
                                            onPrimaryClick(0);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onResult(int code, Object data, int requestId, Object tag) {
                        // The payload is cast to String; a payload of any other type throws
                        // ClassCastException before onResponse runs.
                        onResponse(code, (String) data, requestId, tag);
                    }
                }, 0, null);
    }

    // ==================== 购买流程 ====================

    private void checkPurchase(final int count, final HistoryRecord2.HistoryCell item) {
        // The loading indicator is dismissed at the start of onResponse, before the response code
        // is checked.
        DialogUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        // The request carries the ring's token count and the purchase count, under keys built by
        // helpers that share the params map.
        params.put(ParamsHelper.prepareKey("AhMLQkANAhd+EQYBExIb=", params,
                StringDecoder.decode("DhETRwEB="), "BhY=="), item.getTokenCount());
        params.put(CallbackDispatcher.putFirstAndDecode(CallbackDispatcher.putSecondAndDecode(StringDecoder.decode("Gx0MSwA=="),
                "GhsD=", params), "AQcK=", params), count);

        HttpClient.request(AppConfig.cacheDirPath, StringDecoder.decode("AhMLQkANAhd+EQYBExIb="),
                HttpClient.HttpMethod.GET, params, new HttpClient.LoadCallback() {
                    public void onResponse(int code, String responseBody, int requestId, Object tag) {
                        DialogUtils.dismissLoading();
                        if (code == 200) {
                            try {
                                JSONObject json = new JSONObject(responseBody);
                                if (ResponseChecker.isSuccess(json)) {
                                    // Re-registering replaces the old price listener with a new
                                    // one before the flow branches.
                                    runRegisterPriceListener(RingStoreFragment.this);
                                    loadingDialog.dismiss();

                                    FeedItem store = storeInfo;
                                    // Three outcomes. A nonzero chart score leads to the success
                                    // dialog. A zero score with a nonzero sourceId leads to a
                                    // direct jump to the target screen. A zero score without a
                                    // target leads to the send-ring confirmation.
                                    if (store == null || store.chart == null || store.chart.score == 0) {
                                        // 无 Chart 数据：有来源对象时跳转，否则弹出送铃确认
                                        if (sourceId != 0) {
                                            int tokenCount = item.getTokenCount();
                                            int status = item.getStatus();
                                            long duration = item.getDuration();
                                            long timestamp = item.getTimestamp();
                                            String caption = item.getCaption();
                                            int id = sourceId;
                                            String name = sourceName;

                                            // 上报埋点
                                            new Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYEABcKERNHAQE==")).put(StringDecoder.decode("DhQBSw0bHgFAPAwLEgMOHARL="),
                                                            StringDecoder.decode("iufhy/Hhkea8heXig83Wlc25="))
                                                    .build().send();

                                            // 跳转并关闭当前页面
                                            Intent intent = new Intent(getActivity(), BDFixWKReleaseEarlyCrashActivity.class);
                                            // The receiver reads the extras by these keys. The
                                            // token count goes under EXTRA_FROM_ID, the caption
                                            // under EXTRA_AVATAR_URL, the status under
                                            // EXTRA_SOURCE_TYPE, and the duration and timestamp
                                            // under the HIGH and LOW keys.
                                            intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_TARGET_ID, id);
                                            intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_FROM_ID, tokenCount);
                                            intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_AVATAR_URL, caption);
                                            intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_SOURCE_TYPE, status);
                                            intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_SOURCE_NAME, name);
                                            intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_TIMESTAMP_HIGH, duration);
                                            intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_TIMESTAMP_LOW, timestamp);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            runShowSendRingConfirm(RingStoreFragment.this, item);
                                        }
                                    } else {
                                        // 有 Chart 数据 → 弹出购买成功提示
                                        runShowBuySuccessDialog(RingStoreFragment.this, item.getTokenCount(), item.getTag(), item.getCaption(), item.getDuration(), item.getTimestamp(), item.getStatus());
                                    }
                                } else {
                                    // The server reported failure, so the buy dialog closes and
                                    // the failure dialog opens. A non-200 code or a parse
                                    // exception reaches neither step.
                                    loadingDialog.dismiss();
                                    buyFailDialog.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onResult(int code, Object data, int requestId, Object tag) {
                        onResponse(code, (String) data, requestId, tag);
                    }
                }, 0, null);
    }

    private void showSendRingConfirm(final HistoryRecord2.HistoryCell item) {
        // Each call replaces the right button, so it sends the ring passed this time. It opens
        // KeyViewActivity with the same ring extras as the direct jump, but without a target id or
        // name, then closes this screen.
        purchaseDialog.setRightButton(ResourceStrings.getString(R.string.mihaa_send_ring), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int position) {
                Intent intent = new Intent(getActivity(), KeyViewActivity.class);
                int tokenCount = item.getTokenCount();
                int status = item.getStatus();
                long duration = item.getDuration();
                long timestamp = item.getTimestamp();
                String caption = item.getCaption();
                intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_FROM_ID, tokenCount);
                intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_AVATAR_URL, caption);
                intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_SOURCE_TYPE, status);
                intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_TIMESTAMP_HIGH, duration);
                intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_TIMESTAMP_LOW, timestamp);
                startActivity(intent);
                finish();
            }

            public int getMaxCount() { return 1; }
            public float getScale(float d) { return 1.0F; }
        });
        purchaseDialog.show();
    }

    private void showLoadingAndBuy(HistoryRecord2.HistoryCell item) {
        // Each purchase gets a new listener bound to this fragment and ring; the dialog itself
        // receives the ring's token count and caption.
        loadingDialog.showBuyDialog(getChildFragmentManager().beginTransaction(), new RingPurchaseListener(this, item), item.getTokenCount(), item.getCaption());
    }

    // ==================== 事件处理 ====================

    private void showDetail(HistoryRecord2.HistoryCell item) {
        // A null cell shows nothing.
        if (item == null) return;
        if (detailFragment == null) {
            detailFragment = new ModuleUser18ProfileErrorVModelFragment();
        }
        // A reused preview fragment is refilled with this ring's tag, summary and description
        // before it is shown.
        detailFragment.setPreviewDataMode2(item.getTag(), item.getSummary(), item.getDescription());
        detailFragment.show(getChildFragmentManager(), "");
    }

    private void showBuySuccessDialog(int count, String id, String avatarUrl, long duration, long timestamp, int status) {
        buySuccessDialog = new CountdownDialog(getActivity());
        buySuccessDialog.setGravity(Gravity.CENTER);
        buySuccessDialog.setMessage(ResourceStrings.getString(R.string.mihaa_store_confirm_buy_ring_success_tip));
        buySuccessDialog.setLeftButton(ResourceStrings.getString(R.string.mihaa_wait), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int position) {
                dialog.dismiss();
            }

            public void setScale(float f) { }
            public int getCount() { return 1; }
            public int compareChars(char a, char b) { return 1; }
        });
        buySuccessDialog.setRightButton(ResourceStrings.getString(R.string.mihaa_send_ring), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int position) {
                // The score is read from storeInfo when the button is clicked; this dialog is only
                // built when that score was nonzero.
                requestPurchase(count, storeInfo.chart.score, id, avatarUrl, duration, timestamp, status);
            }

            public void setIndex(char a, char b) { }
            public void release() { }
        });
        buySuccessDialog.show();
    }

    public void onBuyClicked() {
        HistoryRecord2.HistoryCell selected = selectedRing;
        if (selected != null) {
            showLoadingAndBuy(selected);
        }
    }

    public void openRingDetail() {
        if (selectedRing != null) {
            Intent intent = new Intent(getContext(), LinkAttrArrayEntityActivity.class);
            // The detail activity receives the ring's source under CelloObserverRegisteringView's
            // key.
            intent.putExtra(CelloObserverRegisteringView.EXTRA_SOURCE_KEY, selectedRing.getSource());
            startActivity(intent);
        }
    }

    @Override
    public void onPrimaryClick(final int position) {
        // Every item is visited so only the clicked cell stays selected. A position past the end
        // clears all cells but keeps the old selectedRing.
        for (int i = 0; i < listAdapter.getDataCount(); i++) {
            HistoryRecord2.HistoryCell cell = (HistoryRecord2.HistoryCell) listAdapter.getItem(i);
            if (i == position) {
                selectedRing = cell;
                // A position-1 cell gets the activity label, a transparent background and a
                // WRAP_CONTENT (-2) height. Any other cell gets the buy label, the buy drawable
                // and a 28-unit height converted by Dimens2.toPx.
                buyButton.setText(ResourceStrings.getString(cell.getPosition() == 1 ? R.string.mihaa_get_by_activity : R.string.mihaa_buy));
                buyButton.setTextColor(Color.parseColor(StringDecoder.decode(cell.getPosition() == 1 ? "TDQhbC0tNS0Z=" : "TEZXHV5fMw===")));
                buyButton.setBackgroundResource(cell.getPosition() == 1 ? R.color.mihaa_transparent : R.drawable.mihaa_shape_bg_store_buy_new);
                cell.setSelected(true);
                ((LinearLayout.LayoutParams) buyButton.getLayoutParams()).height = cell.getPosition() == 1 ? -2 : Dimens2.toPx(28.0F);
            } else {
                cell.setSelected(false);
            }
        }
        // A single refresh after the loop redraws every cell whose selection changed.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSecondaryClick(int position) {
        HistoryRecord2.HistoryCell item = (HistoryRecord2.HistoryCell) listAdapter.getItem(position);
        // A null item from the adapter opens nothing.
        if (item != null) {
            showDetail(item);
        }
    }

    // ==================== 发送铃音消息 ====================

    public void requestPurchase(final int count, int score, final String id, final String avatar,
                                final long duration, final long timestamp, final int status) {
        DialogUtils.showLoading(getActivity());
        // The request is built from the count and the chart score. Only a response whose data is
        // present and successful leads to sending the ring message with the same values.
        HttpClient.post(RequestParams3.buildGroupParams(count, score), new RequestCallback() {
            public void handleResult(int code, ApiResponse2<ApiResponse> response, int requestId, Object tag) {
                // The loading indicator shown above is dismissed in both the result path and the
                // error path.
                DialogUtils.dismissLoading();
                if (response.data != null && response.data.isSuccessful()) {
                    ImSessionManager.getInstance().sendRingMessage(score, count, id, avatar, duration, timestamp, status);
                }
            }

            @Override
            public void onResult(int code, Object data, int requestId, Object tag) {
                handleResult(code, (ApiResponse2<ApiResponse>) data, requestId, tag);
            }

            @Override
            public void onError(int code, String message, int requestId, Object tag) {
                DialogUtils.dismissLoading();
                // After an error the list is fetched again, which also resets the selection to the
                // first ring.
                runLoadRingList(RingStoreFragment.this);
            }

            public float getDelay(int a, int b) { return 1.0F; }
            public long getTimeout() { return 1L; }
        });
    }

    // ==================== 静态访问方法 ====================

    public static void runRegisterPriceListener(RingStoreFragment f) {
        // Static wrappers that only delegate: RingPurchaseResultCallback uses runCheckPurchase,
        // and the inner callbacks call the others through RingStoreFragment.this.
        f.registerPriceListener();
    }

    public static void runLoadRingList(RingStoreFragment f) {
        f.loadRingList();
    }

    public static void runCheckPurchase(RingStoreFragment f, int count, HistoryRecord2.HistoryCell item) {
        f.checkPurchase(count, item);
    }

    public static void runShowSendRingConfirm(RingStoreFragment f, HistoryRecord2.HistoryCell item) {
        f.showSendRingConfirm(item);
    }

    public static void runShowBuySuccessDialog(RingStoreFragment f, int count, String id, String avatar,
                                               long duration, long timestamp, int status) {
        f.showBuySuccessDialog(count, id, avatar, duration, timestamp, status);
    }
}
