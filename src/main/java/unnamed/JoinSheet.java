package unnamed;

/**
 * The room's gather sheet (top bar "gather" action), shown and dismissed by SeatDialogController.
 */
public class JoinSheet extends BaseDialogFragment {
}
