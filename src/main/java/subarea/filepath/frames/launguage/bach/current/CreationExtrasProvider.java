/*
 * Supplies the CreationExtras used when a view model is created for an activity. The optional
 * producer's result wins, and the activity's default extras are the fallback.
 */
package subarea.filepath.frames.launguage.bach.current;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        // Falls back when there is no producer or when it returns null. For example,
        // UMComCountEventActivity builds this with null, so every call returns the owner's default
        // extras.
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
