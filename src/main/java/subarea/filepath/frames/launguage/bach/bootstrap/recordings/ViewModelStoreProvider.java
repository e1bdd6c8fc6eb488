package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ViewModelStore;
import unnamed.z80;

/**
 * Returns the owner's store on each invoke. Nothing is kept besides the owner, so each call asks
 * it again.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    // ViewModel的拥有者
    public final  z80 owner;

    public ViewModelStoreProvider(z80 owner) {
        super(0);
        this.owner = owner;
    }
    public final ViewModelStore getStore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.owner.getViewModelStore();
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.getStore();
    }
}
