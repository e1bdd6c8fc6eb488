/*
 * A MutableLiveData that lets each set value reach an observer at most once. setValue raises an
 * AtomicBoolean before handing the value to LiveData. observe wraps each observer so that the
 * first delivery clears the flag with compareAndSet. Later deliveries find the flag false and are
 * dropped, for example when LiveData re-sends the last value to an observer that becomes active
 * again. With several observers, only one of them receives each value, which is what the warning
 * in observe is about.
 */
package unnamed;

import android.util.Log;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    public static final String TAG;
    /**
     * Shared by all wrapped observers; true means a value has been set but not yet delivered.
     */
    public final AtomicBoolean pending;
    static {
        TAG = StringDecoder.decode("IhsPTw88HgBJDwwpDwcKNxFLABs==");
        new Companion(null);
    }

    public SingleEventLiveData() {
        this.pending = new AtomicBoolean(false);
    }

    // Passes the value on only once per set.
    private static final void deliverIfPending(SingleEventLiveData data, Observer observer, Object value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (data.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only a warning is logged when hasActiveObservers() is true; registration still goes ahead.
        if (this.hasActiveObservers()) {
            String message = StringDecoder.decode("IgcLWgcfGwsODAsWAwMZFxVdTh0SCUcQHQAUFAtSBVsaTxgAQhpJCggUTwUOQgJPFQsODQYRDxcGFwMOAQlXDUYCBwIDAkE==");
            Log.w(SingleEventLiveData.TAG, message);
        }
        // LiveData stores and calls this wrapper, not the caller's observer.
        super.observe(owner, value -> deliverIfPending(this, observer, value));
    }

    @Override
    public void setValue(T value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The flag must be set before super.setValue so the delivery it triggers finds it true.
        this.pending.set(true);
        super.setValue(value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
