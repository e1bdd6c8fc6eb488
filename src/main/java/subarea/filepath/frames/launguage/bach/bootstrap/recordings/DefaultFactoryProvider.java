/*
 * Hands ViewModelLazy the owner's default ViewModelProvider.Factory each time it is invoked, for
 * use when the model has to be created.
 */
package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import androidx.lifecycle.ViewModelProvider;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    // ViewModel的拥有者
    public final ComponentActivity owner;

    public DefaultFactoryProvider(ComponentActivity owner){
        super(0);
        this.owner = owner;
    }
    /**
     * The factory is fetched from the owner on every call and is not cached here.
     */
    public final ViewModelProvider.Factory getFactory() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.owner.getDefaultViewModelProviderFactory();
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.getFactory();
    }
}
