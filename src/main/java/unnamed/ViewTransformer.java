/*
 * Declares a single callback that transforms a View using an array of float points.
 */
package unnamed;

import android.view.View;

public interface ViewTransformer {
    void transform(View view, float[] points);
}
