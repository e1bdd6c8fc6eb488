/*
 * Reads typed values from a TypedArray only when the parser shows the attribute was written in the
 * android namespace; otherwise each reader returns its default or null without consulting the
 * TypedArray. Color readers tell inline color integers apart from resource references and inflate
 * the latter through ColorStateListLoader or ComplexColorValue.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class AttributeReader {
    /**
     * Example: with no android:visible on the current tag, readBoolean returns defaultValue even
     * if the TypedArray could resolve a themed value.
     */
    public static boolean readBoolean(TypedArray a, XmlPullParser parser, String name, int resId, boolean defaultValue) {
        return !hasAttribute(parser, name) ? defaultValue : a.getBoolean(resId, defaultValue);
    }

    public static int readColor(TypedArray a, XmlPullParser parser, String name, int resId, int defaultValue) {
        return !hasAttribute(parser, name) ? defaultValue : a.getColor(resId, defaultValue);
    }

    public static ColorStateList readColorStateList(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int resId) {
        if (!hasAttribute(parser, name)) {
            return null;
        }
        TypedValue value = new TypedValue();
        a.getValue(resId, value);
        int type = value.type;
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute the TypedArray could not resolve,
        // so no color can be produced.
        if (type == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index " + resId + ": " + value);
        } else if (type >= 28 && type <= 31) {
            return toColorStateList(value);
        } else {
            return ColorStateListLoader.inflate(a.getResources(), a.getResourceId(resId, 0), theme);
        }
    }

    private static ColorStateList toColorStateList(TypedValue value) {
        return ColorStateList.valueOf(value.data);
    }

    public static ComplexColorValue readDimension(TypedArray a, XmlPullParser parser, Resources.Theme theme, String name, int resId, int defaultValue) {
        // Falls back to fromColor(defaultValue) both when the attribute is absent and when
        // inflating the referenced resource yields null.
        if (hasAttribute(parser, name)) {
            TypedValue value = new TypedValue();
            a.getValue(resId, value);
            if (value.type >= 28 && value.type <= 31) {
                return ComplexColorValue.fromColor(value.data);
            }
            ComplexColorValue dimension = ComplexColorValue.inflate(a.getResources(), a.getResourceId(resId, 0), theme);
            if (dimension != null) {
                return dimension;
            }
        }
        return ComplexColorValue.fromColor(defaultValue);
    }

    public static float readFloat(TypedArray a, XmlPullParser parser, String name, int resId, float defaultValue) {
        return !hasAttribute(parser, name) ? defaultValue : a.getFloat(resId, defaultValue);
    }

    public static int readInt(TypedArray a, XmlPullParser parser, String name, int resId, int defaultValue) {
        return !hasAttribute(parser, name) ? defaultValue : a.getInt(resId, defaultValue);
    }

    public static int readResourceId(TypedArray a, XmlPullParser parser, String name, int resId, int defaultValue) {
        return !hasAttribute(parser, name) ? defaultValue : a.getResourceId(resId, defaultValue);
    }

    public static String readString(TypedArray a, XmlPullParser parser, String name, int resId) {
        if (!hasAttribute(parser, name)) {
            return null;
        }
        return a.getString(resId);
    }

    /**
     * Checks only the android namespace, so an attribute written under another prefix counts as
     * absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * Without a theme, attributes resolve against resources alone and theme references stay
     * unresolved; with one, no default style attribute or resource is applied.
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] attr_id) {
        if (theme == null) {
            return resources.obtainAttributes(attrs, attr_id);
        }
        return theme.obtainStyledAttributes(attrs, attr_id, 0, 0);
    }

    public static TypedValue peekValue(TypedArray a, XmlPullParser parser, String attrName, int resId) {
        return !hasAttribute(parser, attrName) ? null : a.peekValue(resId);
    }
}
