package unnamed;

import android.text.SpannableStringBuilder;

/**
 * NewUserGiftDialog's two posted steps: kind 17 builds the description off the main thread
 * (first = the gift's user, second = the dialog), kind 18 shows it (first = the dialog,
 * second = the built text).
 */
public final class BoundTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public BoundTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            NewUserGiftDialog.access$init$lambda$8$lambda$7((RoomUserInfo) first, (NewUserGiftDialog) second);
        } else {
            NewUserGiftDialog.access$init$lambda$8$lambda$7$lambda$6$lambda$5((NewUserGiftDialog) first, (SpannableStringBuilder) second);
        }
    }
}
