/*
 * Immutable snapshot of paged data. It holds the pages loaded so far, an optional anchor position,
 * the paging config, and the count of placeholders before the first page. It only stores and
 * compares these values, and equals, hashCode and toString all cover the same four fields.
 */
package unnamed;

import java.util.List;
import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;
import kotlin.jvm.internal.Intrinsics;

public final class PagingState<Key, Value> {
    public final Integer anchorPosition;
    public final PagingConfig config;
    public final int leadingPlaceholderCount;
    public final List<PagingSource.LoadResult.Page<Key, Value>> pages;

    /**
     * pages and config must be non-null and are checked by Intrinsics before any field is set;
     * anchorPosition may be null.
     */
    public PagingState(List<PagingSource.LoadResult.Page<Key, Value>> pages, Integer anchorPosition, PagingConfig config, int leadingPlaceholderCount) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(config, "config");
        this.pages = pages;
        this.anchorPosition = anchorPosition;
        this.config = config;
        this.leadingPlaceholderCount = leadingPlaceholderCount;
    }

    public final Integer getAnchorPosition() {
        return this.anchorPosition;
    }

    public final List<PagingSource.LoadResult.Page<Key, Value>> getPages() {
        return this.pages;
    }

    @Override
    public boolean equals(Object other) {
        // Any other type, including null, is unequal.
        if (other instanceof PagingState) {
            PagingState<?, ?> state = (PagingState<?, ?>) other;
            if (Intrinsics.areEqual(this.pages, state.pages)
                && Intrinsics.areEqual(this.anchorPosition, state.anchorPosition)
                && Intrinsics.areEqual(this.config, state.config)) {
                if (this.leadingPlaceholderCount == state.leadingPlaceholderCount) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A plain sum of the four parts: a pages hash of 10, anchor 3, config 5 and count 2 give
        // 20. A null anchor adds 0.
        int pagesHash = this.pages.hashCode();
        Integer anchor = this.anchorPosition;
        int sum = pagesHash + (anchor != null ? anchor.hashCode() : 0);
        return this.config.hashCode() + sum + this.leadingPlaceholderCount;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("PagingState(pages=").append(this.pages)
                .append(", anchorPosition=").append(this.anchorPosition)
                .append(", config=").append(this.config)
                .append(", leadingPlaceholderCount="), this.leadingPlaceholderCount, ')');
    }
}
