package unnamed;

/**
 * View model for MedalListView that takes a toggled state.
 */
public interface ToggleCallback extends BaseViewModel<MedalListView> {
    void setToggled(boolean checked);
}
