/*
 * Shows a room announcement in a popup placed just below a given anchor view. The constructor
 * inflates the bulletin layout, sets the popup width to the screen width minus 22 dp, sets its
 * animation, resolves the text view through initViews and turns dimming off. showBulletin fills
 * the text, or a fixed fallback string when the text is null or empty, then shows the popup on the
 * top activity's decor view. The three integer getters each return 1 and touch no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class BulletinPopup extends BasePopupWindow {
   public transient long reservedLong;
   public transient int reservedInt;
   public transient float reservedFloat;
   public TextView bulletinText;
   public final View contentView;

   public BulletinPopup(Context context) {
      super(context);
      this.contentView = LayoutInflater.from(context).inflate(R.layout.mihaa_pop_room_bulletin, null);
      this.setContentView(this.contentView);
      this.setWidth(Dimens2.getScreenWidth() - Dimens2.dpToPx(22.0F));
      this.setAnimationStyle(R.style.mihaa_MihaaAnimation_Message);
      this.initViews();
      this.setDimEnabled(false);
   }

   private final void initViews() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // The view returned by ViewFinder2.findView is stored as bulletinText, which showBulletin
      // writes to, so the constructor must call initViews before anything can show the popup.
      this.bulletinText = (TextView)ViewFinder2.findView(R.string.mihaa_room_announcement, (TextView)contentView.findViewById(R.id.mihaa_tv_bulletin_title), contentView, R.id.mihaa_tv_bulletin_content);
   }

   public int getItemType(long value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1;
   }

   public int getSpanSize(int position, int spanCount) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1;
   }

   public int getViewType() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1;
   }

   public void showBulletin(String text, View anchor) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      try {
         this.bulletinText.setText(TextUtils.isEmpty(text) ? ResourceStrings.getString(R.string.mihaa_no_bulletin) : text);
         int[] location = new int[2];
         anchor.getLocationOnScreen(location);
         // The popup's top edge is the anchor's screen bottom plus a 15 dp gap; for example, an
         // anchor at screen y 200 with measured height 80 gives 280 plus dpToPx(15).
         int y = location[1] + anchor.getMeasuredHeight() + Dimens2.dpToPx(15.0F);
         Activity activity = ActivityRouter.getTopActivity();
         // A finishing or destroyed top activity, or no top activity at all, skips the show, so
         // nothing appears and no error is raised.
         if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Gravity 48 equals Gravity.TOP and x is 0, so y is measured from the top of the decor
            // view.
            this.showAtLocation(activity.getWindow().getDecorView(), 48, 0, y);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
