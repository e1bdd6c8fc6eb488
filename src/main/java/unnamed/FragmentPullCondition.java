package unnamed;

import subarea.filepath.axis.deadline.KGLyricDaoLayout;

/** The pull condition of a PartyRankFragment's refresh layout: the layout asks the fragment whether a refresh may start. */
public final class FragmentPullCondition implements KGLyricDaoLayout.PullCondition {
    public final PartyRankFragment fragment;

    public FragmentPullCondition(PartyRankFragment fragment) {
        this.fragment = fragment;
    }
}
