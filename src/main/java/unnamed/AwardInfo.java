package unnamed;

/**
 * One award of the room VIP screen's award row (ErrorState.getAwards, ListItemContent): its icon's
 * url and its name.
 */
public class AwardInfo {
    private String icon;
    private String name;

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }
}
