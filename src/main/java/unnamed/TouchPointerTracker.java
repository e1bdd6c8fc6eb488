/*
 * Converts Android MotionEvents into PointerInputBatch objects, with one PointerInputEvent per
 * pointer. It also maps each Android pointer id to a tracking id drawn from a counter that only
 * grows. processEvent resets the maps when a single-pointer event's tool type or source changes,
 * registers newly pressed or hover-entered pointers, and builds the per-pointer events. Only after
 * that does it drop pointers that were lifted or are absent from the event. trackingIds and
 * stylusPointers persist across calls, so events must be fed in arrival order.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class TouchPointerTracker {

    /**
     * Starts at 0 and is never reset, even when the maps are cleared, so clearing does not hand
     * out an earlier id again.
     */
    public long nextTrackingId;
    public final SparseLongArray trackingIds = new SparseLongArray();
    /**
     * Flags pointer ids pressed with tool type 3 or seen in a hover action. A flagged id survives
     * its own up event in removeReleasedPointers and is reported as isStylusPointer.
     */
    public final SparseBooleanArray stylusPointers = new SparseBooleanArray();
    /**
     * Reused output list, cleared and refilled on every processEvent call.
     */
    public final ArrayList pointers = new ArrayList();
    /**
     * Android tool types are non-negative, so the first single-pointer event always fails the
     * match and clears the maps.
     */
    public int lastToolType = -1;
    public int lastSource = -1;

    private final void trackPointerDown(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        SparseLongArray sparseLongArray = this.trackingIds;
        // ACTION_DOWN (0) and ACTION_POINTER_DOWN (5) register the acting pointer, and
        // ACTION_HOVER_ENTER (9) registers pointer 0. Any other action is ignored, and a pointer
        // already mapped keeps its id.
        if (actionMasked != 0 && actionMasked != 5) {
            if (actionMasked != 9) {
                return;
            }
            int pointerId = motionEvent.getPointerId(0);
            if (sparseLongArray.indexOfKey(pointerId) < 0) {
                sparseLongArray.put(pointerId, this.nextTrackingId);
                this.nextTrackingId++;
                return;
            }
            return;
        }
        int actionIndex = motionEvent.getActionIndex();
        int pointerId2 = motionEvent.getPointerId(actionIndex);
        if (sparseLongArray.indexOfKey(pointerId2) < 0) {
            sparseLongArray.put(pointerId2, this.nextTrackingId);
            this.nextTrackingId++;
            // Tool type 3 is what the ToolTypes mapping below reports as mouse; such pointers are
            // flagged in stylusPointers.
            if (motionEvent.getToolType(actionIndex) == 3) {
                this.stylusPointers.put(pointerId2, true);
            }
        }
    }

    private final void resetOnInputChange(MotionEvent motionEvent) {
        // Only events with exactly one pointer can trigger a reset. Clearing both maps gives every
        // current pointer a fresh tracking id on its next lookup.
        if (motionEvent.getPointerCount() != 1) {
            return;
        }
        int toolType = motionEvent.getToolType(0);
        int source = motionEvent.getSource();
        if (toolType == this.lastToolType && source == this.lastSource) {
            return;
        }
        this.lastToolType = toolType;
        this.lastSource = source;
        this.stylusPointers.clear();
        this.trackingIds.clear();
    }

    private final PointerInputEvent createPointerEvent(OwnerScope ownerScope, MotionEvent motionEvent, int pointerIndex, boolean isDown) {
        long trackingId = getTrackingId(motionEvent.getPointerId(pointerIndex));
        float pressure = motionEvent.getPressure(pointerIndex);
        float x = motionEvent.getX(pointerIndex);
        float y = motionEvent.getY(pointerIndex);
        // x fills the high 32 bits and y the low 32. Masking y to unsigned stops a negative y,
        // whose int bits would sign-extend to all ones, from overwriting x.
        long xBits = Float.floatToRawIntBits(x);
        long position = Vector2Type.fromPacked(Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32);
        // Taken from the event's own x and y before position may be replaced by the screen-derived
        // local value below.
        long originalPosition = Vector2Type.copyWithDefaults(position, 0.0f, 0.0f, 3, null);
        long screenPosition;
        // The primary pointer's raw coordinates come from getRawX and getRawY. Other pointers have
        // per-index raw coordinates only from API 29; below that, their screen position is derived
        // from the local one.
        if (pointerIndex == 0) {
            float rawX = motionEvent.getRawX();
            float rawY = motionEvent.getRawY();
            long rawXBits = Float.floatToRawIntBits(rawX);
            screenPosition = Vector2Type.fromPacked(Float.floatToRawIntBits(rawY) & 0xffffffffL | rawXBits << 32);
            position = ownerScope.screenToLocal(screenPosition);
        } else if (Build.VERSION.SDK_INT >= 29) {
            screenPosition = MotionEventApi29.INSTANCE.rawPosition(motionEvent, pointerIndex);
            position = ownerScope.screenToLocal(screenPosition);
        } else {
            screenPosition = ownerScope.localToScreen(position);
        }
        int toolType = motionEvent.getToolType(pointerIndex);
        int pointerType = toolType != 0
                ? toolType != 1
                ? toolType != 2 ? toolType != 3 ? toolType != 4 ? ToolTypes.Companion.unknown() : ToolTypes.Companion.eraser() : ToolTypes.Companion.mouse() : ToolTypes.Companion.stylus()
                : ToolTypes.Companion.touch() : ToolTypes.Companion.unknown();
        ArrayList arrayList = new ArrayList(motionEvent.getHistorySize());
        int historySize = motionEvent.getHistorySize();
        for (int historyIndex = 0; historyIndex < historySize; historyIndex++) {
            float historicalX = motionEvent.getHistoricalX(pointerIndex, historyIndex);
            float historicalY = motionEvent.getHistoricalY(pointerIndex, historyIndex);
            // skip samples whose coordinates are not finite
            if ((Float.floatToRawIntBits(historicalX) & 0x7fffffff) < 2139095040
                    && (Float.floatToRawIntBits(historicalY) & 0x7fffffff) < 2139095040) {
                long historicalXBits = Float.floatToRawIntBits(historicalX);
                long historicalPosition = Vector2Type.fromPacked(Float.floatToRawIntBits(historicalY) & 0xffffffffL | historicalXBits << 32);
                arrayList.add(new HistoricalPointerSample(motionEvent.getHistoricalEventTime(historyIndex), historicalPosition, historicalPosition, null));
            }
        }
        long scrollDelta;
        // ACTION_SCROLL (8) packs the horizontal value into the high half and the negated vertical
        // value into the low half. Every other action reports a zero delta.
        if (motionEvent.getActionMasked() == 8) {
            // horizontal and vertical scroll axes
            float horizontal = motionEvent.getAxisValue(10);
            // Adding 0.0f turns the -0.0 that comes from negating 0.0 into +0.0.
            float vertical = -motionEvent.getAxisValue(9) + 0.0f;
            long horizontalBits = Float.floatToRawIntBits(horizontal);
            scrollDelta = Vector2Type.fromPacked(Float.floatToRawIntBits(vertical) & 0xffffffffL | horizontalBits << 32);
        } else {
            scrollDelta = Vector2Type.Companion.zero();
        }
        boolean isStylusPointer = this.stylusPointers.get(motionEvent.getPointerId(pointerIndex), false);
        return new PointerInputEvent(trackingId, motionEvent.getEventTime(), screenPosition, position, isDown, pressure, pointerType, isStylusPointer, arrayList, scrollDelta, originalPosition, null);
    }

    /**
     * Returns the mapped tracking id, or allocates the next one. For example, with nextTrackingId
     * at 4, an unseen pointer gets 4 and the counter moves to 5.
     */
    private final long getTrackingId(int pointerId) {
        long nextTrackingId;
        SparseLongArray sparseLongArray = this.trackingIds;
        int indexOfKey = sparseLongArray.indexOfKey(pointerId);
        if (indexOfKey >= 0) {
            nextTrackingId = sparseLongArray.valueAt(indexOfKey);
        } else {
            nextTrackingId = this.nextTrackingId;
            this.nextTrackingId = 1 + nextTrackingId;
            sparseLongArray.put(pointerId, nextTrackingId);
        }
        return PointerId.create(nextTrackingId);
    }

    private final boolean hasPointer(MotionEvent motionEvent, int pointerId) {
        int pointerCount = motionEvent.getPointerCount();
        for (int index = 0; index < pointerCount; index++) {
            if (motionEvent.getPointerId(index) == pointerId) {
                return true;
            }
        }
        return false;
    }

    private final void removeReleasedPointers(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        SparseBooleanArray sparseBooleanArray = this.stylusPointers;
        SparseLongArray sparseLongArray = this.trackingIds;
        // On ACTION_UP or ACTION_POINTER_UP, the lifted pointer is forgotten unless it is flagged
        // in stylusPointers.
        if (actionMasked == 1 || actionMasked == 6) {
            int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            if (!sparseBooleanArray.get(pointerId, false)) {
                sparseLongArray.delete(pointerId);
                sparseBooleanArray.delete(pointerId);
            }
        }
        // Tracked ids missing from the event are pruned only when the map holds more entries than
        // the event has pointers.
        if (sparseLongArray.size() > motionEvent.getPointerCount()) {
            // Walking from the end keeps removeAt from shifting entries that are still to be
            // visited.
            for (int size = sparseLongArray.size() - 1; -1 < size; size--) {
                int keyAt = sparseLongArray.keyAt(size);
                if (!hasPointer(motionEvent, keyAt)) {
                    sparseLongArray.removeAt(size);
                    sparseBooleanArray.delete(keyAt);
                }
            }
        }
    }

    public final PointerInputBatch processEvent(MotionEvent motionEvent, OwnerScope ownerScope) {
        boolean isHover;
        // upIndex stays 0 for ACTION_UP, where the sole pointer is lifted. It becomes the action
        // index for ACTION_POINTER_UP, and -1 otherwise, which matches no pointer.
        int upIndex = 0;
        int actionMasked = motionEvent.getActionMasked();
        SparseBooleanArray sparseBooleanArray = this.stylusPointers;
        // ACTION_CANCEL (3) and ACTION_OUTSIDE (4) skip all processing, clear both maps and return
        // null.
        if (actionMasked != 3 && actionMasked != 4) {
            // The reset runs before registration, so a tool change does not wipe ids assigned for
            // this same event.
            resetOnInputChange(motionEvent);
            trackPointerDown(motionEvent);
            if (actionMasked != 9 && actionMasked != 7 && actionMasked != 10) {
                isHover = false;
            } else {
                isHover = true;
            }
            boolean isScroll = actionMasked == 8;
            if (isHover) {
                sparseBooleanArray.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
            }
            if (actionMasked != 1) {
                if (actionMasked != 6) {
                    upIndex = -1;
                } else {
                    upIndex = motionEvent.getActionIndex();
                }
            }
            ArrayList arrayList = this.pointers;
            arrayList.clear();
            int pointerCount = motionEvent.getPointerCount();
            for (int index = 0; index < pointerCount; index++) {
                // A pointer is down unless the event is a hover, it is the lifted pointer, or the
                // event is a scroll with no button pressed. For example, in ACTION_POINTER_UP at
                // index 1 of three pointers, indices 0 and 2 are down and index 1 is up.
                arrayList.add(createPointerEvent(ownerScope, motionEvent, index, !isHover && index != upIndex && (!isScroll || motionEvent.getButtonState() != 0)));
            }
            // Pruning runs after the events are built, so the lifted pointer still gets its
            // tracking id in this batch.
            removeReleasedPointers(motionEvent);
            return new PointerInputBatch(motionEvent.getEventTime(), arrayList, motionEvent);
        }
        this.trackingIds.clear();
        sparseBooleanArray.clear();
        return null;
    }

    /**
     * Forgets one pointer id in both maps; deleting an id that is not present does nothing.
     */
    public final void removePointer(int pointerId) {
        this.stylusPointers.delete(pointerId);
        this.trackingIds.delete(pointerId);
    }
}
