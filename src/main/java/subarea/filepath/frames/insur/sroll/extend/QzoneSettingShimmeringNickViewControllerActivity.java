package subarea.filepath.frames.insur.sroll.extend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import unnamed.ActivityRouter;
import unnamed.BalanceCheckFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.CentralPanelFragment;
import unnamed.DialogCallback;
import unnamed.ForwardingCallback;
import unnamed.GiveGoodsDialog;
import unnamed.GoodNumCheckListener;
import unnamed.GoodNumPage;
import unnamed.GoodNumPreviewDialog;
import unnamed.GoodNumViewModel;
import unnamed.HistoryRecord2;
import unnamed.NickSettingCallback;
import unnamed.NickShimmerDispatcher;
import unnamed.NumberCenterFragment;
import unnamed.ResourceStrings;
import unnamed.StoresNavBinding;
import unnamed.ToastUtil;
import unnamed.UserBadgeUtils;
import unnamed.WalletManager;

/**
 * The store: a tab per item type (the CentralPanelFragment page of that level) and the good-number centre
 * (NumberCenterFragment), over the StoresNavBinding layout. The bottom bar shows the price of the chosen item and
 * buys or gives it; the balance is shown beside it. All pages share one GoodNumViewModel, which sends the requests.
 */
public class QzoneSettingShimmeringNickViewControllerActivity extends NewDiscoveryViewControllerActivity {
    /** The tab to open: an item level (TAB_LEVELS); any other value opens the first tab. */
    public static final String EXTRA_ORIGIN = "origin";
    public static final int DEFAULT_ORIGIN = -11;
    /** The good-number centre's tab (judged: the free level between the item pages). */
    public static final int TAB_NUMBER = 7;
    private static final int[] TAB_LEVELS = {0, 1, 2, 5, 6, TAB_NUMBER, 8};

    public static final Companion COMPANION = new Companion();

    public StoresNavBinding binding;
    public GoodNumViewModel viewModel;
    public NavAdapter navAdapter;
    public GiveGoodsDialog giveDialog;

    public static final class Companion {
        public void start(Context context, int origin) {
            ActivityRouter.startActivitySafely(context,
                    new Intent(context, QzoneSettingShimmeringNickViewControllerActivity.class).putExtra(EXTRA_ORIGIN, origin));
        }

        /** Kotlin-style default call: bit 2 of mask leaves origin at DEFAULT_ORIGIN. */
        public static void start$default(Companion companion, Context context, int origin, int mask, Object marker) {
            companion.start(context, (mask & 2) != 0 ? DEFAULT_ORIGIN : origin);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) return;
        binding = StoresNavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(GoodNumViewModel.class);
        binding.title.setText(ResourceStrings.getString(R.string.mihaa_store));
        binding.buy.setText(ResourceStrings.getString(R.string.mihaa_buy));
        binding.give.setText(ResourceStrings.getString(R.string.mihaa_give));
        binding.back.setOnClickListener(v -> finish());
        binding.ivPack.setOnClickListener(v -> NearbyAlbumEditViewActivity.start(this, currentLevel()));
        binding.buy.setOnClickListener(v -> onBuyClick());
        binding.give.setOnClickListener(v -> onGiveClick());

        List<Integer> levels = new ArrayList<>();
        for (int level : TAB_LEVELS) levels.add(level);
        navAdapter = new NavAdapter();
        navAdapter.setOnItemClickListener(new ForwardingCallback(binding, this, 22));
        navAdapter.setNewData(levels);
        binding.rvNav.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvNav.setAdapter(navAdapter);
        binding.contentPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                int level = TAB_LEVELS[position];
                return level == TAB_NUMBER ? new NumberCenterFragment() : CentralPanelFragment.Companion.newInstance(level);
            }

