/*
 * Click handler that opens LinkAttrArrayEntityActivity on ApiEndpoints.supportUrl, passed through
 * UserBadgeUtils.formatSafe with argument 3.
 */
package unnamed;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HelpClickAction implements Function0 {
    /**
     * Matches MemberInfoClickAction except for the endpoint: supportUrl here, contactUrl there.
     * Both pass 3 to formatSafe.
     */
    public final void open() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LinkAttrArrayEntityActivity.Companion.launch(SnsCapaAlbumExport.Companion.getInstance(), UserBadgeUtils.formatSafe(ApiEndpoints.supportUrl, 3));
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        open();
        return Unit.INSTANCE;
    }
}
