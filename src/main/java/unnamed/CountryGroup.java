package unnamed;

import java.util.List;

/** One group of the country list: the group's name and its countries. */
public class CountryGroup {
    public String name;
    public List<RoomCellData> items;

    public String getName() {
        return name;
    }

    public List<RoomCellData> getItems() {
        return items;
    }
}
