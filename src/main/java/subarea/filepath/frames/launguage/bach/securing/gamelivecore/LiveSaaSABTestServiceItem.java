/*
 * Shows one gift message as a row that stays hidden until bound. bind adds the view to the given
 * layout if needed, fills the inflated layout through GiftShowHolder and starts GiftCoinAnimator's
 * enter animation. ProgressTracker, the animator's callback, later uses the static helpers to
 * start the exit animation and then hide the row. After hiding, a delayed reset clears the current
 * item, rewinds the tracker's thresholds and reports the item's id to the listener. The presenter,
 * layout helper and binding are each created lazily on first use.
 */
package subarea.filepath.frames.launguage.bach.securing.gamelivecore;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DimensionUtils;
import unnamed.RoomUserInfo;
import unnamed.GiveGiftItemBinding;
import unnamed.MessageSession;
import unnamed.ShowConfig;
import unnamed.SpanBuilder;
import unnamed.ViewVisibility;
import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * 礼物项视图。
 */
public final class LiveSaaSABTestServiceItem extends FrameLayout {

    /**
     * Built on first call with the shared tracker as its callback, so animator events reach this
     * view's listener and current item.
     */
    private final GiftCoinAnimator getPresenter() {
        return (GiftCoinAnimator) presenter.getValue();
    }

    private final GiftShowHolder getLayoutHelper() {
        return (GiftShowHolder) layoutHelper.getValue();
    }


    private final GiveGiftItemBinding getBinding() {
        return (GiveGiftItemBinding) binding.getValue();
    }

    public LiveSaaSABTestServiceItem(@NonNull Context context) {
        this(context, null);
    }

    public LiveSaaSABTestServiceItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LazyKt.lazy(() -> inflateBinding(context));
        // Lets child views draw outside this view's bounds; the inflated root gets the same
        // setting.
        setClipChildren(false);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Reading the binding here forces the lazy inflation, so the inflated root becomes this
        // view's child.
        addView(getBinding().getRoot());
        // Stays hidden until bind shows it; hideContent hides it again.
        ViewVisibility.hide(this);
    }

    /**
     * Shared with the presenter as its callback and rewound in performReset; it gets this view so
     * it can reach the listener and the current item.
     */
    private final ProgressTracker tracker = new ProgressTracker(this);

    /**
     * Set in bind and cleared in performReset; null means no item is bound.
     */
    private MessageSession currentItem;
    private ItemListener listener;
    private final Lazy presenter = LazyKt.lazy(this::newPresenter);
    private final Lazy layoutHelper = LazyKt.lazy(this::buildHelper);
    private final Lazy binding;

    private GiftShowHolder buildHelper() {
        return new GiftShowHolder();
    }

    private GiveGiftItemBinding inflateBinding(Context context) {
        final GiveGiftItemBinding binding = GiveGiftItemBinding.inflate(LayoutInflater.from(
                context));
        binding.getRoot().setClipChildren(false);
        // Fixes the row height at 69dp while the width fills the parent.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils.dp(69.0F)));
        return binding;
    }

    private GiftCoinAnimator newPresenter() {
        return new GiftCoinAnimator(tracker);
    }

    /**
     * 绑定项数据并且启动进场动画。
     */
    public void bind(SearchMessageDetailAttachmentLayout layout, MessageSession data) {
        // Only active data is shown; deactivate below marks it used, so binding the same data
        // again returns here.
        if (!data.isActive()) {
            return;
        }
        // Adds itself only when it has no parent; a view already in some parent is not moved.
        if (getParent() == null) {
            layout.addView(this);
        }
        data.deactivate();
        this.currentItem = data;
        getLayoutHelper().bind(data, getBinding());
        // The enter animation gets a span builder whose size comes from GiftShowHolder's text and
        // icon sizes.
        getPresenter().startEnterAnimation(this, data, getBinding(), (num, suffix) -> buildSpan(num, suffix));
        ViewVisibility.show(this);
    }


    /**
     * 停止进度和动画。
     */
    public void stop() {
        getPresenter().cancelAll();
    }

    public final ItemListener getListener() {
        return listener;
    }

    /**
     * 获取当前项的标识，没有数据时返回空字符串。
     */
    public String getItemText() {
        MessageSession item = this.currentItem;
        String itemText = item != null ? item.getUniqueId() : null;
        return itemText != null ? itemText : "";
    }

    /**
     * 获取该View在父容器中的Index。
     */
    public int getIndexInParent() {
        try {
            ViewParent parent = getParent();
            // A missing parent, a parent that is not a ViewGroup, or any error thrown during the
            // lookup all give -1.
            ViewGroup group = (ViewGroup) (parent instanceof ViewGroup ? parent : null);
            if (group != null) {
                return group.indexOfChild(this);
            }
        } catch (Throwable th) {
            // 出错时按不在父容器中处理
        }
        return -1;
    }

    /**
     * 获取当前View是否为“不可见”状态。
     */
    public boolean isInvisible() {
        return getVisibility() == View.INVISIBLE;
    }

    /**
     * Resumes the gift display for the bound item; does nothing when no item is bound, as after
     * performReset.
     */
    public final void refresh() {
        GiftCoinAnimator animator = getPresenter();
        MessageSession item = this.currentItem;
        if (item == null) {
            return;
        }
        animator.resumeGift(item, getBinding(), (num, suffix) -> buildNumberSpan(num, suffix));
    }

    /**
     * Reached through attachItem after the tracker's onAllFinished; the end of this exit animation
     * leads to hideContent.
     */
    private void attach() {
        getPresenter().startExitAnimation(this);
    }

    /**
     * Package-level access lets ProgressTracker read the current item and drive the exit and hide
     * steps.
     */
    static MessageSession getCurrentItem(LiveSaaSABTestServiceItem item) {
        return item.currentItem;
    }

    static void attachItem(LiveSaaSABTestServiceItem item) {
        item.attach();
    }

    static void detachItem(LiveSaaSABTestServiceItem item) {
        item.hideContent();
    }

    /**
     * 隐藏内容，稍后重置状态并通知监听器。
     */
    private void hideContent() {
        clearAnimation();
        ViewVisibility.hide(this);
        ViewVisibility.hide(getBinding().svgaPlayer);
        ViewVisibility.hide(getBinding().proIcon);
        ViewVisibility.hide(getBinding().actionDesc);
        // The reset runs 100 ms later through the view's post queue, so currentItem stays readable
        // until then.
        postDelayed(() -> performReset(this), 100L);
    }

    private static void performReset(LiveSaaSABTestServiceItem item) {
        // The id is read before currentItem is cleared, so the listener still receives it; a
        // missing id becomes an empty string.
        MessageSession current = item.currentItem;
        String itemText = current != null ? current.getUniqueId() : null;
        if (itemText == null) {
            itemText = "";
        }
        // Rewinds the tracker to the first threshold, 10, so the next bound item counts thresholds
        // from the start.
        item.tracker.setIndex(0);
        item.tracker.setNextThreshold(10);
        item.currentItem = null;
        ItemListener listener = item.listener;
        if (listener != null) {
            listener.onTextReady(itemText);
        }
    }

    /**
     * 设置监听器。监听进度等事件。
     */
    public final void setListener(@Nullable ItemListener itemListener) {
        this.listener = itemListener;
    }


    /**
     * 礼物项事件的监听器。
     */
    public interface ItemListener {

        /**
         * Called once per tick while a gift with mode above 1 runs, or once at start when the mode
         * is 1 or less.
         */
        void onGiftProgress(@NonNull RoomUserInfo start,
                            @NonNull RoomUserInfo end,
                            @NonNull ShowConfig bean);

        void onShowGift(@Nullable MessageSession item, @NonNull VfxModel.VfxItem vfx,
                        boolean entering, @NonNull ShowConfig giftInfo);

        /**
         * 当前项重置后回调其标识。
         */
        void onTextReady(@NonNull String json);

        /**
         * Receives the threshold just reached, such as 10 and then 20, as coin progress grows.
         */
        void onThreshold(int threshold);
    }

    /**
     * Passes the number and suffix to SpanBuilder with a Size built from GiftShowHolder's text and
     * icon sizes.
     */
    private static Spannable buildSpan(String num, int suffix) {
        return SpanBuilder.INSTANCE.build(num, suffix, new Size(GiftShowHolder.Companion.getTextSize(),
                GiftShowHolder.Companion.getIconSize()));
    }

    /**
     * Used by refresh; builds the same span as buildSpan.
     */
    private static Spannable buildNumberSpan(String num, int suffix) {
        return SpanBuilder.INSTANCE.build(num, suffix, new Size(GiftShowHolder.Companion.getTextSize(),
                GiftShowHolder.Companion.getIconSize()));
    }
}
