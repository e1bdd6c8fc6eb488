package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The PK round bar that GamePkPresenter drives (its ListenerRegistry), shown in the room's footer container: the
 * round's label, the two sides' totals and a bar of the left side's share. Views are built in code.
 */
public final class PkCell implements ListenerRegistry {
    public final GamePkPresenter presenter;
    public final LiveRoomFragment fragment;
    public final FrameLayout container;
    public final RecyclerView roomRecyclerView;
    public final ConstraintLayout roomLayout;
    public final LinearLayout root;
    public final TextView labelView;
    public final TextView scoreView;
    public final ProgressBar progressBar;

    public PkCell(GamePkPresenter presenter, LiveRoomFragment fragment, FrameLayout container,
                  RecyclerView roomRecyclerView, ConstraintLayout roomLayout) {
        this.presenter = presenter;
        this.fragment = fragment;
        this.container = container;
        this.roomRecyclerView = roomRecyclerView;
        this.roomLayout = roomLayout;
        root = new LinearLayout(container.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        labelView = new TextView(container.getContext());
        scoreView = new TextView(container.getContext());
        progressBar = new ProgressBar(container.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(labelView);
        root.addView(scoreView);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.setVisibility(View.GONE);
        container.addView(root);
    }

    @Override
    public void show() {
        root.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        root.setVisibility(View.GONE);
    }

    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setIndeterminate(loading);
    }

    /** The round changed (GamePkPresenter asks after each update): shows the presenter's running round, if any. */
    @Override
    public void onStop() {
        progressBar.setIndeterminate(false);
        addListener(presenter.getRoundState());
    }

    /** Shows a round's state: its label, both totals and the left side's share of them. */
    @Override
    public void addListener(GamePkPresenter.PkRoundState state) {
        if (state == null) return;
        labelView.setText(state.label);
        scoreView.setText(state.leftTotal + " : " + state.rightTotal);
        long sum = state.leftTotal + state.rightTotal;
        progressBar.setProgress(sum > 0 ? (int) (state.leftTotal * 100 / sum) : 50);
    }
}
