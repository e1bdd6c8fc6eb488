/*
 * Holds gift video playback settings as a Serializable value with equality by value. It has no
 * setters and no constructor parameters, so its fields stay at 0 unless written some other way,
 * such as by Java deserialization. openTemplateSound is used by equals, hashCode and toString but
 * has no getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class GiftVideoInfo implements Serializable {
   private long playAtSeconds;
   private long playAtMillis;
   private int playVideoMode;
   private int openVideoSound;
   private int openTemplateSound;

   public final long getPlayAtMillis() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.playAtMillis;
   }

   public final int getOpenVideoSound() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.openVideoSound;
   }

   public final long getPlayAtSeconds() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.playAtSeconds;
   }

   public final int getPlayVideoMode() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.playVideoMode;
   }

   @Override
   public boolean equals(Object other) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // All five fields are compared in turn, and the first difference returns false. The class is
      // final, so the instanceof check is enough to keep equals symmetric.
      if (this == other) {
         return true;
      } else if (!(other instanceof GiftVideoInfo)) {
         return false;
      } else {
         GiftVideoInfo info = (GiftVideoInfo)other;
         if (this.playAtSeconds != info.playAtSeconds) {
            return false;
         } else if (this.playAtMillis != info.playAtMillis) {
            return false;
         } else if (this.playVideoMode != info.playVideoMode) {
            return false;
         } else if (this.openVideoSound != info.openVideoSound) {
            return false;
         } else {
            return this.openTemplateSound == info.openTemplateSound;
         }
      }
   }

   @Override
   public int hashCode() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Mixes all five fields with the usual multiplier 31 in the same order as equals, so equal
      // objects hash alike. For example, playAtSeconds 1 and every other field 0 gives 1 to 961 to
      // 923521.
      int result = Long.hashCode(this.playAtSeconds);
      result = (result * 31 + Long.hashCode(this.playAtMillis)) * 31 + this.playVideoMode;
      return (result * 31 + this.openVideoSound) * 31 + this.openTemplateSound;
   }

   @Override
   public String toString() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // playAtSeconds and playAtMillis are printed back to back under one label, so 12 and 345
      // appear as playAt=12345.
      return "MihaaGiftCustomVideoInfo(playAt=" + this.playAtSeconds + "" + this.playAtMillis + ", playVideoMode=" + this.playVideoMode + ", openVideoSound=" + this.openVideoSound + ", openTemplateSound=" + this.openTemplateSound + ")";
   }
}
