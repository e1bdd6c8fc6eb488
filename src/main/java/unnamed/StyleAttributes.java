/*
 * Wraps a TypedArray of style attributes together with the Context it came from. The static obtain
 * methods fetch the array from a style resource or an AttributeSet. Plain getters pass straight
 * through, while getColorStateList, getDrawable, getDrawableOrNull and getFont first look up the
 * attribute's resource id and load it with the context. The caller owns the array and must call
 * recycle once when done, after which no getter may be used.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class StyleAttributes {
    public final Context context;
    /**
     * Created on the first getFont call that finds a font resource, then reused by later calls.
     */
    public TypedValue cachedTypedValue;
    public final TypedArray typedArray;

    private StyleAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static StyleAttributes obtain(Context context, int i, int[] iArr) {
        return new StyleAttributes(context, context.obtainStyledAttributes(i, iArr));
    }

    public static StyleAttributes obtainFromAttributes(Context context, AttributeSet attributeSet, int[] iArr) {
        return new StyleAttributes(context, context.obtainStyledAttributes(attributeSet, iArr));
    }

    public static StyleAttributes obtainFromAttributesRange(Context context, AttributeSet attributeSet, int[] iArr, int i, int i2) {
        return new StyleAttributes(context, context.obtainStyledAttributes(attributeSet, iArr, i, i2));
    }

    public boolean getBoolean(int i, boolean z) {
        return this.typedArray.getBoolean(i, z);
    }

    public int getColor(int i, int i2) {
        return this.typedArray.getColor(i, i2);
    }

    public ColorStateList getColorStateList(int i) {
        ColorStateList fromResourcesAttr;
        TypedArray typedArray = this.typedArray;
        // When the attribute has no value, the TypedArray's own lookup decides the result.
        if (!typedArray.hasValue(i)) {
            return typedArray.getColorStateList(i);
        }
        int resourceId = typedArray.getResourceId(i, 0);
        // A resource id is loaded through CompatResources with the context. A literal color has id
        // 0 and falls back to the TypedArray, as does a null result from that lookup.
        return (resourceId == 0 || (fromResourcesAttr = CompatResources.getColorStateList(this.context, resourceId)) == null) ? typedArray.getColorStateList(i) : fromResourcesAttr;
    }

    public float getDimension(int i, float f) {
        return this.typedArray.getDimension(i, f);
    }

    public int getDimensionPixelOffset(int i, int i2) {
        return this.typedArray.getDimensionPixelOffset(i, i2);
    }

    public int getDimensionPixelSize(int i, int i2) {
        return this.typedArray.getDimensionPixelSize(i, i2);
    }

    public Drawable getDrawable(int i) {
        TypedArray typedArray = this.typedArray;
        if (!typedArray.hasValue(i)) {
            return typedArray.getDrawable(i);
        }
        int resourceId = typedArray.getResourceId(i, 0);
        // Id 0, as for an inline value such as a color, falls back to the TypedArray; otherwise
        // CompatResources loads the resource with the context.
        return resourceId != 0 ? CompatResources.getDrawable(this.context, resourceId) : typedArray.getDrawable(i);
    }

    public Drawable getDrawableOrNull(int i) {
        TypedArray typedArray = this.typedArray;
        // Unlike getDrawable, a missing value, or a value without a resource id, returns null
        // instead of asking the TypedArray.
        if (!typedArray.hasValue(i)) {
            return null;
        }
        int resourceId = typedArray.getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        return DrawableManager.getInstance().getDrawable(this.context, resourceId, true);
    }

    public float getFloat(int i, float f) {
        return this.typedArray.getFloat(i, f);
    }

    public int getInt(int i, int i2) {
        return this.typedArray.getInt(i, i2);
    }

    public int getInteger(int i, int i2) {
        return this.typedArray.getInteger(i, i2);
    }

    public int getLayoutDimension(int i, int i2) {
        return this.typedArray.getLayoutDimension(i, i2);
    }

    public int getResourceId(int i, int i2) {
        return this.typedArray.getResourceId(i, i2);
    }

    public String getString(int i) {
        return this.typedArray.getString(i);
    }

    public CharSequence getText(int i) {
        return this.typedArray.getText(i);
    }

    public CharSequence[] getTextArray(int i) {
        return this.typedArray.getTextArray(i);
    }

    public TypedArray getTypedArray() {
        return this.typedArray;
    }

    public boolean hasValue(int i) {
        return this.typedArray.hasValue(i);
    }

    public void recycle() {
        this.typedArray.recycle();
    }

    public Typeface getFont(int i, int i2, ResourcesCompat.FontCallback eVar) {
        int resourceId = this.typedArray.getResourceId(i, 0);
        // With no font resource id there is no font, and the callback is not called.
        if (resourceId == 0) {
            return null;
        }
        if (this.cachedTypedValue == null) {
            this.cachedTypedValue = new TypedValue();
        }
        // i2 and eVar are passed to loadFont unchanged, together with the shared TypedValue.
        return ResourcesCompat.loadFont(this.context, resourceId, this.cachedTypedValue, i2, eVar);
    }
}
