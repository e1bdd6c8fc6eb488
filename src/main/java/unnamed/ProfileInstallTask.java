/*
 * Runnable that calls one of two static ProfileInstallerInitializer methods with the stored
 * Context, chosen by kind, which is fixed at construction.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ProfileInstallTask implements Runnable {
    public final int kind;
    public final Context context;

    public ProfileInstallTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Context context = this.context;
        // Kind 0 calls d; every other value, negatives included, calls c.
        switch (i) {
            case 0:
                ProfileInstallerInitializer.d(context);
                return;
            default:
                ProfileInstallerInitializer.c(context);
                return;
        }
    }
}
