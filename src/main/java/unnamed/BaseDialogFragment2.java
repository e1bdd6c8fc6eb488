package unnamed;

/**
 * Base dialog fragment: the same window style, back handling, visibility hooks and resources as BaseDialogFragment.
 */
public abstract class BaseDialogFragment2 extends BaseDialogFragment {
}
