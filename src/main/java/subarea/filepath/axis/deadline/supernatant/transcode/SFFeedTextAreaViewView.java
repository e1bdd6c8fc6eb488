/*
 * A draggable floating view whose children are inflated from the layout resource id passed to its
 * constructor.
 */
package subarea.filepath.axis.deadline.supernatant.transcode;

import android.content.Context;
import android.view.View;

public final class SFFeedTextAreaViewView extends RedMineTableCellView {

	public SFFeedTextAreaViewView(Context c, int resId) {
		super(c);
		View.inflate(c, resId, this);
	}

}
