/*
 * Keeps per-object numbers for x, y, z, alpha and scale in maps keyed by the object's toString,
 * together with a pivot and a chain style that have fluent setters. setKeyValues writes the maps,
 * and each getter reads one map and falls back to a default when the key has no entry.
 */
package unnamed;

import java.util.HashMap;

/**
 * 动作关键属性
 */
public class MotionKeyAttributes extends ConstraintSetBase {
    @Deprecated
    public final HashMap<String, Float> xValues = new HashMap<>();
    @Deprecated
    public final HashMap<String, Float> yValues = new HashMap<>();
    @Deprecated
    public final HashMap<String, Float> zValues = new HashMap<>();
    public ConstraintLayoutBuilder.ChainStyle chainStyle = ConstraintLayoutBuilder.ChainStyle.SPREAD;

    public HashMap<String, Float> alphaValues;
    public HashMap<String, Float> scaleValues;

    public MotionKeyAttributes(ConstraintLayoutBuilder constraintLayout, ConstraintLayoutBuilder.ConstraintAnchor regionMapEntry) {
        super(constraintLayout, regionMapEntry);
    }

    /**
     * A missing key gives -1 here, while the other four getters give 0.
     */
    public float getXValues(String key) {
        if (this.xValues.containsKey(key)) {
            return this.xValues.get(key).floatValue();
        }
        return -1.0f;
    }

    public float getYValues(String key) {
        if (this.yValues.containsKey(key)) {
            return this.yValues.get(key).floatValue();
        }
        return 0.0f;
    }

    public float getAlphaValues(String key) {
        HashMap<String, Float> map = this.alphaValues;
        // alphaValues stays null until setKeyValues stores the first non-NaN alpha, so a null map
        // is treated like a missing key.
        if (map == null || !map.containsKey(key)) {
            return 0.0f;
        }
        return this.alphaValues.get(key).floatValue();
    }

    public float getScaleValues(String key) {
        HashMap<String, Float> map = this.scaleValues;
        if (map == null || !map.containsKey(key)) {
            return 0.0f;
        }
        return this.scaleValues.get(key).floatValue();
    }

    public float getZValues(String key) {
        if (this.zValues.containsKey(key)) {
            return this.zValues.get(key).floatValue();
        }
        return 0.0f;
    }

    /**
     * Registers obj through add, then stores each value that is not NaN, so a NaN leaves any
     * earlier entry for that key in place. For example, (a, 10, NaN, NaN, 0.5, NaN) sets x=10 and
     * alpha=0.5, and getYValues then returns 0.
     */
    public void setKeyValues(Object obj, float xValue, float yValue, float zValue, float alpha, float scale) {
        add(obj);
        // Objects whose toString matches share one entry, and the later write wins.
        String key = obj.toString();
        if (!Float.isNaN(xValue)) {
            this.xValues.put(key, Float.valueOf(xValue));
        }
        if (!Float.isNaN(yValue)) {
            this.yValues.put(key, Float.valueOf(yValue));
        }
        if (!Float.isNaN(zValue)) {
            this.zValues.put(key, Float.valueOf(zValue));
        }
        if (!Float.isNaN(alpha)) {
            if (this.alphaValues == null) {
                this.alphaValues = new HashMap<>();
            }
            this.alphaValues.put(key, Float.valueOf(alpha));
        }
        if (!Float.isNaN(scale)) {
            if (this.scaleValues == null) {
                this.scaleValues = new HashMap<>();
            }
            this.scaleValues.put(key, Float.valueOf(scale));
        }
    }

    public MotionKeyAttributes setPivot(float pivot) {
        this.pivot = pivot;
        return this;
    }

    /**
     * Defaults to 0.5 until setPivot is called; both setters return this so calls can be chained.
     */
    public float pivot = 0.5f;

    public MotionKeyAttributes setChainStyle(ConstraintLayoutBuilder.ChainStyle chainStyle) {
        this.chainStyle = chainStyle;
        return this;
    }
}
