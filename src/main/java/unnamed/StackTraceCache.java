package unnamed;

/**
 * Trims a stack trace to maxDepth frames by keeping its top and bottom halves and dropping the
 * middle.
 */
public final class StackTraceCache implements StackTraceFilter {
    public final int maxDepth;

    public StackTraceCache(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        if (elements.length <= this.maxDepth) {
            return elements;
        }
        int top = this.maxDepth / 2;
        int bottom = this.maxDepth - top;
        StackTraceElement[] trimmed = new StackTraceElement[this.maxDepth];
        System.arraycopy(elements, 0, trimmed, 0, top);
        System.arraycopy(elements, elements.length - bottom, trimmed, top, bottom);
        return trimmed;
    }
}
