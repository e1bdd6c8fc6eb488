/*
 * Gson-mapped medal state for a room user and anchor, with a check that the medal can still be
 * shown. isValid needs a medal config with a non-empty category and either the pending flag or an
 * endTime still ahead of SystemClock.elapsedRealtime(). getMedalText returns that category only
 * when the state is valid, else an empty string. reset and setTimestamp do nothing.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class TimedMedalState {

   @SerializedName("Gx0==")
   public RoomUserInfo anchorInfo;
   /**
    * Transient fields are skipped by Gson and not filled from JSON.
    */
   public transient char tag;
   @SerializedName("CgoXRxwKKApPFww6BR0GFwla=")
   public long endTime;
   @SerializedName("CQAIQw===")
   public RoomUserInfo userInfo;
   @SerializedName("GBoIQgs8Eg9a=")
   public boolean pending = false;
   @SerializedName("CBsBWg===")
   public ShowConfig medalInfo;
   @SerializedName("Hx0U=")
   public int count;
   @SerializedName("HAcVXgIaBA===")
   public long expireTime;
   @SerializedName("HBoIWScBEA===")
   public boolean active = false;
   public transient long timestamp;


   public static boolean isValid(TimedMedalState state) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      boolean valid = false;
      if(state != null) {
         ShowConfig config = state.medalInfo;
         // endTime is compared with elapsedRealtime, so it must be on the time-since-boot clock,
         // not wall-clock time; an endTime equal to now counts as expired unless pending is set.
         if(config != null && !TextUtils.isEmpty(config.getCategory()) && (state.pending || state.endTime - SystemClock.elapsedRealtime() > 0L)) {
            valid = true;
         }
      }

      return valid;
   }

   public void reset() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   public void setTimestamp(long time) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   public String getMedalText() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Callers get an empty string rather than null when the state is invalid.
      String text = "";
      if(isValid(this)) {
         ShowConfig config = this.medalInfo;
         if(config != null) {
            text = config.getCategory();
         }
      }

      return text;
   }
}
