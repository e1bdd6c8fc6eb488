/*
 * Contract for a startable, dismissible handle with a duration and progress updates.
 */
package unnamed;

public interface PopupHandle {
    void dismiss();

    long getDuration();

    void setProgress(long from, long to, float progress);

    void start();
}
