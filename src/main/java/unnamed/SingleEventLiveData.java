package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each value set through m reaches at most one observer delivery.
 */
public final class SingleEventLiveData<T> extends n43<T> {
    public static final String TAG;
    public final AtomicBoolean pending;
    static {
        TAG = StringDecoder.decode("IhsPTw88HgBJDwwpDwcKNxFLABs==");
        new Companion(null);
    }

    public SingleEventLiveData() {
        this.pending = new AtomicBoolean(false);
    }

    // Passes the value on only once per set.
    private static final void deliverIfPending(SingleEventLiveData data, fd3 observer, Object value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // compareAndSet lets only the first observer that sees a value consume it. Other observers
        // skip that value.
        if (data.pending.compareAndSet(true, false)) {
            observer.a(value);
        }
    }

    @Override
    public void g(final ie2 owner, final fd3<? super T> observer) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only a warning is logged when f() is true; registration still goes ahead.
        if (this.f()) {
            String message = StringDecoder.decode("IgcLWgcfGwsODAsWAwMZFxVdTh0SCUcQHQAUFAtSBVsaTxgAQhpJCggUTwUOQgJPFQsODQYRDxcGFwMOAQlXDUYCBwIDAkE==");
            Log.w(SingleEventLiveData.TAG, message);
        }
        super.g(owner, value -> deliverIfPending(this, observer, value));
    }

    @Override
    public void m(T value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The flag must be set before super.m so the delivery it triggers finds it true.
        this.pending.set(true);
        super.m(value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
