package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.frames.launguage.bach.sheltered.TrainPickCommonViewDelegateActivity;

/**
 * The room's member-management tab: the applications to join, each with accept and refuse. A
 * decision the server takes removes the row. The two requests are judged ("roomMemberApplyList",
 * "roomMemberApplyDecide").
 */
public class MemberManageFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /** The builder callers reach as MemberManageFragment.Companion, as for the Kotlin fragments beside it. */
    public static final class Companion {
        public MemberManageFragment newInstance(int roomId, int type) {
            Bundle args = new Bundle();
            args.putInt(TrainPickCommonViewDelegateActivity.EXTRA_ROOMID, roomId);
            args.putInt(TrainPickCommonViewDelegateActivity.EXTRA_TYPE, type);
            MemberManageFragment fragment = new MemberManageFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    private final ItemListAdapter<VipMedalProfile> adapter = new ItemListAdapter<VipMedalProfile>() {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = DimensionUtils.dp2px(12f);
            row.setPadding(pad, pad, pad, pad);
            int size = DimensionUtils.dp2px(44f);
            row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(parent.getContext());
            name.setPadding(pad, 0, pad, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView accept = new TextView(parent.getContext());
            accept.setText(R.string.mihaa_accept);
            accept.setPadding(pad, 0, pad, 0);
            row.addView(accept);
            TextView reject = new TextView(parent.getContext());
            reject.setText(R.string.mihaa_reject);
            row.addView(reject);
            return new BaseViewHolder(row);
        }

        @Override
        public void bindItem(BaseViewHolder holder, VipMedalProfile item) {
            LinearLayout row = (LinearLayout) holder.itemView;
            ImageView avatar = (ImageView) row.getChildAt(0);
            Glide.with(avatar).load(item.getAvatar()).apply(RequestOptions.circleCropTransform()).into(avatar);
            ((TextView) row.getChildAt(1)).setText(item.getNick());
            row.getChildAt(2).setOnClickListener(v -> onDecision(true, item.getRank()));
            row.getChildAt(3).setOnClickListener(v -> onDecision(false, item.getRank()));
        }
    };
    private int roomId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roomId = getArguments() != null ? getArguments().getInt(TrainPickCommonViewDelegateActivity.EXTRA_ROOMID) : 0;
        HashMap<String, Object> params = MapFactory.buildParams("roomMemberApplyList");
        params.put("roomId", roomId);
        HttpClient.request(params, new RequestCallback<ApiResponse2<List<VipMedalProfile>>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<List<VipMedalProfile>> body, int requestId, Object extra) {
                if (isAdded() && body != null) adapter.replaceData(body.data);
            }
        });
    }

    /** accepted is true from the accept button, false from refuse; rank is the applicant's id. */
    public void onDecision(boolean accepted, int rank) {
        HashMap<String, Object> params = MapFactory.buildParams("roomMemberApplyDecide");
        params.put("roomId", roomId);
        params.put("targetUid", rank);
        params.put("accept", accepted ? 1 : 0);
        HttpClient.request(params, new RequestCallback<ApiResponse2<Object>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<Object> body, int requestId, Object extra) {
                if (!isAdded()) return;
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).getRank() == rank) {
                        adapter.items.remove(i);
                        adapter.notifyItemRemoved(i);
                        return;
                    }
                }
            }
        });
    }
}
