package unnamed;

/** The answer to a CP action (accept, refuse, check in): status 1 means it was done. */
public class ActionResponse {
    public int status;
    /** The id of the record the action made (a courting message), which later resends reuse. */
    public int id;
}
