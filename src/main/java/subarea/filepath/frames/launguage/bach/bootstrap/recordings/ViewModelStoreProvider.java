/*
 * Gives ViewModelLazy the owner's ViewModelStore, so the model is kept in that store and found
 * there again.
 */
package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.activity.ComponentActivity;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    // ViewModel的拥有者
    public final  ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }
    /**
     * The store is read on each invoke, so the owner's current store is returned.
     */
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
