/*
 * Click handler that chooses an address from the label of a ListState and opens it in
 * LinkAttrArrayEntityActivity.
 */
package unnamed;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RankInfoClickAction implements Function0 {
    /**
     * Read at click time, so the label current at that moment decides the target.
     */
    public final ListState state;

    public RankInfoClickAction(ListState state) {
        this.state = state;
    }

    public final void open() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // An empty label (per TextChecks.isEmptyText) selects contactUrl and any other label
        // selects supportUrl. Either way formatSafe gets argument 1, not the 3 the help and member
        // handlers pass.
        LinkAttrArrayEntityActivity.Companion.launch(SnsCapaAlbumExport.Companion.getInstance(), UserBadgeUtils.formatSafe(TextChecks.isEmptyText(state.getLabel()) ? ApiEndpoints.contactUrl : ApiEndpoints.supportUrl, 1));
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        open();
        return Unit.INSTANCE;
    }
}
