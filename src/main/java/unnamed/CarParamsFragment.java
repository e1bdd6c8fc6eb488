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
 * A user's cars page (YodaParamsModelActivity): the vehicle request of ProfileFragment's car section for
 * the user id given under KEY_POSITION, shown as a grid of CarCellDelegate rows (each car's days left).
 */
public class CarParamsFragment extends Fragment {
    public static final String KEY_POSITION = StringDecoder.decode("BBcecRsGEw===");
    private static final int COLUMNS = 3;

    private CarCellDelegate adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        adapter = new CarCellDelegate();
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int userId = getArguments() != null ? getArguments().getInt(KEY_POSITION, 0) : 0;
        HashMap<String, Object> params = MapFactory.buildParams(StringDecoder.decode("AhMLQkAIEhp9DAQAMwIKACRPHCkFD0MG="));
        params.put(StringDecoder.decode("Gx0SRwo=="), userId);
        HttpClient.request(params, new RequestCallback<ApiResponse2<CarData>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<CarData> body, int requestId, Object extra) {
                if (adapter != null && body != null && body.data != null && body.data.getList() != null) {
                    adapter.setItems(body.data.getList());
                }
            }
        });
    }
}
