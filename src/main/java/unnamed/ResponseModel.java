package unnamed;

/** The answer of the game-whitelist query: whether the game guide's reward is enabled for the user. */
public class ResponseModel {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
