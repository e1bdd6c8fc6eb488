/*
 * Three-argument callback that casts its arguments and calls BanListItemKt.noopWithArgs with the
 * first, the third and then the second, returning that result.
 */
package unnamed;

public final class ItemIdentityFunction implements Callback3 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The first and third arguments must be Integers and the second a String, or the casts
        // throw ClassCastException.
        int intValue = (Integer) first;
        String text = (String) second;
        return BanListItemKt.noopWithArgs(intValue, (Integer) third, text);
    }
}
