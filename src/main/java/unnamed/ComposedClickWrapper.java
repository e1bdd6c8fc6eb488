/*
 * Adapts a stored onClick so clickable can call it: invoke runs invokeClick, which calls onClick,
 * then returns Unit.INSTANCE. RecordCell's composed click modifier builds one per factory run.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposedClickWrapper implements Function0 {
    public final Function0 onClick;

    public ComposedClickWrapper(Function0 $onClick) {
        onClick = $onClick;
    }

    public final void invokeClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        onClick.invoke();
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invokeClick();
        return Unit.INSTANCE;
    }

}
