/*
 * Shows a dialog with a paged list of users fetched from the server and, once one is picked, a
 * card asking to give the chosen goods to that user. showDialog shows the fragment and stores the
 * listener and goods image URL, and onViewCreated binds the views, resets page to 1 and requests
 * the first page. Reaching the list end calls onLoadMore, which advances page and requests again.
 * The network callback reads page to decide between replacing and appending and lowers it on
 * error. onItemClick stores selectedUser and swaps the list for the give card, whose give button
 * calls giveGoods.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.axis.deadline.ListLayoutManager;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.UserListLayout;

/**
 * 赠送礼物给用户
 */
public class GiveGoodsDialog extends BaseDialogFragment implements BaseRecyclerAdapter.OnItemClickListener, LoadMoreListener {
    public RecyclerView recyclerView;
    /**
     * Page of users to request next. It is reset to 1 in onViewCreated and raised by onLoadMore.
     * Page 1 replaces the list and any later page appends to it.
     */
    public int page = 1;
    /**
     * Created in bindViews; the callbacks in loadUsers use it, so bindViews must run before the
     * first request.
     */
    public GiveGoodsAdapter adapter;
    public UserListLayout listLayout;
    public CardView giveCard;
    public ImageView goodsImage;
    public UIBaseSetPswRichViewControllerView userAvatar;
    public TextView countText;
    public TextView cancelButton;
    public TextView giveButton;
    /**
     * Set by onItemClick and null until a row is tapped, which leaves the give button without
     * effect.
     */
    public ItemGroup.ItemInfo selectedUser;
    /**
     * Set by showDialog and drawn into goodsImage when a row is picked.
     */
    public String goodsImageUrl;
    public GiveListener listener;

