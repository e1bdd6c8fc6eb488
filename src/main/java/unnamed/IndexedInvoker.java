/*
 * Lets one Function0 class stand in for nine delegate initializers of BirthdayDialogFragment. The
 * index given at construction picks which owner accessor invoke calls, and that accessor's result
 * is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedInvoker implements Function0 {
    /**
     * Fixed at construction. The values 0 through 7 each pick a specific accessor.
     */
    public final int index;
    public final BirthdayDialogFragment owner;

    public IndexedInvoker(BirthdayDialogFragment birthdayDialogFragment, int i) {
        this.index = i;
        this.owner = birthdayDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BirthdayDialogFragment.access$action_delegate$lambda$1$6(this.owner);
            case 1:
                return BirthdayDialogFragment.access$image_delegate$lambda$1$2(this.owner);
            case 2:
                return BirthdayDialogFragment.access$title_delegate$lambda$1$4(this.owner);
            case 3:
                return BirthdayDialogFragment.access$desc_delegate$lambda$1$3(this.owner);
            case 4:
                return BirthdayDialogFragment.access$value_delegate$lambda$1$5(this.owner);
            case 5:
                return BirthdayDialogFragment.access$avatarStart_delegate$lambda$1$7(this.owner);
            case 6:
                return BirthdayDialogFragment.access$userNameStart_delegate$lambda$1$9(this.owner);
            case 7:
                return BirthdayDialogFragment.access$avatarEnd_delegate$lambda$1$8(this.owner);
            // Index 8 ends here, and so does any value outside 0 to 7, including negatives.
            default:
                return BirthdayDialogFragment.access$userNameEnd_delegate$lambda$1$10(this.owner);
        }
    }
}
