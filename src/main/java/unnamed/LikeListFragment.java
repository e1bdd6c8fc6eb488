package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

/**
 * The likes tab of a post's details: how many people like the post, kept up to date from the
 * screen's shared FeedLikeViewModel.
 */
public class LikeListFragment extends BaseFragment2 {
    public static final Companion companion = new Companion();

    public TextView likeCountView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        likeCountView = new TextView(inflater.getContext());
        likeCountView.setGravity(Gravity.CENTER);
        likeCountView.setPadding(0, Dimens2.dp(24f), 0, Dimens2.dp(24f));
        return likeCountView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FeedLikeViewModel model = ViewModelUtils.get(requireActivity(), FeedLikeViewModel.class);
        model.getFeed().observe(getViewLifecycleOwner(), feed -> {
            if (feed != null) {
                likeCountView.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_like_num),
                        UserBadgeUtils.formatCappedValue(feed.getLikeCount(), 999)));
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public LikeListFragment newInstance() {
            return new LikeListFragment();
        }
    }
}
