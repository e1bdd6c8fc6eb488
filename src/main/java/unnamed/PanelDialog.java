package unnamed;

/**
 * The room's rank sheet (room menu action 19), shown and dismissed by SeatDialogController.
 */
public class PanelDialog extends BaseDialogFragment {
}
