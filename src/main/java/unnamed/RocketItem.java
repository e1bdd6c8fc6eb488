package unnamed;

/**
 * One reward of the rocket lucky draw (RocketLuckDialog's result list): its picture, name and
 * count.
 */
public class RocketItem {
    public String icon;
    public String name;
    public int count;
}
