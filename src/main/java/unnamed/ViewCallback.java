/*
 * Contract for showing, hiding and passing progress and loading state to an implementer.
 */
package unnamed;

public interface ViewCallback {
    void show();

    void hide();

    void setProgress(int progress);

    void setLoading(boolean loading);
}
