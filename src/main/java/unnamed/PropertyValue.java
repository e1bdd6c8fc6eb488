/*
 * Holds one named property with an integer type code and a value in either an int slot or a float
 * slot; whichever slot a constructor leaves alone keeps Integer.MIN_VALUE or NaN. toString prints
 * the name, a colon and a value form picked by the type code, using formatColor for type 902. copy
 * and the copy constructor duplicate all four fields.
 */
package unnamed;

public final class PropertyValue {
    public final String name;
    public int intValue = Integer.MIN_VALUE;
    public float floatValue = Float.NaN;
    public final int type;

    public PropertyValue(String name, int type, float value) {
        this.name = name;
        this.type = type;
        setFloatValue(value);
    }

    /**
     * Pads with eight zeros and keeps the last eight characters, so the result is always # plus 8
     * lowercase hex digits: 0xFF00 gives #0000ff00 and -1 gives #ffffffff.
     */
    public static String formatColor(int color) {
        String hexString = Integer.toHexString(color);
        StringBuilder sb = new StringBuilder("00000000");
        sb.append(hexString);
        return "#" + sb.toString().substring(sb.length() - 8);
    }

    public PropertyValue copy() {
        return new PropertyValue(this);
    }

    public boolean inAnimation() {
        return false;
    }

    public float getFloatValue() {
        return this.floatValue;
    }

    public int getIntValue() {
        return this.intValue;
    }

    public String getName() {
        return this.name;
    }

    public String getStringValue() {
        return null;
    }

    public int getType() {
        return this.type;
    }

    public void setFloatValue(float value) {
        this.floatValue = value;
    }

    public void setIntValue(int value) {
        this.intValue = value;
    }

    @Override
    public String toString() {
        String text = HashUtils2.join(new StringBuilder(), this.name, ':');
        // 900 prints the int slot, 901 and 905 the float slot, and 902 the int slot as hex; any
        // code outside 900 to 905 prints ????.
        switch (this.type) {
            case 900:
                StringBuilder intBuilder = ImageOptions.builderOf(text);
                intBuilder.append(this.intValue);
                text = intBuilder.toString();
                break;
            case 901:
                StringBuilder floatBuilder = ImageOptions.builderOf(text);
                floatBuilder.append(this.floatValue);
                text = floatBuilder.toString();
                break;
            case 902:
                StringBuilder colorBuilder = ImageOptions.builderOf(text);
                colorBuilder.append(formatColor(this.intValue));
                text = colorBuilder.toString();
                break;
            case 903:
                text = ImageOptions.concat(text, null);
                break;
            case 904:
                StringBuilder booleanBuilder = ImageOptions.builderOf(text);
                booleanBuilder.append(false);
                text = booleanBuilder.toString();
                break;
            case 905:
                StringBuilder animBuilder = ImageOptions.builderOf(text);
                animBuilder.append(this.floatValue);
                text = animBuilder.toString();
                break;
            default:
                text = ImageOptions.concat(text, "????");
                break;
        }
        return text;
    }

    /**
     * Copies the slots directly without the setters, so the NaN or MIN_VALUE in an unfilled slot
     * carries over.
     */
    public PropertyValue(PropertyValue propertyValue) {
        this.name = propertyValue.name;
        this.type = propertyValue.type;
        this.intValue = propertyValue.intValue;
        this.floatValue = propertyValue.floatValue;
    }

    /**
     * Every type other than 901 stores the value in the int slot, leaving the float slot NaN.
     */
    public PropertyValue(String name, int type, int value) {
        this.name = name;
        this.type = type;
        // Float-typed properties keep the given value as a float
        if (this.type == 901) {
            setFloatValue(value);
        } else {
            setIntValue(value);
        }
    }
}
