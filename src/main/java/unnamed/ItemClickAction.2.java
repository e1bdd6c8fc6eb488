package unnamed;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ItemClickAction implements Function0 {

    public ItemClickAction() {
    }

    /**
     * Opens the formatted contact page; with no fields, every instance behaves the same.
     */
    public final void runItemAction() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LinkAttrArrayEntityActivity.launcher.open(SnsCapaAlbumExport.companion.getInstance(), UserBadgeUtils.formatSafe(ApiEndpoints.contactUrl, 3));
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        runItemAction();
        return Unit.INSTANCE;
    }
}
