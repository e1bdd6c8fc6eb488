/*
 * One click listener class serves three ProviderHost handlers, and the action fixed at
 * construction picks the static handler that receives the target and clicked view.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher2 implements View.OnClickListener {

	public final ProviderHost target;
	public final int action;

	public ClickDispatcher2(ProviderHost target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// Actions 0 and 1 map to the first and second handlers, and any other value, negatives
		// included, goes to handleOtherClick.
		switch (action) {
            case 0:
                ProviderHost.handleFirstClick(target, view);
                break;
            case 1:
                ProviderHost.handleSecondClick(target, view);
                break;
            default:
                ProviderHost.handleOtherClick(target, view);
                break;
        }
	}
}
