/*
 * Binds bottom-sheet rows, each row having one text view. convert and onCreateDefViewHolder are
 * the BaseRecyclerAdapter hooks, and they forward to onBindViewHolder and createItemViewHolder. An
 * ItemInfo item supplies its own text, text color, background and bold flag. Any other item gets a
 * fixed blue rounded background and white text, and its label comes from TextProvider or
 * String.valueOf.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class BottomSheetAdapter extends BaseRecyclerAdapter {

    @Override
    public void convert(RecyclerView.ViewHolder holder, Object data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The cast assumes every holder passed in was built by createItemViewHolder, which returns
        // a BaseViewHolder.
        onBindViewHolder((BaseViewHolder) holder, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 绑定数据到ViewHolder
     */
    public void onBindViewHolder(@NotNull BaseViewHolder holder, Object data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (data instanceof BottomSheetListDialog.ItemInfo) {
            BottomSheetListDialog.ItemInfo itemInfo = (BottomSheetListDialog.ItemInfo) data;
            // 如果是加粗状态，设置文字样式为bold
            TextView tv = (TextView) holder.findView(R.id.mihaa_text);
            // The bold flag is written to the paint on every bind, so a recycled row that was bold
            // becomes plain again when the new item's isBold is false.
            if (tv != null) {
                tv.getPaint().setFakeBoldText(itemInfo.isBold());
            }
            holder.setBackgroundRes(R.id.mihaa_text, itemInfo.getBackgroundRes());
            holder.setText(R.id.mihaa_text, itemInfo.getText());
            holder.setTextColor(R.id.mihaa_text, itemInfo.getTextColor());
        } else {
            //默认设置蓝色圆角背景，白色文字
            holder.setBackgroundRes(R.id.mihaa_text, R.drawable.mihaa_shape_bg_blue_r42);
            // A null item lands in this branch and shows the text "null", because String.valueOf
            // of a null Object gives that string.
            holder.setText(R.id.mihaa_text,
                    data instanceof BottomSheetListDialog.TextProvider
                            ? ((BottomSheetListDialog.TextProvider) data).getText()
                            : String.valueOf(data));
            holder.setTextColor(R.id.mihaa_text, R.color.mihaa_pure_white);
        }

    }

    /**
     * 创建 ViewHolder
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // viewType is ignored, so every row uses the same item layout.
        return BuilderFinisher.create(parent, "parent", parent, R.layout.mihaa_recy_item_bottom_item);
    }
}
