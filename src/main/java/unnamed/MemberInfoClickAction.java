/*
 * Click handler that opens LinkAttrArrayEntityActivity on ApiEndpoints.contactUrl, passed through
 * UserBadgeUtils.formatSafe with argument 3.
 */
package unnamed;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MemberInfoClickAction implements Function0 {
    /**
     * Holds no state, so one instance can serve every click, and each call launches the screen
     * again.
     */
    public final void open() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LinkAttrArrayEntityActivity.Companion.launch(SnsCapaAlbumExport.Companion.getInstance(), UserBadgeUtils.formatSafe(ApiEndpoints.contactUrl, 3));
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        open();
        return Unit.INSTANCE;
    }
}
