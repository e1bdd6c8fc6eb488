package unnamed;

/** The entries of a picker's action list: a label (what the list shows) and the entry's id. */
public final class ActionSheet {
    private ActionSheet() {
    }

    public static final class ActionSheetItem {
        public final String label;
        public final int id;

        public ActionSheetItem(String label, int id) {
            this.label = label;
            this.id = id;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
