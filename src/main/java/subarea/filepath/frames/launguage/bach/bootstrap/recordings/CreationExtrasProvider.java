/*
 * Supplies CreationExtras to ViewModelLazy: a non-null result from the producer wins, and
 * otherwise the owner's default extras are returned.
 */
package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    // 创建ViewModel的Extras
    public final Function0 extrasProducer;
    // ViewModel的拥有者
    public final ComponentActivity owner;

    public CreationExtrasProvider(Function0 function0, ComponentActivity owner){
        super(0);
        this.extrasProducer = function0;
        this.owner = owner;
    }
    /**
     * A null producer, or one that returns null, falls back to
     * owner.getDefaultViewModelCreationExtras(); the activity builds this provider with a null
     * producer, so it always gets the defaults.
     */
    public final CreationExtras getExtras() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Function0 producer = this.extrasProducer;
        CreationExtras defaultViewModelCreationExtras;
        if (producer != null) {
            Function0 factoryProducer = producer;
            defaultViewModelCreationExtras = (CreationExtras) factoryProducer.invoke();

            if (defaultViewModelCreationExtras != null) return defaultViewModelCreationExtras;
        }

        defaultViewModelCreationExtras = this.owner.getDefaultViewModelCreationExtras();

        return defaultViewModelCreationExtras;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.getExtras();
    }
}
