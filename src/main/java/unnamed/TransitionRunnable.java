/*
 * Runnable that holds a MiniDiamondOverlay, a container and an action code, and when run passes
 * the overlay and the container to the static overlay method that the code picks.
 */
package unnamed;

import android.view.ViewGroup;

public final class TransitionRunnable implements Runnable {
	public final MiniDiamondOverlay transition;
	public final ViewGroup              container;
	public final int                    action;

	public TransitionRunnable(MiniDiamondOverlay transition, ViewGroup container, int action) {
		this.action = action;
		this.transition = transition;
		this.container = container;
	}

	@Override
	final public void run() {
		// Codes 0 to 6 each pick one method; any other code, negatives included, runs
		// onRemoveVoiceView.
		switch (action) {
			case 0:
				MiniDiamondOverlay.onPostVoiceExit(transition, container);
				break;
			case 1:
				MiniDiamondOverlay.onRefreshVoice(transition, container);
				break;
			case 2:
				MiniDiamondOverlay.onTipAttached(transition, container);
				break;
			case 3:
				MiniDiamondOverlay.onScheduleTipRemoval(transition, container);
				break;
			case 4:
				MiniDiamondOverlay.removeRightDiamondView(transition, container);
				break;
			case 5:
				MiniDiamondOverlay.onRemoveTipFromHolder(transition, container);
				break;
			case 6:
				MiniDiamondOverlay.onTipRemove(transition, container);
				break;
			default:
				MiniDiamondOverlay.onRemoveVoiceView(transition, container);
				break;
		}
	}

	/**
	 * Sets the same fields as the first constructor, with the first two arguments in swapped
	 * order.
	 */
	public TransitionRunnable(ViewGroup container, MiniDiamondOverlay transition, int action) {
		this.action = action;
		this.container = container;
		this.transition = transition;
	}
}
