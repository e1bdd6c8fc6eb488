package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The lazy view lookups of NewUserGiftDialog, one per kind: 0 the avatar, 1 the nickname, 2 the
 * description, 3 the sub-description, 4 the cancel button, any other the submit button.
 */
public final class PlainObject implements Function0 {
    public final NewUserGiftDialog dialog;
    public final int kind;

    public PlainObject(NewUserGiftDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return NewUserGiftDialog.access$avatarView_delegate$lambda$0(dialog);
            case 1:
                return NewUserGiftDialog.access$nickView_delegate$lambda$1(dialog);
            case 2:
                return NewUserGiftDialog.access$descView_delegate$lambda$2(dialog);
            case 3:
                return NewUserGiftDialog.access$subDescView_delegate$lambda$3(dialog);
            case 4:
                return NewUserGiftDialog.access$cancelView_delegate$lambda$4(dialog);
            default:
                return NewUserGiftDialog.access$submitView_delegate$lambda$5(dialog);
        }
    }
}
