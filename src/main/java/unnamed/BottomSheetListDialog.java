/*
 * Shows a list of items in a bottom sheet and reacts to the row the user taps. The static helpers
 * and Factory fill the items list and set the optional title info, the listener and the background
 * before the sheet is shown. None of this goes into the arguments Bundle, so it lives only in
 * fields. onViewCreated styles the sheet, fills the title when info is set, and hands the items to
 * a BottomSheetAdapter. The adapter's click handler either runs an ItemInfo's action or calls the
 * listener, and then dismisses. The show overrides swallow exceptions thrown while showing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 底部弹出窗口：列表
 */
public final class BottomSheetListDialog<T> extends BaseFragment {

    /**
     * Shared instance; the private constructor means only code inside this class can create a
     * Factory.
     */
    public static final Factory factory = new Factory();

    /**
     * Drawable put on the inflated root view in onViewCreated; the factories replace it only when
     * given a nonzero resource id.
     */
    public int backgroundRes = R.drawable.mihaa_shape_bg_white_top_r10;
    public final ArrayList<T> items = new ArrayList<>();
    /**
     * Called only for tapped items that are not ItemInfo; when null, such a tap just dismisses the
     * sheet.
     */
    public OnItemSelectedListener<T> listener;
    /**
     * Assigned in onViewCreated, so it is null before then.
     */
    public RecyclerView recyclerView;
    /**
     * Optional title; when null, onViewCreated skips all title setup and leaves the title view as
     * the layout declares it.
     */
    public ItemInfo info;

    /**
     * 创建信息弹框
     */
    public static BottomSheetListDialog<ItemInfo> createWithInfo(ItemInfo info, List<ItemInfo> items, int backgroundRes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return factory.createWithInfo(info, items, backgroundRes);
    }

