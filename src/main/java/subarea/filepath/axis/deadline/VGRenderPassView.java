/*
 * Turns a ScrollView into a one-column wheel picker of text rows that snaps to whole rows.
 * setItems pads the list with paddingSlots blank rows at each end and builds one TextView per
 * entry. The first row measured fixes itemHeight and sets the view height to 2 times paddingSlots
 * plus 1 rows. While scrolling, onScrollChanged recolours the row nearest the middle. On finger
 * lift, scheduleSettle starts ScrollSettleTask, which waits for the scroll to stop and posts a
 * snap task that sets selectedIndex and calls fireSelection. selectedIndex and the index passed to
 * the listener both count the padding rows.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Dimens2;
import unnamed.StringDecoder;

/**
 * ScrollView 选择器 滑动到下一item时自动对齐
 */
public class VGRenderPassView extends ScrollView {

    public transient float scale;
    public transient char marker;
    public transient long stamp;

    public Context hostContext;
    public LinearLayout itemContainer;

    /**
     * Number of blank rows added above and below the items. It also sets how many rows are
     * visible: 2 times paddingSlots plus 1.
     */
    public int paddingSlots = 1;

    public ScrollSettleTask settleTask;
    /**
     * Scroll offset recorded at the previous check. ScrollSettleTask compares it with getScrollY
     * to tell when scrolling has stopped.
     */
    public int settleTargetY;
    /**
     * Delay between stop checks, in milliseconds.
     */
    public final int settleDelayMs = 50;

    /**
     * item 的 高度 （与item内容字体大小和padding有关）
     */
    public int itemHeight = 0;
    /**
     * 颜色配置<br/>
     * 选中
     */
    public int selectedColor = Color.parseColor(StringDecoder
            .decode("TEFUHV1cRA==="));
    /**
     * 正常
     */
    public int normalColor = Color.parseColor(StringDecoder
            .decode("TEFUHV1cRF0d="));
    /**
     * Padded copy of the caller's list. Its indices match the child views of itemContainer.
     */
    public ArrayList<String> items;

    /**
     * 当前选中的的索引
     */
    public int selectedIndex = 1;
    /**
     * Optional. With no listener set, notifySelectionChanged does nothing, including its index
     * clamping.
     */
    public SelectionListener selectionListener;

    public VGRenderPassView(Context context) {
        super(context);
        initLayout(context);
    }

    /**
     * Static entry point that lets the snap tasks reach the private notifySelectionChanged.
     */
    public static void fireSelection(VGRenderPassView view) {
        view.notifySelectionChanged();
    }

    private void initLayout(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        hostContext = context;
        // 隐藏滚动条
        setVerticalScrollBarEnabled(false);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        addView(itemContainer);
        // One settle task is created per picker, and every check posts this same runnable.
        settleTask = new ScrollSettleTask(this);
    }

    public VGRenderPassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    public VGRenderPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public int countFor(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int defaultCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long stampFor(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void fling(int velocityY) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 减速
        super.fling(velocityY / 3);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Ignores the drawable, so no background is set through this method, including the call
        // from onSizeChanged.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * @param selected 选中的颜色
     * @param normal   正常的颜色
     */
    public void setColors(int selected, int normal) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.selectedColor = selected;
        this.normalColor = normal;
        // Colours may be set before any items exist. Recolouring waits until itemHeight is
        // measured, because updateItemColors divides by it.
        if (itemHeight > 0) {
            updateItemColors(getScrollY());
        }
        invalidate();
    }

    /**
     * 设置内容
     *
     * @param items 要显示的内容
     */
    public void setItems(List<String> items) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Copies the caller's list, so later changes to it do not reach the picker. Example: items
        // a and b with paddingSlots 1 become blank, a, b, blank.
        this.items = new ArrayList<String>();
        this.items.clear();
        this.items.addAll(items);


        // Inserting at 0 and appending keeps the same number of blanks at both ends, so the first
        // and last real items can rest in the middle row.
        for (int i = 0; i < paddingSlots; i++) {
            this.items.add(0, "");
            this.items.add("");
        }

        rebuildItems();
    }


