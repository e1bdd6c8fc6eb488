/*
 * Keeps a list of records for the animators it is handed, plus a current animator field that an
 * end listener clears when that same animator finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorTracker {
    public final ArrayList<AnimationRecord> records = new ArrayList();
    public ValueAnimator animator = null;
    public final AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
        @Override 
        public void onAnimationEnd(Animator animator) {
            // Identity check, so the end of an older animator does not clear a newer one stored in
            // the field.
            if (AnimatorTracker.this.animator == animator) {
                AnimatorTracker.this.animator = null;
            }
        }
    };

    public static final class AnimationRecord {
        public AnimationRecord(int[] specs, ValueAnimator animator) {
        }
    }

    public void track(int[] from, ValueAnimator to) {
        AnimationRecord record = new AnimationRecord(from, to);
        // The one shared listener is attached to each tracked animator; track itself never assigns
        // the animator field.
        to.addListener(endListener);
        records.add(record);
    }
}
