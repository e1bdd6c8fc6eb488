package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

/**
 * ProfileFragment's car section: the user's cars, one square cell each (icon and name). Cells are cellWidth wide and high.
 */
public final class CarSection extends BaseRecyclerAdapter<CarData.Entry, RecyclerView.ViewHolder> {
    private final int cellWidth;

    public CarSection(int cellWidth) {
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
    public void onBindItem(RecyclerView.ViewHolder holder, CarData.Entry item) {
        if (item == null) {
            return;
        }
        ImageView image = holder.itemView.findViewById(R.id.mihaa_iv_cell);
        String url = item.getIconUrl();
        if (url != null) {
            ImageLoaderProxy.getInstance().displayInImageView(url, image);
        }
        ((TextView) holder.itemView.findViewById(R.id.mihaa_tv_cell)).setText(item.getName());
    }
}
