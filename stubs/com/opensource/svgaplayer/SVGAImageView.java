/* Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, com.opensource.svgaplayer; not served; the library's names, but for P, which the minified app calls for stopAnimation and which stays: the app's VSVoiceBusinessUIDataSourceView has a stopAnimation of its own that P's callers do not reach). Plays nothing. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private boolean animating;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts the animation: nothing is drawn. */
    public void startAnimation() {
        animating = true;
    }

    /** Stops the animation (stopAnimation). */
    public void P() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }
}
