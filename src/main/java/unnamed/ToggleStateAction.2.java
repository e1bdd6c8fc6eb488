package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Flips a Boolean state and then flags the measure cache as dirty.
 */
public final class ToggleStateAction extends Lambda implements Function0 {
    public final MutableState state;
    public final MeasureCache measureCache;

    public ToggleStateAction(MutableState state, MeasureCache measureCache) {
        super(0);
        this.state = state;
        this.measureCache = measureCache;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        toggle();
        return Unit.INSTANCE;
    }

    public final void toggle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MutableState state = this.state;
        // The state must hold a non-null Boolean, or the cast and unboxing fail.
        state.setValue(!((Boolean) state.getValue()).booleanValue());
        this.measureCache.setDirty(true);
    }
}
