/*
 * Touch listener that passes each touch event and its view to
 * LinkAttrArrayEntityActivity.dispatchWebTouch for the target activity, and returns that call's
 * result as whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;

/**
 * One touch listener class; kind 1 (LinkAttrArrayEntityActivity's toolbar) is the only one built.
 */
public final class TouchListenerDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // target must be a LinkAttrArrayEntityActivity; any other object throws ClassCastException
        // on the first touch.
        return LinkAttrArrayEntityActivity.dispatchWebTouch((LinkAttrArrayEntityActivity) this.target, view, motionEvent);
    }
}
