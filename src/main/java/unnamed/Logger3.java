/*
 * Logging contract that lets a caller test a level before it builds and logs a message.
 */
package unnamed;

public interface Logger3 {
    boolean isLoggable(int level);

    void log(int level, String message, Throwable throwable);
}