    /**
     * 创建列表弹框
     */
    public static BottomSheetListDialog<ItemInfo> create(List<ItemInfo> items, int backgroundRes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return factory.create(items, backgroundRes);
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * Same as create, but it also stores info for the title row; a null info skips title
         * setup.
         */
        public BottomSheetListDialog<ItemInfo> createWithInfo(ItemInfo info, @NonNull List<ItemInfo> items, int backgroundRes) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The Bundle stays empty, and the real state is put on fields below.
            Bundle b = new Bundle();
            BottomSheetListDialog<ItemInfo> sheet = new BottomSheetListDialog<ItemInfo>();
            sheet.setArguments(b);
            // ArrayList.addAll copies the element references, so later changes to the caller's
            // list do not change the sheet's rows.
            sheet.getItems().addAll(items);
            sheet.setInfo(info);
            if (backgroundRes != 0) {
                sheet.setBackgroundRes(backgroundRes);
            }
            return sheet;
        }        /**
         * 创建列表弹框
         */
        public BottomSheetListDialog<ItemInfo> create(@NonNull List<ItemInfo> items, int backgroundRes) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle b = new Bundle();
            BottomSheetListDialog<ItemInfo> sheet = new BottomSheetListDialog<ItemInfo>();
            sheet.setArguments(b);
            sheet.getItems().addAll(items);
            if (backgroundRes != 0) {
                sheet.setBackgroundRes(backgroundRes);
            }
            return sheet;
        }

        public <T> BottomSheetListDialog<T> createWithListener(
                @NonNull List<? extends T> items, @NonNull OnItemSelectedListener<T> listener
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Non-dismissible is the default here.
            return createWithListenerFlag(items, listener, false);
        }

        /**
         * Unlike create, this keeps the default background and sets no title. Items may be of any
         * type; the adapter labels non-ItemInfo items through TextProvider or String.valueOf, and
         * taps on them go to listener.
         */
        public <T> BottomSheetListDialog<T> createWithListenerFlag(
                @NonNull List<? extends T> items,
                @NonNull OnItemSelectedListener<T> listener,
                boolean dismissible
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle b = new Bundle();
            BottomSheetListDialog<T> sheet = new BottomSheetListDialog<T>();
            sheet.setArguments(b);
            sheet.getItems().addAll(items);
            sheet.setListener(listener);
            sheet.setDismissible(dismissible);
            return sheet;
        }
    }

    /**
     * Lets a non-ItemInfo item give BottomSheetAdapter its label instead of the String.valueOf
     * fallback.
     */
    public interface TextProvider {
        CharSequence getText();
    }

    /**
     * Runs when an ItemInfo row is tapped; only a non-null action makes the tap also close the
     * sheet.
     */
    public interface ItemAction {
        void perform();
    }

    public interface OnItemSelectedListener<T> {
        void onSelected(T item);
    }

    /**
     * Describes one row, or the title when passed as info. textColor is resolved as a color
     * resource id for the title, and bgRes is a drawable resource for rows.
     */
    public static final class ItemInfo {
        public final CharSequence text;
        public final int textColor;
        public final boolean bold;
        public final int bgRes;
        public final ItemAction action;

        // 不加粗的便捷构造函数
        public ItemInfo(CharSequence text, int textColor, int bgRes, ItemAction listener) {
            this(text, textColor, false, bgRes, listener);
        }

        public ItemInfo(CharSequence text, int textColor, boolean bold, int bgRes, ItemAction listener) {
            this.text = text;
            this.textColor = textColor;
            this.bold = bold;
            this.bgRes = bgRes;
            this.action = listener;
        }

        public int getBackgroundRes() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return bgRes;
        }

        public boolean isBold() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return bold;
        }

        public ItemAction getAction() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return action;
        }

        public CharSequence getText() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return text;
        }

        public int getTextColor() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return textColor;
        }

        /**
         * The action is compared with Objects.equals, so rows built with different action objects
         * are unequal unless the action type overrides equals.
         */
        @Override
        public boolean equals(Object o) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == o) return true;
            if (!(o instanceof ItemInfo)) return false;

            ItemInfo itemInfo = (ItemInfo) o;

            if (!Objects.equals(text, itemInfo.text)) return false;
            if (textColor != itemInfo.textColor) return false;
            if (bold != itemInfo.bold) return false;
            if (bgRes != itemInfo.bgRes) return false;
            return Objects.equals(action, itemInfo.action);
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            int result = text.hashCode();
            result = 31 * result + textColor;
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false. They are
            // folded in with the usual 31 multiplier, in the same field order equals checks.
            result = 31 * result + (bold ? 1231 : 1237);
            result = 31 * result + bgRes;
            result = 31 * result + (action != null ? action.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The action is printed under the key listener.
            return "ItemInfo(" +
                    "text=" + text +
                    ", textColor=" + textColor +
                    ", bold=" + bold +
                    ", bgRes=" + bgRes +
                    ", listener=" + action +
                    ')';
        }
    }

    /**
     * Takes effect only if called before onViewCreated, which reads the field once.
     */
    public void setBackgroundRes(int backgroundRes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.backgroundRes = backgroundRes;
    }

    /**
     * Returns the live list rather than a copy; the factories add to it directly.
     */
    public List<T> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return items;
    }

    public void setListener(OnItemSelectedListener<T> listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = listener;
    }


    /**
     * Must be set before onViewCreated, where the title is filled once.
     */
    public void setInfo(ItemInfo info) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.info = info;
    }

    public void setDismissible(boolean dismissible) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // the flag is accepted but not used
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the fragment returns the view and its host attaches it.
        return inflater.inflate(R.layout.mihaa_fragment_bottom_iten, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        // Items, info and listener live only in fields and cannot be restored, so a recreated
        // sheet closes instead of showing an empty list.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return;
        }

        Dialog dialog = getDialog();
        // When the dialog contains the Material design_bottom_sheet container, it is made
        // transparent. That way only backgroundRes on the inflated view is drawn, for example a
        // shape with rounded top corners.
        if (dialog != null && (dialog.findViewById(R.id.design_bottom_sheet) != null)) {
            dialog.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        view.setBackgroundResource(backgroundRes);

        if (info != null) {
            TextView tvTitle = view.findViewById(R.id.mihaa_tvTitle);
            tvTitle.setText(info.getText());
            Context context = requireContext();
            // textColor is passed to ResourceUtils.getColor with a context, so for the title it
            // must be a color resource id, not a color value.
            tvTitle.setTextColor(ResourceUtils.getColor(context, info.getTextColor()));
            if (info.isBold()) {
                tvTitle.getPaint().setFakeBoldText(true);
            }
            tvTitle.setVisibility(View.VISIBLE);
        }
        recyclerView = view.findViewById(R.id.mihaa_recyclerview);

        BaseRecyclerAdapter adapter = new BottomSheetAdapter();

        // Taps end one of four ways. An ItemInfo with an action runs the action, then dismisses.
        // An ItemInfo without an action does nothing, and the sheet stays open. Any other item
        // goes to listener, if one is set, and always dismisses. A null item also dismisses.
        adapter.setItemClickListener((clickedAdapter, view1, position) -> {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Object item = adapter.getItem(position);
            if (item != null) {
                if (item instanceof ItemInfo) {
                    ItemInfo itemInfo = (ItemInfo)item;
                    if (itemInfo.getAction() != null) {
                        // The action runs before the dismissal, so it executes while the sheet is
                        // still shown.
                        itemInfo.getAction().perform();
                    }
                    if (itemInfo.getAction() != null) {
                        dismissAllowingStateLoss();
                    }
                } else {
                    if (listener != null) {
                        // Unchecked cast; it holds because the adapter data is the items list,
                        // whose elements are T.
                        listener.onSelected((T) item);
                    }
                    dismissAllowingStateLoss();
                }
            } else {
                dismissAllowingStateLoss();
            }

        });

        // Data is given before the adapter is attached, so the first layout pass already has every
        // row.
        adapter.setData(items);

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // Exceptions from the fragment manager, such as an IllegalStateException from
            // committing after state is saved, are dropped, so the sheet may silently not appear.
            super.show(manager, tag);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // Same as show: a failure to show is dropped without notice.
            super.showNow(manager, tag);
        } catch (Exception e) {
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            return super.show(transaction, tag);
        } catch (Exception e) {
            // Returns -1 instead of the back stack id when showing fails, so callers must not
            // treat the result as a valid entry.
            return -1;
        }
    }

}
