package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the gift panel, or one group (page) of a tab, or a banner item on a page: the tab's
 * label, id and icons with its groups (each a page of items) by position and by group id; a
 * group's id, filter and tag; the page's grid and selection; a banner's image and links.
 */
public class GiftData {
    public String label;
    public int tabId;
    public boolean defaultSelected;
    public boolean showRedPoint;
    public String selectedIcon;
    public String unselectedIcon;
    public int selectedIndex;
    /** The tab's groups; on a page, each entry is the list of that page's items. */
    public List groups;
    public SparseArray<GiftData> groupMap;
    public int groupId;
    public int index;
    public String filterKey;
    public String tagText;
    public String iconKey;
    public int type;
    public int columnCount = 4;
    public int selectedGroup;
    public int selectedItem = -1;
    public String imageUrl;
    public String primaryLink;
    public String secondaryLink;
    /** A tab's selected gifts, its page position in the panel's pager and its sub-tabs (GiftPickerPopup). */
    public final List<RoomMemberInfo> selections = new ArrayList<>();
    public int tabIndex;
    public List<GiftData> subTabs;

    public GiftData() {
    }

    /** A tab of the gift panel: its title, panel type, tab id and whether it opens selected. */
    public GiftData(String label, int type, int tabId, boolean defaultSelected) {
        this.label = label;
        this.type = type;
        this.tabId = tabId;
        this.defaultSelected = defaultSelected;
    }
}
