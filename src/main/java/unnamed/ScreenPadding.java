package unnamed;

/**
 * Padding of the Compose screens' content, in dp: the gap kept at the start and the end of each row.
 */
public final class ScreenPadding {
    private ScreenPadding() {
    }

    public static float getHorizontal() {
        return Dimens.dp(15.0f);
    }
}
