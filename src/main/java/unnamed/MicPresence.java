package unnamed;

/**
 * One speaker's volume report, as the voice engine's volume indication gives it (uid, volume).
 * User id 0 stands for this user.
 */
public final class MicPresence {
    public int uid;
    public int volume;

    public int getUserId() {
        return uid;
    }

    public void setUserId(int userId) {
        this.uid = userId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
