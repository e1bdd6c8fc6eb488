/* Stand-in for PhotoView's view tap listener (com.github.chrisbanes:PhotoView; not served). */
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    /**
     * Called with the tapped view and where it was tapped.
     */
    void onViewTap(View view, float x, float y);
}
