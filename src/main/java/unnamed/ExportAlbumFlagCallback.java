/*
 * Function0 that starts LinkAttrArrayEntityActivity with the SnsCapaAlbumExport instance and a
 * string formatted from AppConfig.ABOUT_URL. It differs from ExportAlbumCallback in the URL, and
 * in letting a boolean fixed at construction choose the second formatSafe argument.
 */
package unnamed;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportAlbumFlagCallback implements Function0 {
   public final boolean flag;

   public ExportAlbumFlagCallback(boolean flag) {
      super();
      this.flag = flag;
   }

   public final void run() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // A true flag passes 2; a false flag passes 3, the value ExportAlbumCallback always uses.
      LinkAttrArrayEntityActivity.Companion
              .start(SnsCapaAlbumExport.Companion.getInstance(), UserBadgeUtils.formatSafe(AppConfig.ABOUT_URL, this.flag ? 2 : 3));
   }

   @Override
   public Object invoke() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.run();
      return Unit.INSTANCE;
   }
}
