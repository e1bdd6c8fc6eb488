package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import androidx.lifecycle.b0;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.z80;

/**
 * Returns the owner's default factory on each invoke without caching it, so the owner is asked
 * again every time.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {
    // ViewModel的拥有者
    public final z80 owner;

    public DefaultFactoryProvider(z80 owner){
        super(0);
        this.owner = owner;
    }
    public final b0.c getFactory() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.owner.getDefaultViewModelProviderFactory();
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.getFactory();
    }
}
