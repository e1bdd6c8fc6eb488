package unnamed;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleClickAction implements Function0 {

    public final MutableState state;

    public ToggleClickAction(MutableState state) {
        this.state = state;
    }

    /**
     * Opens the formatted about page first, then writes false to the state so the
     * more entry closes after the page is opened.
     */
    public final void runAction() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LinkAttrArrayEntityActivity.launcher.open(SnsCapaAlbumExport.Companion.getInstance(), UserBadgeUtils.formatSafe(ApiEndpoints.aboutUrl, 1));
        this.state.setValue(false);
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        runAction();
        // The caller only gets Unit back; the effect is entirely in runAction.
        return Unit.INSTANCE;
    }
}
