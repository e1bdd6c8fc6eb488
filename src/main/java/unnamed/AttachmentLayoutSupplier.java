/*
 * Defers one of three factory calls on a SearchMessageDetailAttachmentLayout until invoke runs,
 * and the index given at construction chooses which object is built.
 */
package unnamed;

import subarea.filepath.frames.launguage.bach.securing.gamelivecore.SearchMessageDetailAttachmentLayout;
import kotlin.jvm.functions.Function0;

public final class AttachmentLayoutSupplier implements Function0 {
	@Override
	public final Object invoke() {
		switch (index) {
			case 0:
				return SearchMessageDetailAttachmentLayout.createController(layout);
			case 1:
				return SearchMessageDetailAttachmentLayout.createInfoListener(layout);
			// Any index other than 0 or 1, such as 2 or -1, falls through to the overlay factory.
			default:
				return SearchMessageDetailAttachmentLayout.createOverlay(layout);
		}
	}

	public AttachmentLayoutSupplier(SearchMessageDetailAttachmentLayout layout, int index) {
		this.index=index;
		this.layout=layout;
	}

	public final int index;
	public final SearchMessageDetailAttachmentLayout layout;
}
