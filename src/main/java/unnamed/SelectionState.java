package unnamed;

/**
 * The game dialog's state shared with its header actions: the diamond reward last loaded.
 */
public class SelectionState {
    private DiamondListDTO diamond;

    public DiamondListDTO getDiamond() {
        return diamond;
    }

    public void setDiamond(DiamondListDTO diamond) {
        this.diamond = diamond;
    }
}
