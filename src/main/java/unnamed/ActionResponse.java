package unnamed;

/** The answer to a CP action (accept, refuse, check in): status 1 means it was done. */
public class ActionResponse {
    public int status;
}
