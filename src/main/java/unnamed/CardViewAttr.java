/*
 * Names the int attribute identifiers for a card view's background colour, corner radius,
 * elevation, padding behaviour and content padding. cardViewStyle is the only one assigned in the
 * static block, so unlike the others it is not a constant variable.
 */
package unnamed;

public final class CardViewAttr {
    public static final int cardBackgroundColor = 2130903214;
    public static final int cardCornerRadius = 2130903215;
    public static final int cardElevation = 2130903216;
    public static final int cardMaxElevation = 2130903218;
    public static final int cardPreventCornerOverlap = 2130903219;
    public static final int cardUseCompatPadding = 2130903220;
    public static final int cardViewStyle;
    public static final int contentPadding = 2130903417;
    public static final int contentPaddingBottom = 2130903418;
    public static final int contentPaddingLeft = 2130903420;
    public static final int contentPaddingRight = 2130903421;
    public static final int contentPaddingTop = 2130903423;

    static {
        cardViewStyle = 2130903221;
    }
}
