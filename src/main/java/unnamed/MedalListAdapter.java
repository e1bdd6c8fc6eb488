/*
 * RecyclerView adapter that makes square cells from the parent's width and binds each SourceEntry
 * to one of three views in its cell. convert and onCreateDefViewHolder hand off to bindItem and
 * createItemHolder. The item's name picks the view: one fixed name shows a default layout, a
 * second shows an add layout with a 1-based position, and any other name shows a medal view loaded
 * from an animation name or a URL.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class MedalListAdapter extends BaseRecyclerAdapter {
    /**
     * Cell edge in pixels; it is -1 until the first holder is created, and it is computed again
     * whenever it is still 0 or less.
     */
    public int itemSize = -1;

    @Override
    public void convert(RecyclerView.ViewHolder holder, Object data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The casts require CellViewHolder holders and SourceEntry data.
        bindItem((CellViewHolder) holder, (SourceEntry) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return createItemHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(CellViewHolder holder, SourceEntry item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "data");
        // All three views are hidden first because holders are reused, so a cell never keeps the
        // view of an item it showed before.
        View defLayout = holder.findView(R.id.mihaa_layout_def);
        if (defLayout != null) {
            ViewVisibility.hide(defLayout);
        }

        View addLayout = holder.findView(R.id.mihaa_layout_add);
        if (addLayout != null) {
            ViewVisibility.hide(addLayout);
        }

        TextView index = (TextView) holder.findView(R.id.mihaa_tv_index);
        RMSquareBtnManagerView apv = (RMSquareBtnManagerView) holder.findView(R.id.mihaa_apv_medal);
        if (apv != null) {
            ViewVisibility.hide(apv);
        }

        if (Intrinsics.areEqual(item.name, StringDecoder.decode("CxcB="))) {
            if (defLayout != null) {
                ViewVisibility.show(defLayout);
            }
        } else if (Intrinsics.areEqual(item.name, StringDecoder.decode("DhYD="))) {
            if (addLayout != null) {
                ViewVisibility.show(addLayout);
            }
            if (index != null) {
                // The position is indexOf + 1, so the third item shows 3; indexOf matches by
                // equals, so equal items all show the first match's number.
                index.setText(StringDecoder.format("AhsPTw8wVF8IUg===", getData().indexOf(item) + 1));
            }
        } else if (apv != null) {
            ViewVisibility.show(apv);
            // A static-image setting or a blank source URL makes the medal load by name; otherwise
            // it loads from the URL together with its key.
            if (SnsCapaAlbumExport.config.useStaticImage() || UserBadgeUtils.isBlank(item.sourceUrl)) {
                apv.loadAnimation(item.name);
            } else {
                apv.loadFromUrl(item.sourceUrl, item.sourceKey);
            }
        }
    }

    public CellViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Sizing runs from the first holder only: cells take a fifth of the parent's width and the
        // parent is made two cells tall. For example, a parent 1000 px wide gives 200 px cells and
        // a parent 400 px tall; a parent of width 0 leaves itemSize at 0, so the next call tries
        // again.
        if (itemSize <= 0) {
            int itemSize = parent.getWidth() / 5;
            this.itemSize = itemSize;
            ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
            parentParams.height = itemSize * 2;
            parent.setLayoutParams(parentParams);
        }

        // The item is inflated without a parent, so it is given explicit square layout params of
        // itemSize.
        MedalItemBinding binding = MedalItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        View itemView = binding.getRoot();
        itemView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        return new CellViewHolder(itemView);
    }

}
