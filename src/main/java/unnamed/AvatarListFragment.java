package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * All the avatars of the user in FragmentKeys.ARG_POSITION (a user id, as the profile page passes
 * it), four to a row: the same request and cells as the profile's avatar section.
 */
public class AvatarListFragment extends Fragment {
    private AvatarSection adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new AvatarSection(Dimens2.screenWidth() / 4);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int userId = getArguments() != null ? getArguments().getInt(FragmentKeys.ARG_POSITION) : 0;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("AhMLQkAIEhp7EAwXJwcOBgZcKB0WA0s=="));
        params.put(StringDecoder.decode("Gx0SRwo=="), userId);
        HttpClient.request(params, new RequestCallback<ApiResponse2<RecordListResponse>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<RecordListResponse> body, int requestId, Object extra) {
                if (isAdded() && body != null && body.data != null) adapter.setItems(body.data.getRecords());
            }
        });
    }
}
