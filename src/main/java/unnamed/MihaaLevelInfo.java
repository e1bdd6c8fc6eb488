/*
 * Value type holding exp, level, medal and next. Gson fills it through the SerializedName keys,
 * and it moves between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.fromParcel must use the same order (long, int, string, long); if one changes
 * without the other, every field read after the mismatch is corrupted. equals, hashCode and
 * toString cover all four fields, and medal may be null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class MihaaLevelInfo implements Parcelable {

   /**
    * Android finds this static CREATOR field by name to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<MihaaLevelInfo> CREATOR;
   /**
    * Gson matches these exact JSON keys to the fields, so they must equal the payload's keys.
    */
   @SerializedName("CgoX=")
   private long exp;
   @SerializedName("AxcRSwI==")
   private int level;
   @SerializedName("AhcDTwI==")
   private String medal;
   @SerializedName("ARcfWg===")
   private long next;

   public MihaaLevelInfo(long exp, int level, String medal, long next) {
      super();
      this.exp = exp;
      this.level = level;
      this.medal = medal;
      this.next = next;
   }

   public static final class ParcelCreator implements Parcelable.Creator {

      /**
       * Reads in the order writeToParcel writes; readString may return null, which medal accepts.
       */
      public final MihaaLevelInfo fromParcel(Parcel parcel) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         long exp = parcel.readLong();
         int level = parcel.readInt();
         String medal = parcel.readString();
         long next = parcel.readLong();
         return new MihaaLevelInfo(exp, level, medal, next);
      }

      public final MihaaLevelInfo[] arrayOf(int n) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         // Returns n empty (null) slots.
         return new MihaaLevelInfo[n];
      }

      @Override
      public Object createFromParcel(Parcel source) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         return fromParcel(source);
      }

      @Override
      public Object[] newArray(int size) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         return arrayOf(size);
      }
   }

   public final long getExp() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return exp;
   }

   public final int getLevel() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return level;
   }

   public final String getMedal() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return medal;
   }

   public final long getNext() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return next;
   }

   static {
      MihaaLevelInfo.ParcelCreator creator = new MihaaLevelInfo.ParcelCreator();
      CREATOR = creator;
   }

   @Override
   public final int describeContents() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (this == other) {
         return true;
      } else if (!(other instanceof MihaaLevelInfo)) {
         return false;
      } else {
         MihaaLevelInfo info = (MihaaLevelInfo) other;
         if (exp != info.exp) {
            return false;
         } else if (level != info.level) {
            return false;
         } else if (!Intrinsics.areEqual(medal, info.medal)) {
            return false;
         } else {
            return next == info.next;
         }
      }
   }

   @Override
   public int hashCode() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      long exp = this.exp;
      // Same folding as Long.hashCode, the high 32 bits XOR the low 32 bits; exp 1L << 32 gives 1.
      int expHash = (int)(exp ^ exp >>> 32);
      // Fields combine in declaration order with multiplier 31, and a null medal contributes 0.
      int partial = ((expHash * 31 + this.level) * 31);
      String medal = this.medal;
      int medalHash;
      if(medal == null) {
         medalHash = 0;
      } else {
         medalHash = medal.hashCode();
      }

      int withMedal = (partial + medalHash) * 31;
      long next = this.next;
      int nextHash = (int)(next ^ next >>> 32);
      return withMedal + nextHash;
   }

   @Override
   public String toString() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      long exp = this.exp;
      int level = this.level;
      String medal = this.medal;
      long next = this.next;
      StringBuilder sb = new StringBuilder("MihaaLevelInfo(exp=");
      sb.append(exp);
      sb.append(", level=");
      sb.append(level);
      sb.append(", medal=");
      sb.append(medal);
      sb.append(", next=");
      return CallbackDispatcher.appendLongAndSuffix(next, ")", sb);
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // A null dest throws before anything is written.
      Intrinsics.checkNotNullParameter(dest, "dest");
      dest.writeLong(this.exp);
      dest.writeInt(this.level);
      // writeString accepts null, so a null medal comes back as null.
      dest.writeString(this.medal);
      dest.writeLong(this.next);
   }

}