    /**
     * 绑定视图
     */
    private void bindViews(View view) {
        LinearLayout topLl = view.findViewById(R.id.mihaa_ll_top);
        // 右上角关闭符合
        TextView tvSelectUsers = view.findViewById(R.id.mihaa_tv_select_users);
        // Receives the title string, the title view, the root view and the close-button id, and
        // its result is used as the close ImageView.
        ImageView closeIv = (ImageView) ViewFinder.setTextAndFind(R.string.mihaa_select_give_users, tvSelectUsers, view, R.id.mihaa_iv_close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 用户列表

        recyclerView = view.findViewById(R.id.mihaa_rv_users);
        recyclerView.setLayoutManager(new ListLayoutManager(this.getActivity()));
        adapter = new GiveGoodsAdapter();
        // The dialog handles row taps and load-more requests itself through the two interfaces it
        // implements.
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreListener(this);
        recyclerView.setAdapter(adapter);

        // The container that onItemClick hides when it shows giveCard.
        listLayout = view.findViewById(R.id.mihaa_rl_user_list);

        // 赠送道具
        giveCard = view.findViewById(R.id.mihaa_cardview_give_to_user);
        ImageView topBgIv = view.findViewById(R.id.mihaa_ivTopBg);
        goodsImage = view.findViewById(R.id.mihaa_ivGift);
        userAvatar = view.findViewById(R.id.mihaa_ivUsers);
        countText = view.findViewById(R.id.mihaa_tv_buy_count);
        cancelButton = view.findViewById(R.id.mihaa_tv_cancel_buy);
        cancelButton.setText(ResourceUtils.getString(R.string.mihaa_cancel));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        giveButton = view.findViewById(R.id.mihaa_tv_buy_goods);
        giveButton.setText(ResourceUtils.getString(R.string.mihaa_give));
        giveButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // This needs the listener passed to showDialog and a selected row. The listener is
                // cast to NickSettingCallback, so only that type can be passed here.
                if (listener != null && selectedUser != null) {
                    int count = selectedUser.getCount();
                    NickSettingCallback request = (NickSettingCallback) listener;
                    // The count comes from the selected row's getCount, and the activity, model
                    // and position come from the callback object.
                    QzoneSettingShimmeringNickViewControllerActivity.giveGoods(request.activity, request.model, request.position, count);
                }
            }
        });

    }

    /**
     * 加载更多
     *
     */
    @Override public void onLoadMore() {
        // Raised before the request. If that page fails, onError lowers it again, so a failed page
        // 3 is requested as 3 on the next call.
        this.page++;
        loadUsers();
    }

    /**
     * 加载用户数据
     */
    private void loadUsers() {
        // Parameters start from MapFactory.buildParams with a decoded string, and the page number
        // is added under a second decoded key.
        HashMap<String, Object> params =
                MapFactory.buildParams (StringDecoder.decode("AhMLQkAIHhhLIh4EHyQcFxViBxwD="));
        params.put(StringDecoder.decode("HxMASw==="), this.page);

        NetworkClient.request(ApiEndpoints.cacheDirPath, params, new ResponseCallback() {
            // An unsuccessful response, null data or null items change nothing, neither the list
            // nor the load-more state.
            public void onUsersLoaded(int taskId, ResponseWrapper<ItemGroup> response, int code, Object extra) {
                if (response.isSuccess()) {
                    if (response.data != null && response.data.getItems() != null) {
                        // Page 1 replaces whatever the adapter held, so a reload does not
                        // duplicate rows.
                        if (page == 1) {
                            adapter.setNewData(response.data.getItems());
                        } else {
                            adapter.addData(response.data.getItems());
                        }
                        // An empty page turns load-more off, which ends paging. A page of 20 rows
                        // keeps it on, while a page of 0 rows stops further onLoadMore calls.
                        adapter.setEnableLoadMore(response.data.getItems().size() != 0);
                    }
                }
            }

            @Override
            public void onResponse(int taskId, Object response, int code, Object extra) {
                // Casts the raw response to ResponseWrapper before handing it over; any other type
                // throws ClassCastException here.
                onUsersLoaded(taskId, (ResponseWrapper) response, code, extra);
            }

            @Override public void onError(int code, String message, int requestId, Object extra) {
                // Page 1 is never lowered, so the counter stays at 1 or above.
                if (page > 1) {
                    page--;
                }
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 条目被点击时
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Reads the row from the dialog's own adapter field, not from the adapter parameter.
        selectedUser = (ItemGroup.ItemInfo) this.adapter.getItem(position);
        listLayout.setVisibility(View.GONE);
        giveCard.setVisibility(View.VISIBLE);
        ImageLoaderProxy.getInstance().displayInImageView(goodsImageUrl, this.goodsImage);
        // The row's description is used as the avatar image source, and its title is formatted
        // into the give text.
        ImageLoaderProxy.getInstance().displayInImageView(selectedUser.getDescription(), this.userAvatar);
        countText.setText(UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_goods_give_to_user), selectedUser.getTitle()));
    }


    public void showDialog(androidx.fragment.app.FragmentManager manager, GiveListener listener, String selectedGoodsImg) {
        // show commits a fragment transaction that runs later, so these fields are set before the
        // user can tap anything.
        super.show(manager, "");
        this.listener = listener;
        this.goodsImageUrl = selectedGoodsImg;
    }

    /**
     * 赠送回调
     */
    public interface GiveListener {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must run before super.onCreateDialog, which builds the dialog with the chosen
        // theme; 0 keeps the default theme.
        setStyle(0, isPanelTheme() ? android.R.style.Theme_Panel : 0);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Bottom padding equal to the navigation bar height keeps the content above that bar, and
        // the relative call below applies the same padding by layout direction.
        window.getDecorView().setPadding(0, 0, 0, DimensionUtils.getNavigationBarHeight(getActivity()));
        window.getDecorView().setPaddingRelative(0, 0, 0, DimensionUtils.getNavigationBarHeight(getActivity()));
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are set to the full screen size, so the transparent window covers the
        // screen.
        params.width = DimensionUtils.getScreenWidth();
        params.height = DimensionUtils.getScreenHeight();
        window.setAttributes(params);
        window.getDecorView().setFocusable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mihaa_dialog_fragment_give_goods, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        // Resetting page here makes a recreated view request page 1 again, so its first response
        // replaces the list instead of appending to it.
        page = 1;
        loadUsers();
    }


}