    private void rebuildItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 移除原来的View
        itemContainer.removeAllViews();
        // 计算可见的item个数
        totalSlots = paddingSlots * 2 + 1;
        // 创建新的View
        for (String item : items) {
            TextView row = createItemView(item);
            itemContainer.addView(row);
        }
        // Colours the rows as if scrolled to the top, which highlights index paddingSlots, the
        // first real item.
        updateItemColors(0);
    }


    private TextView createItemView(String text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView itemView = new TextView(hostContext);
        itemView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        itemView.setSingleLine(true);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        itemView.setText(text);
        itemView.setGravity(Gravity.CENTER);
        int padding = Dimens2.dpToPx(hostContext, 15);
        itemView.setPadding(padding, padding, padding, padding);
        // Only a row created while itemHeight is 0 is measured. Later rows, and later calls to
        // setItems or setPaddingSlots, reuse that height and leave the sizes set here unchanged.
        // Example: itemHeight 100 and paddingSlots 1 make the picker 300 high, showing three rows.
        // The cast requires this view's layout params to be LinearLayout.LayoutParams.
        if (0 == itemHeight) {
            itemHeight = Dimens2.measureHeight(itemView);
            itemContainer.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, itemHeight
                    * (totalSlots)));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            setLayoutParams(new LinearLayout.LayoutParams(lp.width, itemHeight * (totalSlots)));
        }
        return itemView;
    }


    /**
     * 设置监听
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.selectionListener = selectionListener;
    }

    /**
     * 选中回调
     */
    public static class SelectionListener {
        public transient char marker;
        public transient long stamp;

        public float scaleFor(char value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long stampFor(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        /**
         * 选中回调
         */
        public void onItemSelected(int position, String text) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    /**
     * 滑动到指定位置
     */
    public void scrollToItem(final int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // selectedIndex is set at once. The scroll is posted and reads itemHeight only when it
        // runs. This call does not notify the listener.
        selectedIndex = position + paddingSlots;
        post(new Runnable() {
            public transient long stamp;
            public transient int counter;
            public transient float scale;

            public long stampFor(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void noop() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float scaleFor(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Offset position times itemHeight puts padded row position plus paddingSlots in
                // the middle. With paddingSlots 1 and position 2, the top row is 2 and the middle
                // row is 3.
                smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    private void notifySelectionChanged() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Locks on the class object, so all pickers share one lock around the callback.
        synchronized (VGRenderPassView.class) {
            if (selectionListener != null) {
                // Assumes setItems has already run, so items is not null.
                if (selectedIndex < items.size()) {
                    if (selectedIndex < 0) {
                        selectedIndex = 0;
                    }
                    selectionListener.onItemSelected(selectedIndex,
                            items.get(selectedIndex));
                } else {
                    // An index past the end steps back by one and recurses until it is the last
                    // entry. A negative index is raised to 0 before the callback.
                    selectedIndex--;
                    notifySelectionChanged();
                }

            }
        }
    }

    /**
     * 更新子items的颜色
     */
    private void updateItemColors(int scrollY) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 只计算顶部的位置
        int index = scrollY / itemHeight + paddingSlots;
        if (scrollY % itemHeight == 0) {
            index = scrollY / itemHeight + paddingSlots;
        } else if (scrollY % itemHeight > itemHeight / 2) {
            index = scrollY / itemHeight + paddingSlots + 1;
        }

        int count = itemContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView itemView = (TextView) itemContainer.getChildAt(i);
            // A null child ends the loop and leaves the later rows with their old colours.
            if (null == itemView) {
                return;
            }
            if (index == i) {
                // 选中后颜色
                itemView.setTextColor(selectedColor);
            } else {
                // 默认颜色
                itemView.setTextColor(normalColor);
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on every scroll step, including smooth scrolls and flings, so the highlight follows
        // the movement.
        updateItemColors(t);
    }

    /**
     * Visible row count, 2 times paddingSlots plus 1, set in rebuildItems.
     */
    public int totalSlots;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onSizeChanged(w, h, oldw, oldh);
        setBackgroundDrawable(null);
    }

    /**
     * 手指抬起时开始检查滚动是否停止，停止后对齐到最近的item
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Only a finger lift starts settling. A fling that continues after the lift is
                // covered by the repeated checks in ScrollSettleTask.
                scheduleSettle();
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置间隔
     *
     * @param paddingSlots
     */
    public void setPaddingSlots(int paddingSlots) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Takes effect on the next setItems, which adds the blank rows. The height fixed by the
        // first measurement is not changed.
        this.paddingSlots = paddingSlots;
    }

    public void scheduleSettle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Records the current offset. The task compares it with the offset settleDelayMs later.
        settleTargetY = getScrollY();
        postDelayed(settleTask, settleDelayMs);
    }
}
