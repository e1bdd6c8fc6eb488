package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * 活动-明星推荐列表-子布局
 */
public final class CelebrityAdapter extends RecyclerView.Adapter {

    public final List<CelebrityCustomItem> items;

    /**
     * 构造函数
     * param items
     */
    public CelebrityAdapter(List<CelebrityCustomItem> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    /**
     * 获取列表项（按列表长度循环）
     */
    public final CelebrityCustomItem getItem(int position) {
        // Example: with 5 items, position 12 maps to index 2. An empty list would divide by zero,
        // but getItemCount then returns 0, so this is never bound.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.items.get((position % this.items.size()));
    }

    /**
     * 绑定列表项数据
     */
    public void bindItem(CellViewHolder holder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        CelebrityCustomItem item = getItem(position);

        // Both listeners ignore repeat clicks on the same view within 700 ms.
        holder.itemView.setOnClickListener(new CelebrityItemClickListener(holder.itemView, 700L, item));

        View findViewById = holder.findViewById(R.id.mihaa_ivImage);
        findViewById.setOnClickListener(new CelebrityImageClickListener(findViewById, 700L, item));

        int cardType = item.getCardType();
        CellTypes cardTypes = CellTypes.INSTANCE;
        String str;
        // Cards of an unknown type, and product cards whose customType is not 1 or 2, get an empty
        // label.
        if (cardType == cardTypes.getLevelOne()) {
            str = ResourceStrings.getString(R.string.mihaa_celebrity_custom_label_gift);
        } else if (cardType == cardTypes.getLevelTwo()) {
            // 1: 座驾, 2: 头饰
            int customType = item.getCustomType();
            if (customType == 1) {
                str = ResourceStrings.getString(R.string.mihaa_celebrity_custom_label_vehicle);
            } else if (customType == 2) {
                str = ResourceStrings.getString(R.string.mihaa_celebrity_custom_label_headwear);
            } else {
                str = "";
            }
        } else if (cardType == cardTypes.getLevelThree()) {
            str = ResourceStrings.getString(R.string.mihaa_celebrity_custom_label_medal);
        } else {
            str = "";
        }

        TextView tvLabel = (TextView) holder.findViewById(R.id.mihaa_label);
        tvLabel.setText(str);

        RMSquareBtnManagerView ivImage = (RMSquareBtnManagerView) holder.findViewById(R.id.mihaa_ivImage);
        // Holders are recycled, so the previous image or animation is cleared before new content
        // loads.
        ivImage.clear();
        ivImage.reset();
        // Real-reward cards and headwear products play an SVGA resource. Every other card shows a
        // static PNG thumbnail.
        if (item.getCardType() == cardTypes.getLevelThree() || (item.getCardType() == cardTypes.getLevelTwo() && item.getCustomType() == 2)) {
            ivImage.startAnimation(item.getResourceUrl(), item.getTransientState());
        } else {
            String resource = item.getThumbnail();
            // A missing thumbnail is passed as an empty string, not null.
            ivImage.loadImage(resource != null ? resource : "", DownloadTask.ImageFormat.PNG, null);
        }
    }

    public CellViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CallbackDispatcher.createWrapper(parent, "parent", parent, R.layout.mihaa_about_celebrity_child_item);
    }

    @Override
    public int getItemCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // More than two items reports Integer.MAX_VALUE so the list scrolls endlessly. With two or
        // fewer it stays finite and does not loop.
        return this.items.size() > 2 ? Integer.MAX_VALUE : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bindItem((CellViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createItemViewHolder(parent, viewType);
    }
}
