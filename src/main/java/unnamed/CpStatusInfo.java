package unnamed;

/**
 * The CP state the private chat shows: whether today's check-in is open (checkInState 1) and how
 * many days the relation has lasted (memorialDays; 0 hides the memorial-day line).
 */
public class CpStatusInfo {
    private int checkInState;
    private int memorialDays;

    public int getCheckInState() {
        return checkInState;
    }

    public int getMemorialDays() {
        return memorialDays;
    }
}
