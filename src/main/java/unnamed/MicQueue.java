package unnamed;

/**
 * The room's mic queue: the queue type the room was opened with and the user who holds the
 * current mic slot (0 for none).
 */
public final class MicQueue {
    public int type;
    public int currentUserId;

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public void clearCurrent() {
        currentUserId = 0;
    }

    public void clear() {
        type = 0;
        currentUserId = 0;
    }
}
