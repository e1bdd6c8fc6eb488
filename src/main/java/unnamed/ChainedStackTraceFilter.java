/*
 * Shortens stack traces that are longer than maxDepth and returns shorter ones unchanged. For a
 * long trace it runs the configured filters in array order and stops as soon as a result fits. If
 * the last result is still too long, a StackTraceCache built with the same depth trims it.
 */
package unnamed;

public final class ChainedStackTraceFilter implements StackTraceFilter {
    public final StackTraceFilter[] filters;
    public final int maxDepth;
    public final StackTraceCache trimmer;

    public ChainedStackTraceFilter(int maxDepth, StackTraceFilter... filters) {
        this.maxDepth = maxDepth;
        this.filters = filters;
        this.trimmer = new StackTraceCache(maxDepth);
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        int threshold = this.maxDepth;
        if (elements.length <= threshold) {
            return elements;
        }
        StackTraceElement[] current = elements;
        StackTraceFilter[] chain = this.filters;
        int count = chain.length;
        for (int idx = 0; idx < count; idx++) {
            StackTraceFilter f = chain[idx];
            // The check runs before each filter, so once one result is short enough the remaining
            // filters are skipped.
            if (current.length <= threshold) {
                break;
            }
            current = f.filter(elements);
        }
        return current.length > threshold ? trimmer.filter(current) : current;
    }
}
