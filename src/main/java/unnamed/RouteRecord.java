/*
 * Holds a route parsed from a ShowConfig. parse splits the config name into entries, reads each
 * entry as a comma-separated x and y pair into a RoutePoint, and keeps the config's distance.
 * parse returns null for any input it rejects or fails on, never throwing. timeAt and
 * lengthBetween return 1 whatever their arguments.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RouteRecord {
    /**
     * Transient, so Java serialization leaves index and scale out.
     */
    public transient int index;
    public transient float scale;
    public String note;
    public ArrayList points;
    public ArrayList segments;
    public String title;
    public Bitmap thumbnail;
    public float distance;

    public long timeAt(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long lengthBetween(float f, float f2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public static RouteRecord parse(ShowConfig recordConfig) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (recordConfig == null) {
            return null;
        }
        try {
            // Requires a non-blank name and a distance above zero; a NaN distance also fails,
            // since comparisons with NaN are always false.
            if (UserBadgeUtils.isBlank(recordConfig.name) || !(recordConfig.distance > 0)) {
                return null;
            }
            RouteRecord routeRecord = new RouteRecord();
            routeRecord.distance = recordConfig.distance;
            String[] entries = recordConfig.name.split(StringDecoder.decode("VA==="));
            int length = entries.length;
            routeRecord.points = new ArrayList();
            for (int i = 0; i < length; i++) {
                // For example "3.5,2" splits into "3.5" and "2" for x and y, while "3.5" alone has
                // no index 1, so reading it throws and the catch makes parse return null.
                String[] coordinates = entries[i].split(",");
                RoutePoint point = new RoutePoint();
                point.setX(UserBadgeUtils.toFloatSafe(coordinates[0]));
                point.setY(UserBadgeUtils.toFloatSafe(coordinates[1]));
                routeRecord.points.add(point);
            }
            // Covers a name that splits into no entries, such as one made only of separators.
            if (routeRecord.points.isEmpty()) {
                return null;
            }
            return routeRecord;
        } catch (Exception e) {
            return null;
        }
    }
}
