/*
 * Lazily supplies the activity's ViewModelStore, which decides where a lazily created view model
 * is kept and therefore how long it lives.
 */
package subarea.filepath.frames.launguage.bach.current;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.activity.ComponentActivity;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A view model kept in this store survives configuration changes of the same activity and
        // is cleared when the activity finishes.
        return this.owner.getViewModelStore();
    }
}
