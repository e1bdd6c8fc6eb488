/*
 * Function0 that builds one view of the charm dialog, chosen by index. 0 is createTopBgView, 1
 * createAvatarView, 2 createNameView, 3 createValueView, and any other index createTitleView. Each
 * call passes the fragment captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueGetter implements Function0 {

    public final int index;

    public final RankFragment2.CharmDialogFragment fragment;

    public ValueGetter(RankFragment2.CharmDialogFragment charmDialogFragment, int index) {
        this.index = index;
        this.fragment = charmDialogFragment;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return RankFragment2.CharmDialogFragment.createTopBgView(this.fragment);
            case 1:
                return RankFragment2.CharmDialogFragment.createAvatarView(this.fragment);
            case 2:
                return RankFragment2.CharmDialogFragment.createNameView(this.fragment);
            case 3:
                return RankFragment2.CharmDialogFragment.createValueView(this.fragment);
            default:
                return RankFragment2.CharmDialogFragment.createTitleView(this.fragment);
        }
    }
}
