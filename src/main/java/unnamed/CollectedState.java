package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One medal group of a user's medal album (achievement, behaviour or custom medals). */
public class CollectedState {
    public List<RecordInfo> medal = new ArrayList<>();

    /** The group's medals, under the name the album screen reads them by. */
    public List<RecordInfo> getRecords() {
        return medal;
    }
}
