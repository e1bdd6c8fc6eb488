/*
 * Lazily supplies the activity's default ViewModelProvider.Factory, so the view model is built by
 * the same factory the activity uses by default.
 */
package subarea.filepath.frames.launguage.bach.current;

import androidx.lifecycle.ViewModelProvider;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity owner;

    public ViewModelFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Read on every call rather than cached, so each call returns whatever the owner currently
        // reports as its default factory.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
