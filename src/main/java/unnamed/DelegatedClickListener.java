/*
 * Forwards one view click to one of three static WeeklyRankFragment handlers, passing along the
 * fragment and prefix captured at construction.
 */
package unnamed;

import android.view.View;

/**
 * Forwards a click to one of the fragment's handlers, chosen by tag.
 */
public final class DelegatedClickListener implements View.OnClickListener {

    public final WeeklyRankFragment host;

    public final RankPrefix convertedPrefix;

    public final int tag;

    public DelegatedClickListener(WeeklyRankFragment fragment, RankPrefix rankPrefix, int tag) {
        this.tag = tag;
        this.host = fragment;
        this.convertedPrefix = rankPrefix;
    }

    @Override
    public void onClick(View view) {
        // Tag 0 goes to handleRankClick and tag 1 to handleRankClickB; any other value, such as 2
        // or -1, goes to handleRankClickC.
        switch (tag) {
            default:
                WeeklyRankFragment.handleRankClickC(host, convertedPrefix, view);
                break;
            case 1:
                WeeklyRankFragment.handleRankClickB(host, convertedPrefix, view);
                break;
            case 0:
                WeeklyRankFragment.handleRankClick(host, convertedPrefix, view);
                break;
        }
    }
}
