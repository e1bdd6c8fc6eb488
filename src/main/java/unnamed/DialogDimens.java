package unnamed;

/**
 * Dimensions of the app's Compose dialogs, in dp: the gap kept at both sides of their content.
 */
public final class DialogDimens {
    private DialogDimens() {
    }

    public static float horizontalPadding() {
        return Dimens.dp(20.0f);
    }
}
