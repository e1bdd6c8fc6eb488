package unnamed;

import java.util.List;

/** One page of the history list as the API answers it: the entries. */
public class HistoryListResponse {
    public List<HistoryItem> list;
}
