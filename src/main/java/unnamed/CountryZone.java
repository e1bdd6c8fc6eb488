package unnamed;

import java.io.Serializable;

/**
 * A country's phone zone: its calling code (86 for +86), its names and the index group it is listed
 * under. The login screen and the zone picker pass it in intents; the picker marks the first item of
 * each group as selected, and the list shows the group header on that item.
 */
public class CountryZone implements Serializable {
    public int code;
    public String name;
    public String displayName;
    public String englishName;
    public String abbreviation;
    public String group;
    public boolean selected;
}
