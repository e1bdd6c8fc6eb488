/*
 * Returns Dimens.scaled(0) whatever holder is passed.
 */
package unnamed;

public final class RoundingHelper {

    public static float getZeroScale(RoundingTypes.TypeThirteenHolder holder) {
        return Dimens.scaled(0);
    }


}
