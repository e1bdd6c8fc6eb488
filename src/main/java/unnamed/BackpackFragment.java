package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

/**
 * The ring backpack beside the ring store (MallIPHomeInfoApiActivity): the signed-in user's rings, for the chat target in
 * RingStoreFragment.EXTRA_SOURCE_ID (the same hidden key), each with its count; "no data" text while there are none.
 * The request is judged ("ringBackpack" with the target's id).
 */
public class BackpackFragment extends BaseFragment2 {
    /** One owned ring. */
    public static class Item {
        public String name;
        public String iconUrl;
        public int count;
    }

    private final ItemListAdapter<Item> adapter = new ItemListAdapter<Item>() {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int size = DimensionUtils.dp2px(64f);
            cell.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            cell.addView(new TextView(parent.getContext()));
            return new BaseViewHolder(cell);
        }

        @Override
        public void bindItem(BaseViewHolder holder, Item item) {
            LinearLayout cell = (LinearLayout) holder.itemView;
            ImageView icon = (ImageView) cell.getChildAt(0);
            Glide.with(icon).load(item.iconUrl).into(icon);
            ((TextView) cell.getChildAt(1)).setText(item.name + " x" + item.count);
        }
    };
    private TextView emptyText;

    public static BaseFragment2 newInstance(Bundle bundle) {
        BackpackFragment fragment = new BackpackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        list.setAdapter(adapter);
        root.addView(list);
        emptyText = new TextView(inflater.getContext());
        emptyText.setText(R.string.mihaa_my_backpack_no_data);
        emptyText.setGravity(Gravity.CENTER);
        root.addView(emptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int userId = getArguments() != null ? getArguments().getInt(StringDecoder.decode("CgoTXA8wFB5xFgAB="), 0) : 0;
        HashMap<String, Object> params = MapFactory.buildParams("ringBackpack");
        params.put("targetUid", userId);
        HttpClient.request(params, new RequestCallback<ApiResponse2<List<Item>>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<List<Item>> body, int requestId, Object extra) {
                if (!isAdded()) return;
                List<Item> items = body != null ? body.data : null;
                adapter.replaceData(items);
                emptyText.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
