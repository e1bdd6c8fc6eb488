package unnamed;

/**
 * The room's mic detail sheet, made by FACTORY and shown by SeatDialogController.
 */
public class MicSheet extends BaseDialogFragment {

    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public MicSheet create() {
            return new MicSheet();
        }
    }
}
