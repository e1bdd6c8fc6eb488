/*
 * Runnable that applies one of three layout changes to a GoodsPOIModelLayout, selected by the
 * action code given at construction.
 */
package unnamed;

import subarea.filepath.axis.deadline.GoodsPOIModelLayout;

public final class LayoutRunnable implements Runnable {
   public final int action;
   public final GoodsPOIModelLayout layout;

   public LayoutRunnable(GoodsPOIModelLayout layout, int action) {
      this.action = action;
      this.layout = layout;
   }

   @Override
   public final void run() {
      // 0 collapses and 1 expands to emoji. Any other value, including negatives, expands to
      // sound.
      switch (this.action) {
         case 0:
            GoodsPOIModelLayout.collapseSpace(this.layout);
            return;
         case 1:
            GoodsPOIModelLayout.expandSpaceToEmoji(this.layout);
            return;
         default:
            GoodsPOIModelLayout.expandSpaceToSound(this.layout);
      }
   }
}
