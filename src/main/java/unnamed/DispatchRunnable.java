package unnamed;


import java.util.List;

/**
 * One Runnable for deferred chat list calls. caseId decides the target; 0 and 1 expect a
 * ChatListController and a List. (The merged class's third call, on SafeRunner, is built nowhere
 * and its class exists nowhere.)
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
    public DispatchRunnable(ChatListController controller, List payload, boolean firstFlag, boolean secondFlag) {
        this.caseId = 0;
        this.owner = controller;
        this.payload = payload;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                ChatListController.submitMessages((ChatListController) this.owner, (List) this.payload, this.firstFlag, this.secondFlag);
                return;
            }
            // Flags are passed as firstFlag then secondFlag, the same order as case 0.
            case 1: {
                ChatListController.notifyMessagesChanged$lambda$12((ChatListController) this.owner, (List) this.payload, this.firstFlag, this.secondFlag);
                return;
            }
        }
    }

    /**
     * The caller must pair caseId with matching owner and payload types, or run() fails on the
     * cast.
     */
    public DispatchRunnable(boolean firstFlag, Object owner, boolean secondFlag, Object payload, int caseId) {
        this.caseId = caseId;
        this.firstFlag = firstFlag;
        this.owner = owner;
        this.secondFlag = secondFlag;
        this.payload = payload;
    }
}
