/*
 * Collects key/value pairs in three stores of parallel arrays, for float, int and String values.
 * Each add writes at the store's count and doubles both arrays of that store when they are full.
 * Keys are not checked, so adding the same key twice keeps both entries in insertion order.
 * toString reports only the three counts, plus a boolean count printed as the constant 0.
 */
package unnamed;

import java.util.Arrays;

public final class TypedBundle {
    public int[] mFloatKeys = new int[10];
    public int mCountFloat = 0;
    public float[] mFloatValues = new float[10];
    public int[] mIntKeys = new int[10];
    public int mCountInt = 0;
    public int[] mIntValues = new int[10];
    public int[] mStringKeys = new int[5];
    public int mCountString = 0;
    public String[] mStringValues = new String[5];

    public void addFloat(int key, float value) {
        int i = this.mCountFloat;
        // Key and value arrays grow together, keeping indexes aligned; for example, the eleventh
        // float finds 10 slots and both arrays grow to 20.
        if (i >= this.mFloatKeys.length) {
            this.mFloatKeys = Arrays.copyOf(this.mFloatKeys, this.mFloatKeys.length * 2);
            this.mFloatValues = Arrays.copyOf(this.mFloatValues, this.mFloatValues.length * 2);
        }
        int[] iArr = this.mFloatKeys;
        int i2 = this.mCountFloat;
        iArr[i2] = key;
        float[] fArr = this.mFloatValues;
        // The count advances before the value is written, but both writes use the old index i2, so
        // key and value land in the same slot.
        this.mCountFloat = i2 + 1;
        fArr[i2] = value;
    }

    public void addInt(int key, int value) {
        int i = this.mCountInt;
        if (i >= this.mIntKeys.length) {
            this.mIntKeys = Arrays.copyOf(this.mIntKeys, this.mIntKeys.length * 2);
            this.mIntValues = Arrays.copyOf(this.mIntValues, this.mIntValues.length * 2);
        }
        int[] iArr = this.mIntKeys;
        int i2 = this.mCountInt;
        iArr[i2] = key;
        int[] iArr2 = this.mIntValues;
        this.mCountInt = i2 + 1;
        iArr2[i2] = value;
    }

    public void addString(int key, String value) {
        int i = this.mCountString;
        // Strings start with 5 slots, so the sixth addString grows both arrays to 10.
        if (i >= this.mStringKeys.length) {
            this.mStringKeys = Arrays.copyOf(this.mStringKeys, this.mStringKeys.length * 2);
            this.mStringValues = (String[]) Arrays.copyOf(this.mStringValues, this.mStringValues.length * 2);
        }
        int[] iArr = this.mStringKeys;
        int i2 = this.mCountString;
        iArr[i2] = key;
        String[] strArr = this.mStringValues;
        this.mCountString = i2 + 1;
        strArr[i2] = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TypedBundle").append("{");
        sb.append("mCountInt=").append(this.mCountInt);
        sb.append(", mCountFloat=").append(this.mCountFloat);
        sb.append(", mCountString=").append(this.mCountString);
        sb.append(", mCountBoolean=").append(0);
        sb.append("}");
        return sb.toString();
    }
}
