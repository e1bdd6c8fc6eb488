/*
 * Callback with a single no-argument onResume method.
 */
package unnamed;

public interface ResumeListener {
    void onResume();
}
