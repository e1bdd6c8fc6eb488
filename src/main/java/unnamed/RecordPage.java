package unnamed;

import java.util.List;

/** One page of the user's record history as the API answers it: the page state, the favourites and the history. */
public class RecordPage {

    /** The page state: sort order (a number), page number, total count and the selected record. */
    public static class Info {
        public int sortOrder;
        public int page;
        public int totalCount;
        public HistoryItem selected;
    }

    public Info info;
    public List<HistoryItem> favorites;
    public List<HistoryItem> histories;
}
