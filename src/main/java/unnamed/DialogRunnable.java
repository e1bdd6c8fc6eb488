/*
 * Runnable that holds a dialog and an action code and, when run, passes the dialog to the static
 * BeautificationResourceCellDialog method that the code picks.
 */
package unnamed;

import subarea.filepath.axis.dete.talent.bilateral.collinear.BeautificationResourceCellDialog;

public final class DialogRunnable implements Runnable {
	public final subarea.filepath.axis.dete.talent.bilateral.collinear.BeautificationResourceCellDialog dialog;
	/**
	 * Fixed at construction; negative and large values behave like 1.
	 */
	public final int            action;

	public DialogRunnable(subarea.filepath.axis.dete.talent.bilateral.collinear.BeautificationResourceCellDialog dialog, int action) {
		this.action = action;
		this.dialog = dialog;
	}

	// action 0 runs the first dialog callback, any other value the second
	@Override
	final public void run() {
		switch (action) {
			case 0:
				BeautificationResourceCellDialog.accessRefreshAdapter(dialog);
				break;
			default:
				BeautificationResourceCellDialog.accessSelectFirstTab(dialog);
				break;
		}
	}
}
