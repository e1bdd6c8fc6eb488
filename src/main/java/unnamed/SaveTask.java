/*
 * A Runnable that runs one of two static ChatMessageManager actions on owner. Mode 0 calls
 * runScheduledAction, and every other mode calls runFallbackAction.
 */
package unnamed;

public final class SaveTask implements Runnable {
	public final int mode;
	public final subarea.filepath.axis.dete.saves.ChatMessageManager owner;

	public SaveTask(subarea.filepath.axis.dete.saves.ChatMessageManager chatMessageManager, int mode) {
		this.mode = mode;
		this.owner = chatMessageManager;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				subarea.filepath.axis.dete.saves.ChatMessageManager.runScheduledAction(this.owner);
				break;
			default:
				subarea.filepath.axis.dete.saves.ChatMessageManager.runFallbackAction(this.owner);
		}
	}
}
