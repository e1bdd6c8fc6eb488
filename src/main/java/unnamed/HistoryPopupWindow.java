/*
 * Shows region entries in a popup list and passes the tapped entry to a listener. The constructor
 * inflates the binding lazily through createBinding, then installs a layout manager and a
 * HistoryAdapter whose click callback runs invokeItemClick and then dispatchItemClick. setItems
 * hands a new list to that adapter. A click looks up the item at the tapped position and forwards
 * it to onItemClickListener, so clicks made before setOnItemClickListener is called are dropped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class HistoryPopupWindow extends BasePopupWindow {
    public final Lazy binding;
    public Function1<? super RegionItem, Unit> onItemClickListener;

    public HistoryPopupWindow(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The lambda runs on the first getValue, which is the getBinding call just below, so every
        // later getBinding returns that same inflated binding.
        this.binding = LazyKt.lazy(() -> createBinding(context));
        setContentView(getBinding().getRoot());
        RecyclerView recyclerView = getBinding().viewPager;
        recyclerView.setLayoutManager(new PanDownloadSettingHeaderManager(context));
        BaseRecyclerAdapter adapter = new HistoryAdapter();
        // The adapter reports clicks through invokeItemClick with this popup, so dispatchItemClick
        // can read the listener that is current at click time.
        adapter.setItemClickListener((clicked, view, position) -> invokeItemClick(this, clicked, view, position));
        recyclerView.setAdapter(adapter);
        setWidth(DimensionUtils.dpToPx(context, 100.0f));
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the list content while
        // the width stays fixed.
        setHeight(-2);
        setAnimationStyle(android.R.style.Animation_Toast);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public static void invokeItemClick(HistoryPopupWindow popup, BaseRecyclerAdapter adapter, View view, int position) {
        dispatchItemClick(popup, adapter, view, position);
    }

    public static PopAreaDialogBinding createBinding(Context context) {
        return inflateBinding(context);
    }

    private static final PopAreaDialogBinding inflateBinding(Context $context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter($context, "$context");
        return PopAreaDialogBinding.inflate(LayoutInflater.from($context));
    }

    private final PopAreaDialogBinding getBinding() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (PopAreaDialogBinding) this.binding.getValue();
    }

    /**
     * The list is replaced only when the RecyclerView holds a HistoryAdapter; a null or different
     * adapter leaves the call without effect.
     */
    public final void setItems(List<RegionItem> datas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(datas, "datas");
        RecyclerView.Adapter adapter = getBinding().viewPager.getAdapter();
        if (adapter != null && (adapter instanceof HistoryAdapter)) {
            ((HistoryAdapter) adapter).setList(datas);
        }
    }

    /**
     * The adapter item at position p is forwarded only if it is a RegionItem and a listener is
     * set; otherwise the click is ignored.
     */
    private static final void dispatchItemClick(HistoryPopupWindow this$zero, BaseRecyclerAdapter adapter, View v, int p) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$zero, "this$0");
        Object item = adapter.getItem(p);
        if (item instanceof RegionItem) {
            Function1 function1 = this$zero.onItemClickListener;
            if (function1 != null) {
                function1.invoke(item);
            }
        }
    }

    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    public final void setOnItemClickListener(Function1<? super RegionItem, Unit> cb) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.onItemClickListener = cb;
    }

    /**
     * As an inner class, each adapter keeps a reference to the popup that created it.
     */
    public final class HistoryAdapter extends BaseRecyclerAdapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The casts assume the holder came from createHolder and the data is a RegionItem;
            // anything else throws ClassCastException.
            bindHolder((HistoryViewHolder) holder, (RegionItem) data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createHolder(parent, viewType);
        }

        /**
         * indexOf returns the first equal entry, so any entry equal to the list's first entry also
         * gets the hidden spacer, and each bind scans the list from the start.
         */
        public void bindHolder(HistoryViewHolder holder, RegionItem data) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(data, "data");
            holder.bindItem(data);
            // The first entry keeps its spacer invisible.
            if (getData().indexOf(data) == 0) {
                // 4 is View.INVISIBLE, which keeps the spacer's room in the layout, while 0 is
                // View.VISIBLE.
                holder.setViewVisibility(R.id.mihaa_v_space, 4);
            } else {
                holder.setViewVisibility(R.id.mihaa_v_space, 0);
            }
        }

        public HistoryViewHolder createHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflating without a parent means the parent's layout params are not applied to the
            // row root.
            AreaDialogItemBinding itemBinding = AreaDialogItemBinding.inflate(LayoutInflater.from(parent.getContext()));
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            return new HistoryViewHolder(itemBinding);
        }

        public final class HistoryViewHolder extends CellViewHolder {
            public final AreaDialogItemBinding itemBinding;

            public HistoryViewHolder(AreaDialogItemBinding itemViewBind) {
                super(itemViewBind.getRoot());
                Intrinsics.checkNotNullParameter(itemViewBind, "itemViewBind");
                this.itemBinding = itemViewBind;
            }

            @SuppressLint({"SetTextI18n"})
            public final void bindItem(RegionItem item) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(item, "item");
                // The row text comes from an encoded format pattern filled with the region's name
                // and then its code.
                this.itemBinding.areaText.setText(StringDecoder.format("AhsPTw8wVF8IUkEIDxkOEzgNXElFRw===", item.getName(), item.getCode()));
            }
        }
    }
}
