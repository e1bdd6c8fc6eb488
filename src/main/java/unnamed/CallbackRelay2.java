/*
 * Passes an activity result on to MediaPickerHelper, choosing the camera path or the single-Uri
 * path by which constructor built the relay. The argument order alone sets the mode: (scale,
 * activity, callback) sets mode 0 and (activity, scale, callback) sets mode 1. Either path hands
 * the stored scale, activity and callback through unchanged, along with the cast result.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CallbackRelay2 implements ActivityResultCallback {
    public final float scale;
    public final MediaPickerHelper.Callback callbacks;
    /**
     * Set only by the constructors and never changed, so each instance handles one kind of result
     * for its whole life.
     */
    public final int mode;
    public final androidx.fragment.app.FragmentActivity fragment;

    public CallbackRelay2(float scale, androidx.fragment.app.FragmentActivity fragment, MediaPickerHelper.Callback callback) {
        this.mode = 0;
        this.scale = scale;
        this.fragment = fragment;
        this.callbacks = callback;
    }

    public CallbackRelay2(androidx.fragment.app.FragmentActivity fragment, float scale, MediaPickerHelper.Callback callback) {
        this.mode = 1;
        this.fragment = fragment;
        this.scale = scale;
        this.callbacks = callback;
    }

    /**
     * The argument must match the mode: ActivityResult for camera, Uri for gallery. Any other type
     * makes the cast throw.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (mode) {
            case 0: {
                MediaPickerHelper.Callback callback = this.callbacks;
                ActivityResult result = (ActivityResult) obj;
                MediaPickerHelper.dispatchCameraResult(this.scale, this.fragment, callback, result);
                return;
            }
            // Every mode other than 0 takes the Uri path, not just mode 1.
            default: {
                MediaPickerHelper.Callback callback = this.callbacks;
                Uri uri = (Uri) obj;
                MediaPickerHelper.dispatchSingleUri(this.fragment, this.scale, callback, uri);
                return;
            }
        }
    }
}
