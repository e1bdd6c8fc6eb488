/*
 * Presents a snapshot as one list made of leading placeholder slots, then the loaded items, then
 * trailing placeholder slots; placeholders read as null, and the size counts all three parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ItemSnapshotList<T> extends AbstractList2<T> {
	public final int leadingCount;
	public final int trailingCount;
	public final List<T> items;

	public ItemSnapshotList(int leading, int trailing, List<? extends T> list) {
		super();
		Intrinsics.checkNotNull(list, "items");
		this.leadingCount = leading;
		this.trailingCount = trailing;
		this.items = (List<T>) list;
	}

	@Override
	public T get(int i) {
		// Leading and trailing placeholder positions resolve to null.
		if (i < 0 || i >= this.leadingCount) {
			int itemListEnd = this.items.size() + this.leadingCount;
			if (i < itemListEnd && this.leadingCount <= i) {
				return this.items.get(i - this.leadingCount);
			}
			// Only negative indices and indices at or past size() throw; with 2 leading, 3 items
			// and 1 trailing (size 6), indices 0, 1 and 5 give null, and 2 to 4 map to items 0 to
			// 2.
			if (this.items.size() + this.leadingCount > i || i >= this.size()) {
				throw new IndexOutOfBoundsException(DocumentDownloadMetadata.messageBuilder(i, "Illegal attempt to access index ", " in ItemSnapshotList of size ").append(this.size()).toString());
			}
		}
		return null;
	}

	@Override
	public int getSize() {
		return this.items.size() + this.leadingCount + this.trailingCount;
	}
}
