package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;

/**
 * One touch listener class serving three targets, chosen by kind. 0 and 1 each map to a fixed
 * handler. Any other value goes to the SearchView handler.
 */
public final class TouchListenerDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListenerDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // target must have the type that kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return com.google.android.material.textfield.c.z((com.google.android.material.textfield.c) this.target, view, motionEvent);
            case 1:
                return LinkAttrArrayEntityActivity.dispatchWebTouch((LinkAttrArrayEntityActivity) this.target, view, motionEvent);
            default:
                return SearchView.d((SearchView) this.target, view, motionEvent);
        }
    }
}
