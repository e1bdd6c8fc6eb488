/*
 * Fragment dialog that lists the reward items of a task prize and reports through a callback which
 * button closed it. The companion's newInstance stores the prize and callback in fields of a new
 * instance. onCreateView inflates the layout. onViewCreated sets the button texts, makes the
 * dialog the click listener of the OK and pay-more views, and fills the list from the prize
 * through RewardAdapter. onClick tells the two views apart by id, records an analytics event, and
 * passes true for the submit view or false for the more view. Static getters run each view lookup
 * directly on every call.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TaskRewardDialog extends ProgressFragment implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Created once with the fragment and reused; onViewCreated replaces its items and reattaches
     * it each time the view is created.
     */
    public final RewardAdapter rewardAdapter;
    /**
     * Set by newInstance before the view exists; a null prize yields an empty list.
     */
    public TaskPrize taskPrize;
    /**
     * Null until set; onClick then records the event but calls nothing.
     */
    public Function1<? super Boolean, Unit> onCloseListener = null;
    /**
     * Kotlin lazy: computed on the first getValue, then kept in the field and returned on every
     * later call.
     */
    public final Lazy recyclerViewLazy = LazyKt.lazy(new GoValueSupplier(this, 0));
    public final Lazy okViewLazy = LazyKt.lazy(new GoValueSupplier(this, 1));
    public final Lazy payMoreViewLazy = LazyKt.lazy(new GoValueSupplier(this, 2));
    public final Lazy signRewardTitleViewLazy = LazyKt.lazy(new GoValueSupplier(this, 3));

    public TaskRewardDialog() {
        // this lookup is created but never kept
        LazyKt.lazy(new GoValueSupplier(this, 4));
        this.rewardAdapter = new RewardAdapter();
    }

    /**
     * Throws if the lazy value is null, and the cast throws ClassCastException if the value is not
     * a RecyclerView.
     */
    public final RecyclerView getRecyclerView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.recyclerViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RecyclerView) value;
    }

    /**
     * Same pattern as getRecyclerView: the cached lazy value is null-checked, then cast to
     * TextView.
     */
    public final TextView getOkView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.okViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    public final TextView getPayMoreView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.payMoreViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    public final TextView getSignRewardTitleView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.signRewardTitleViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * requireView throws IllegalStateException while the fragment has no view; a missing id makes
     * findViewById return null, which the cast passes through.
     */
    private static final MimeTypeSpecLayout dialogLayout_delegate$lambda$0(TaskRewardDialog taskRewardDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(taskRewardDialog, "this$0");
        return (MimeTypeSpecLayout) taskRewardDialog.requireView().findViewById(R.id.mihaa_rl_dialog);
    }

    private static final TextView titleView_delegate$lambda$1(TaskRewardDialog taskRewardDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(taskRewardDialog, "this$0");
        return (TextView) taskRewardDialog.requireView().findViewById(R.id.mihaa_tvTitle);
    }

    private static final TextView submitView_delegate$lambda$2(TaskRewardDialog taskRewardDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(taskRewardDialog, "this$0");
        return (TextView) taskRewardDialog.requireView().findViewById(R.id.mihaa_tvSubmit);
    }

    private static final TextView moreView_delegate$lambda$3(TaskRewardDialog taskRewardDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(taskRewardDialog, "this$0");
        return (TextView) taskRewardDialog.requireView().findViewById(R.id.mihaa_tvMore);
    }

    private static final RecyclerView recyclerView_delegate$lambda$4(TaskRewardDialog taskRewardDialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(taskRewardDialog, "this$0");
        return (RecyclerView) taskRewardDialog.requireView().findViewById(R.id.mihaa_recyclerView);
    }

    /**
     * Static so the companion can set the callback; the raw Function1 is stored without a type
     * check.
     */
    public static final void setOnCloseListener(TaskRewardDialog taskRewardDialog, Function1 listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        taskRewardDialog.onCloseListener = listener;
    }

    public final void setTaskPrize(TaskPrize taskPrize) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.taskPrize = taskPrize;
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // Any id other than the more and submit views falls through with no event and no callback.
        if (id != R.id.mihaa_tvMore) {
            if (id == R.id.mihaa_tvSubmit) {
                // Each branch builds an event with the same decoded name and key but its own
                // parameter value, then invokes the callback.
                Analytics.Builder build2 = new Analytics.Builder(StringDecoder.decode("DgIXcR0GEABHDTkKFgQfLQRCBwwc="));
                String decode4 = StringDecoder.decode("HBsAQAcBJwFeFhk6AwcKHBM==");
                CallbackDispatcher.addDecodedParam("itfxy+TektKXhMPyS5bk0oKR7Ynj0Mvf6g===", build2, decode4);
                Function1<? super Boolean, Unit> function12 = this.onCloseListener;
                if (function12 != null) {
                    // true: closed through the submit view.
                    function12.invoke(true);
                }
            }
        } else {
            Analytics.Builder build = new Analytics.Builder(StringDecoder.decode("DgIXcR0GEABHDTkKFgQfLQRCBwwc="));
            String decode2 = StringDecoder.decode("HBsAQAcBJwFeFhk6AwcKHBM==");
            CallbackDispatcher.addDecodedParam("itfxy+TektKXhMPyS5fw14Cy5Yns2svH8w===", build, decode2);
            Function1<? super Boolean, Unit> function1 = this.onCloseListener;
            if (function1 != null) {
                // false: closed through the more view, the only other branch.
                function1.invoke(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.mihaa_dialog_task_reward, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        // Base-class setup of the view runs before any lookup below.
        super.onViewCreated(view, savedInstanceState);
        // One listener serves both views; onClick picks the branch by id.
        getOkView().setOnClickListener(this);
        getPayMoreView().setOnClickListener(this);
        getOkView().setText(resolveString(R.string.mihaa_ok));
        getPayMoreView().setText(resolveString(R.string.mihaa_pay_more_rewards));
        getSignRewardTitleView().setText(ResourceStrings.getString(R.string.mihaa_sign_reward_title));
        // A new layout manager is created each time the view is created.
        getRecyclerView().setLayoutManager(new PanDownloadSettingHeaderManager(getContext(), 0, false));
        TaskPrize liveTaskPrize = this.taskPrize;
        // A missing prize or a null reward list falls back to a new empty list, so the adapter
        // never receives null.
        List<TaskPrize.RewardItem> items = liveTaskPrize != null ? liveTaskPrize.rewards : null;
        if (items == null) {
            items = new ArrayList<>();
        }
        // Items are set before the adapter is attached to the list.
        this.rewardAdapter.setItems(items);
        getRecyclerView().setAdapter(this.rewardAdapter);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both arguments must be non-null or the intrinsic checks throw. The arguments bundle
         * stays empty, so the prize and callback exist only in this instance's fields.
         */
        public final TaskRewardDialog newInstance(TaskPrize taskPrize, Function1<? super Boolean, Unit> onCloseListener) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(taskPrize, "taskPrize");
            Intrinsics.checkNotNullParameter(onCloseListener, "onClose");

            Bundle args = new Bundle();
            TaskRewardDialog fragInstance = new TaskRewardDialog();
            fragInstance.setArguments(args);
            TaskRewardDialog.setOnCloseListener(fragInstance, onCloseListener);
            fragInstance.setTaskPrize(taskPrize);
            return fragInstance;
        }
    }

    public static final class RewardAdapter extends BaseRecyclerAdapter {
        /**
         * Count pattern resolved once when the adapter is built, then used for every item.
         */
        public final String countText = ResourceStrings.getString(R.string.mihaa_x_num);

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, Object model) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Unchecked casts: the holder must be a BaseViewHolder and the model a RewardItem,
            // else a ClassCastException is thrown.
            bindGiftItem((BaseViewHolder) holder, (TaskPrize.RewardItem) model);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // viewType is passed on, but every holder uses the same item layout.
            return createItemHolder(parent, viewType);
        }

        /**
         * A null item leaves the holder as it was.
         */
        public void bindGiftItem(BaseViewHolder holder, TaskPrize.RewardItem item) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(holder, "holder");
            if (item != null) {
                // The image is loaded from the item's URL into this holder's gift image view.
                ImageLoaderProxy.getInstance().displayInImageView(item.imageUrl, (ImageView) holder.getView(R.id.mihaa_ivSignGift));
                // A zero count is written back into the item as 1, so the model itself changes and
                // every later bind also shows 1.
                if (item.count == 0) {
                    item.count = 1;
                }
                Object[] objArr = {item.count};
                holder.setText(R.id.mihaa_tvGiftNum, UserBadgeUtils.formatSafe(this.countText, objArr));
            }
        }

        public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            BaseViewHolder baseViewHolder = new BaseViewHolder(parent, R.layout.mihaa_task_reward_recy_item);
            // The count label is made visible once per holder at creation, not on each bind.
            baseViewHolder.setVisible(R.id.mihaa_tvGiftNum, true);
            return baseViewHolder;
        }
    }

    /**
     * Each static accessor runs its lookup lambda on every call with no caching, so the same
     * requireView rules apply.
     */
    public static MimeTypeSpecLayout getDialogLayoutOf(TaskRewardDialog taskRewardDialog) {
        return dialogLayout_delegate$lambda$0(taskRewardDialog);
    }

    public static TextView getTitleViewOf(TaskRewardDialog taskRewardDialog) {
        return titleView_delegate$lambda$1(taskRewardDialog);
    }

    public static TextView getSubmitViewOf(TaskRewardDialog taskRewardDialog) {
        return submitView_delegate$lambda$2(taskRewardDialog);
    }

    public static TextView getMoreViewOf(TaskRewardDialog taskRewardDialog) {
        return moreView_delegate$lambda$3(taskRewardDialog);
    }

    public static RecyclerView getRecyclerViewOf(TaskRewardDialog taskRewardDialog) {
        return recyclerView_delegate$lambda$4(taskRewardDialog);
    }
}
