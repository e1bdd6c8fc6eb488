package unnamed;

/**
 * Whether the room's gift entry was opened in this session; the entry's tip popover is shown
 * only until it is.
 */
public final class PopoverItemConfig {
    public static boolean giftEntryClicked;

    private PopoverItemConfig() {
    }

    public static void onGiftEntryClick() {
        giftEntryClicked = true;
    }
}
