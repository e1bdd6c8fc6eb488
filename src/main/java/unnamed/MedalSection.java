package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

/**
 * ProfileFragment's medal section: the user's medals, one square cell each (image and name). Cells are cellWidth wide and high.
 */
public final class MedalSection extends BaseRecyclerAdapter<Medal, RecyclerView.ViewHolder> {
    private final int cellWidth;

    public MedalSection(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mihaa_item_profile_cell, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, cellWidth));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, Medal item) {
        if (item == null) {
            return;
        }
        ImageView image = holder.itemView.findViewById(R.id.mihaa_iv_cell);
        String url = item.imageUrl;
        if (url != null) {
            ImageLoaderProxy.getInstance().displayInImageView(url, image);
        } else {
            image.setImageDrawable(null);
        }
        ((TextView) holder.itemView.findViewById(R.id.mihaa_tv_cell)).setText(item.name);
    }
}