            @Override
            public int getItemCount() {
                return TAB_LEVELS.length;
            }
        });
        binding.contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                navAdapter.setSelectedItem(navAdapter.getItem(position));
                navAdapter.notifyDataSetChanged();
                binding.rvNav.scrollToPosition(position);
            }
        });
        int origin = getIntent().getIntExtra(EXTRA_ORIGIN, DEFAULT_ORIGIN);
        for (int i = 0; i < TAB_LEVELS.length; i++) {
            if (TAB_LEVELS[i] == origin) binding.contentPager.setCurrentItem(i, false);
        }

        FlowLiveDataConversions.asLiveData(viewModel.getSelectedState()).observe(this, this::showSelected);
        viewModel.getResultLiveData().observe(this, this::onResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBalance();
    }

    public void refreshBalance() {
        WalletManager.getInstance().requestBalance((coins, diamonds, balance, count, message) -> handleRefresh(this, coins, diamonds, balance, count, message));
    }

    public int currentLevel() {
        return TAB_LEVELS[binding.contentPager.getCurrentItem()];
    }

    /** The price of an item, as the store rows show it: the discount price when there is one, else the price. */
    public static String priceOf(HistoryRecord2.HistoryCell cell) {
        return !TextUtils.isEmpty(cell.getName()) && UserBadgeUtils.toIntSafe(cell.getName()) != 0 ? cell.getName() : cell.getExtra();
    }

    private void showSelected(Object value) {
        if (value instanceof HistoryRecord2.HistoryCell) {
            binding.discountPrice.setText(priceOf((HistoryRecord2.HistoryCell) value));
            binding.give.setVisibility(View.VISIBLE);
        } else if (value instanceof GoodNumPage.GoodNumItem) {
            binding.discountPrice.setText(String.valueOf(((GoodNumPage.GoodNumItem) value).getPrice()));
            binding.give.setVisibility(View.GONE);
        } else {
            binding.discountPrice.setText("");
        }
    }

    private void onBuyClick() {
        Object value = viewModel.getSelectedState().getValue();
        if (value instanceof GoodNumPage.GoodNumItem) {
            GoodNumPage.GoodNumItem item = (GoodNumPage.GoodNumItem) value;
            GoodNumPreviewDialog dialog = new GoodNumPreviewDialog();
            dialog.setListener(new GoodNumCheckListener(this, item));
            dialog.showWith(item, getSupportFragmentManager());
        } else if (value instanceof HistoryRecord2.HistoryCell) {
            checkBalance(false, (HistoryRecord2.HistoryCell) value);
        }
    }

    private void onGiveClick() {
        Object value = viewModel.getSelectedState().getValue();
        if (value instanceof HistoryRecord2.HistoryCell) {
            checkBalance(true, (HistoryRecord2.HistoryCell) value);
        }
    }

    /** Buying or giving needs the item's price in the wallet; BalanceCheckFragment offers a top-up when it isn't. */
    private void checkBalance(boolean give, HistoryRecord2.HistoryCell cell) {
        int position = cell.getPosition();
        BalanceCheckFragment.newInstance(this, 0, UserBadgeUtils.toLongSafe(priceOf(cell)),
                (enough, balance) -> handleUseConfirm(give, this, cell, position, enough, balance));
    }

    public static Unit handleUseConfirm(boolean give, QzoneSettingShimmeringNickViewControllerActivity activity,
                                        HistoryRecord2.HistoryCell cell, int position, boolean enough, Long balance) {
        if (!enough || !activity.isActive()) return Unit.INSTANCE;
        if (give) {
            activity.giveDialog = new GiveGoodsDialog();
            activity.giveDialog.showDialog(activity.getSupportFragmentManager(), new NickSettingCallback(activity, cell, position), cell.getCaption());
        } else {
            DialogCallback dialog = new DialogCallback(activity);
            dialog.setTitle(ResourceStrings.getString(R.string.mihaa_buy) + " " + priceOf(cell));
            dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), null);
            dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_confirm), new NickSettingCallback(activity, cell, position));
            dialog.show();
        }
        return Unit.INSTANCE;
    }

    /** The buy dialog's confirm button. */
    public static void onProductConfirm(QzoneSettingShimmeringNickViewControllerActivity activity, HistoryRecord2.HistoryCell cell,
                                        int position, DialogCallback dialog, int which) {
        dialog.dismiss();
        activity.viewModel.buyProduct(cell, position);
    }

    /** The give dialog's give button: count is the chosen user's value that the give request takes. */
    public static void giveGoods(QzoneSettingShimmeringNickViewControllerActivity activity, HistoryRecord2.HistoryCell cell, int position, int count) {
        activity.viewModel.giveAwayProduct(cell, position, count);
    }

    public static void handleGoodNumPurchase(QzoneSettingShimmeringNickViewControllerActivity activity, GoodNumPage.GoodNumItem item,
                                             GoodNumPage.GoodNumItem shown) {
        activity.viewModel.buyPrettyUid(shown != null ? shown : item);
    }

    /** The bought-item dialog's left button. */
    public static void onProductDismiss(QzoneSettingShimmeringNickViewControllerActivity activity, HistoryRecord2.HistoryCell cell,
                                        DialogCallback dialog, int which) {
        dialog.dismiss();
    }

    /** The bought-item dialog's right button: the user's items of that level. */
    public static void openDetailPage(QzoneSettingShimmeringNickViewControllerActivity activity, HistoryRecord2.HistoryCell cell,
                                      DialogCallback dialog, int which) {
        dialog.dismiss();
        NearbyAlbumEditViewActivity.start(activity, cell.getLevel());
    }

    /** The wallet's answer: the diamonds are the balance shown in the bottom bar. */
    public static void handleRefresh(QzoneSettingShimmeringNickViewControllerActivity activity, int coins, long diamonds, long balance,
                                     int count, String message) {
        if (activity.binding != null) activity.binding.other.setText(String.valueOf(diamonds));
    }

    public static void onTabItemClick(StoresNavBinding binding, QzoneSettingShimmeringNickViewControllerActivity activity,
                                      BaseRecyclerAdapter adapter, View view, int i) {
        binding.contentPager.setCurrentItem(i);
    }

    private void onResult(Object event) {
        if (event instanceof GoodNumViewModel.BuyResultEvents.BuySuccess) {
            HistoryRecord2.HistoryCell cell = ((GoodNumViewModel.BuyResultEvents.BuySuccess) event).getData();
            DialogCallback dialog = new DialogCallback(this);
            dialog.setTitle(ResourceStrings.getString(R.string.mihaa_buy_in_success));
            dialog.setNegativeButton(ResourceStrings.getString(R.string.mihaa_cancel), new NickShimmerDispatcher(this, cell, 0));
            dialog.setPositiveButton(ResourceStrings.getString(R.string.mihaa_kroom_backpack), new NickShimmerDispatcher(this, cell, 1));
            dialog.show();
            refreshBalance();
        } else if (event instanceof GoodNumViewModel.BuyResultEvents.GiveAwaySuccess) {
            if (giveDialog != null) giveDialog.dismissAllowingStateLoss();
            giveDialog = null;
            refreshBalance();
        } else if (event instanceof GoodNumViewModel.BuyResultEvents.UidSuccess) {
            ToastUtil.show(this, R.string.mihaa_buy_in_success);
            refreshBalance();
        } else if (event instanceof GoodNumViewModel.BuyResultEvents.BuyFail) {
            ToastUtil.show(this, ((GoodNumViewModel.BuyResultEvents.BuyFail) event).getError().error);
        } else if (event instanceof GoodNumViewModel.BuyResultEvents.GiveAwayFail) {
            ToastUtil.show(this, ((GoodNumViewModel.BuyResultEvents.GiveAwayFail) event).getError().error);
        } else if (event instanceof GoodNumViewModel.BuyResultEvents.UidFail) {
            ToastUtil.show(this, ((GoodNumViewModel.BuyResultEvents.UidFail) event).getError().error);
        }
    }

    /** The tab bar: one title per level, the open tab in bold. */
    public static final class NavAdapter extends BaseRecyclerAdapter<Integer, BaseViewHolder> {
        @Override
        public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            return new BaseViewHolder(text);
        }

        @Override
        public void bindViewHolder(BaseViewHolder holder, Integer level) {
            TextView text = (TextView) holder.itemView;
            text.setText(ResourceStrings.getString(titleOf(level)));
            boolean open = level.equals(getSelectedItem());
            text.setTypeface(open ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            text.setTextColor(open ? Color.BLACK : Color.GRAY);
        }

        private static int titleOf(int level) {
            switch (level) {
                case 0: return R.string.mihaa_goods_type_frame;
                case 1: return R.string.mihaa_car;
                case 2: return R.string.mihaa_ring_store;
                case 5: return R.string.mihaa_store_tab_show;
                case 6: return R.string.mihaa_store_tab_bubble;
                case TAB_NUMBER: return R.string.mihaa_good_num;
                default: return R.string.mihaa_store_tab_info_card;
            }
        }
    }
}
