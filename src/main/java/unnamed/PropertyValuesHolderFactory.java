/*
 * Builds a PropertyValuesHolder that animates a PointF property along a Path.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public final class PropertyValuesHolderFactory {
    public static PropertyValuesHolder createPathHolder(Property<?, PointF> property, Path path) {
        // A null TypeConverter means the path's PointF values are set on the property directly.
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
