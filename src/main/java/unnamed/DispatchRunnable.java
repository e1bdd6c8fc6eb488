package unnamed;

import android.content.Context;

import java.util.List;

/**
 * One Runnable for three deferred calls. caseId decides the target and how owner and payload are
 * cast: 0 and 1 expect a ChatListController and a List, and any other value expects a String and a
 * Context.
 */
public final class DispatchRunnable implements Runnable {
    public final int caseId;
    public final Object owner;
    public final Object payload;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * Always case 0.
     */
    public DispatchRunnable(ChatListController controller, List list, boolean z, boolean z2) {
        this.caseId = 0;
        this.owner = controller;
        this.payload = list;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                boolean z = this.firstFlag;
                boolean z2 = this.secondFlag;
                ChatListController.submitMessages((ChatListController) this.owner, (List) this.payload, z, z2);
                return;
            }
            // Flags are passed as firstFlag then secondFlag, the same order as case 0.
            case 1: {
                boolean z = this.secondFlag;
                List list = (List) this.payload;
                boolean z2 = this.firstFlag;
                ChatListController.notifyMessagesChanged$lambda$12((ChatListController) this.owner, list, z2, z);
                return;
            }
            default: {
                boolean z = this.secondFlag;
                Context context = (Context) this.payload;
                SafeRunner.runSafely$lambda$0(this.firstFlag, (String) this.owner, z, context);
                return;
            }
        }
    }

    /**
     * The caller must pair caseId with matching owner and payload types, or run() fails on the
     * cast.
     */
    public DispatchRunnable(boolean z, Object obj, boolean z2, Object obj2, int i) {
        this.caseId = i;
        this.firstFlag = z;
        this.owner = obj;
        this.secondFlag = z2;
        this.payload = obj2;
    }
}
