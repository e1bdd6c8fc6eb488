package unnamed;

/** Argument keys of the fragments hosted by small activities. */
public final class FragmentKeys {
    /** The user whose items the fragment lists (AvatarListFragment). */
    public static final String ARG_POSITION = "position";

    private FragmentKeys() {
    }
}
