/*
 * Contract for turning one stack trace array into a filtered one.
 */
package unnamed;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] original);
}
