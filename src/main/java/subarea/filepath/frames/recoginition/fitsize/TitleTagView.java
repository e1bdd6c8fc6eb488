package subarea.filepath.frames.recoginition.fitsize;

import unnamed.RankLabelItem;

/**
 * A user's title tag in the title lists (RankAdapter2's rows): the title's name as a text label, the title's id kept
 * with it.
 */
public final class TitleTagView {
    public static final Companion Companion = new Companion();

    private TitleTagView() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The label UserTitleAdapter shows as text (view type 3) for the title of this id and name. */
        public RankLabelItem createItem(int titleId, String titleName) {
            RankLabelItem item = new RankLabelItem(0, titleName, 3);
            item.targetId = titleId;
            return item;
        }
    }
}
