package unnamed;

import android.os.Bundle;

/**
 * Base of the topic screen's first tab: the topic's moment list (MomentFragment). createFragment
 * builds the tab for a topic (the list type is the screen's only one, so it selects nothing here);
 * getAdapter gives the list's adapter.
 */
public abstract class AbsFragment extends MomentFragment {
    public static BaseFragment2 createFragment(int type, int topicId) {
        GroupNoticeFeedsDataServiceFragment fragment = new GroupNoticeFeedsDataServiceFragment();
        Bundle args = new Bundle();
        args.putInt(positionKey, topicId);
        fragment.setArguments(args);
        return fragment;
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }
}
