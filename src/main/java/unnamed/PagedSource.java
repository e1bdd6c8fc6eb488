/*
 * An index-addressed source that returns a Page by index, reports Page results for a range through
 * a callback, and gives its size. Page holds a start index, a size and data.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.internal.InlineClassHelperKt;

public interface PagedSource<T> {
    Page<T> get(int index);

    void loadRange(int fromIndex, int toIndex, Function1<? super Page<? extends T>, Unit> action);

    int getSize();

    public final class Page<T> {
        public final int startIndex;
        public final int size;
        public final T data;

        public Page(int startIndex, int size, T data) {
            this.startIndex = startIndex;
            this.size = size;
            this.data = data;
            // Fields are set before validation, so bad values throw from the constructor: start -1
            // or size 0 is rejected, while start 0 with size 1 is valid.
            if (startIndex < 0) {
                InlineClassHelperKt.throwIllegalArgumentException("startIndex should be >= 0");
            }
            if (size <= 0) {
                InlineClassHelperKt.throwIllegalArgumentException("size should be > 0");
            }
        }

        public final int getSize() {
            return this.size;
        }

        public final int getStartIndex() {
            return this.startIndex;
        }

        public final T getData() {
            return this.data;
        }
    }
}
