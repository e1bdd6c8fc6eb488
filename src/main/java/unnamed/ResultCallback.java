/*
 * Callback receiving a single ShapeAppearanceModel result through onResult.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ResultCallback {
    void onResult(ShapeAppearanceModel result);
}
