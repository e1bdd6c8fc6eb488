/*
 * Represents one item that Gson reads from JSON by the annotated field names and that Android
 * passes between components as a Parcel. The Parcel constructor and writeToParcel handle 25 fields
 * in the same fixed order, and CREATOR rebuilds items through that constructor. The unannotated
 * row fields and the transient fields are not parceled. equals and hashCode identify an item by
 * groupId, falling back to sortOrder when both groupIds are 0, and getFormattedPrice truncates the
 * fraction of price to two digits.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SearchResultItem implements Parcelable {
   /**
    * Android requires a static CREATOR field on a Parcelable. createFromParcel delegates to
    * fromParcel and newArray delegates to newItemArray.
    */
   public static final Creator<SearchResultItem> CREATOR = new Creator() {
      public transient long spareLong;
      public transient int spareInt;
      public transient float spareFloat;

      public void onRange(long start, long end) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      }

      public long getCount() {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         return 1L;
      }

      public void onScale(float scale) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      }

      @Override
      public Object createFromParcel(Parcel parcel) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         return fromParcel(parcel);
      }

      public SearchResultItem fromParcel(Parcel parcel) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         return new SearchResultItem(parcel);
      }

      public SearchResultItem[] newItemArray(int size) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         return new SearchResultItem[size];
      }

      @Override
      public Object[] newArray(int size) {
         RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
         return newItemArray(size);
      }
   };
   public transient char spareChar;
   public transient long spareLong;
   /**
    * Each SerializedName string is the JSON key Gson uses for that field, and a field without the
    * annotation is mapped by its own name.
    */
   @SerializedName("AR0TRw0KKBpXEww==")
   private int rank;
   @SerializedName("FR0JSw===")
   public String label = "";
   @SerializedName("HRsJSTsdGw===")
   public String description;
   // Chat-list row fields: the peer, its last message and courtship state.
   public int targetId;
   public String badge;
   public String content;
   public long timestamp;
   public long lastLoadTime;
   public int unreadCount;
   public boolean blacklisted;
   public int courtingState;
   public int courtingType;
   public String courtingText;
   @SerializedName("HBcf=")
   private String note;
   @SerializedName("BxMUbR4==")
   public boolean visible;
   @SerializedName("AicJfAsOEyBbDg===")
   public int size;
   @SerializedName("Bhw4XAEAGg===")
   public int weight;
   @SerializedName("ABwLRwAK=")
   public int[] scores;
   @SerializedName("HRsJSScL=")
   public int level;
   @SerializedName("AicXSg8bEjpHDgw==")
   public long updatedAt;
   @SerializedName("BgElQg8MHA===")
   public boolean hasDiscount;
   @SerializedName("GhsD=")
   public int sortOrder;
   @SerializedName("CxsUWg8BFAs==")
   public double price;
   @SerializedName("BgExRx4==")
   public boolean locked;
   @SerializedName("AiYeXgs==")
   public int groupId;
   @SerializedName("DAIrSxgKGyBPDgw==")
   public String extraInfo;
   @SerializedName("DgQGWg8d=")
   public String code;
   @SerializedName("AR0FQgswGwtYBgU==")
   public int quantity;
   @SerializedName("AjsD=")
   public int count;
   @SerializedName("DB0SXBoGGQk==")
   public int active;
   @SerializedName("AjAIShc==")
   public String title;
   @SerializedName("ARsERQ===")
   public String url;
   @SerializedName("AiYOQws==")
   public long createdAt;
   @SerializedName("AjoO=")
   public int status;
   @SerializedName("Aj8IWAsiBAk==")
   public int type;

   /**
    * Reads must match writeToParcel field by field in both type and order. Adding or moving a
    * field on one side shifts every later value; for example, skipping the readInt for quantity
    * would put count's value into quantity.
    */
   public SearchResultItem(Parcel parcel) {
      this.quantity = parcel.readInt();
      this.count = parcel.readInt();
      this.groupId = parcel.readInt();
      this.sortOrder = parcel.readInt();
      this.title = parcel.readString();
      this.status = parcel.readInt();
      this.type = parcel.readInt();
      this.createdAt = parcel.readLong();
      this.updatedAt = parcel.readLong();
      this.size = parcel.readInt();
      this.label = parcel.readString();
      this.active = parcel.readInt();
      this.level = parcel.readInt();
      this.description = parcel.readString();
      this.scores = parcel.createIntArray();
      this.weight = parcel.readInt();
      this.note = parcel.readString();
      this.url = parcel.readString();
      this.code = parcel.readString();
      this.price = parcel.readDouble();
      // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads as
      // true.
      this.hasDiscount = parcel.readByte() != 0;
      this.visible = parcel.readByte() != 0;
      this.extraInfo = parcel.readString();
      this.locked = parcel.readByte() != 0;
      this.rank = parcel.readInt();
   }

   public void onSwap(char first, char second) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   public float getScale() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1.0F;
   }

   public double getFormattedPrice() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // String concatenation uses Double.toString, so 3.0 gives "3.0" and 12.3456 gives "12.3456".
      String text = "" + this.price;
      // Text equal to either decoded constant returns 0.01 instead of a parsed value.
      if (!TextUtils.isEmpty(text) && !text.equals(StringDecoder.decode("AQcLQg===")) && !text.equals(StringDecoder.decode("X1xX="))) {
         StringBuilder builder = new StringBuilder();
         String[] parts = text.split("\\.");
         // cut the fraction to two digits
         if (parts.length > 1 && parts[1].length() > 2) {
            ImageOptions.appendPart(builder, parts[0], "QQ===");
            builder.append(parts[1].substring(0, 2));
         } else {
            builder.append(text);
         }
         return UserBadgeUtils.toDoubleSafe(builder.toString());
      }
      return 0.01;
   }

   public boolean isActive() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Only exactly 1 counts as active; 0, 2 and negative values are all inactive.
      return this.active == 1;
   }

   @Override
   public int describeContents() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      if (this == other) {
         return true;
      }
      // The exact class is compared, so null or any other type is never equal.
      if (other != null && SearchResultItem.class == other.getClass()) {
         SearchResultItem item = (SearchResultItem) other;
         // items without a group are compared by their sort order
         if (this.groupId == 0 && item.groupId == 0) {
            // For example, two items with groupId 0 and sortOrder 7 are equal. If either groupId
            // is non-zero, sortOrder is not checked and the groupIds must match.
            return this.sortOrder == item.sortOrder;
         }
         return this.groupId == item.groupId;
      }
      return false;
   }

   /**
    * Agrees with equals: groupId when set, else sortOrder, so equal items land in the same bucket.
    */
   @Override
   public int hashCode() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.groupId != 0 ? this.groupId : this.sortOrder;
   }

   @Override
   public String toString() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Only count, groupId, sortOrder, title, status, type, createdAt, size, url, code and price
      // are appended here. hasDiscount and the closing brace are handed to
      // StringBuilders.appendAndClose.
      return StringBuilders.appendAndClose((new StringBuilder()).append(StringDecoder.decode("IhsPTw88Eh1dCgYLLwUKHxw==")).append(StringDecoder.decode("AjsDEw===")).append(this.count).append(StringDecoder.decode("Q1IKehcfElM==")).append(this.groupId).append(StringDecoder.decode("Q1IKewcLSg===")).append(this.sortOrder).append(StringDecoder.decode("Q1IKbAELDlMJ=")).append(this.title).append('\'').append(StringDecoder.decode("Q1IKZgdS=")).append(this.status).append(StringDecoder.decode("Q1IKYwEZEiNdBFQ==")).append(this.type).append(StringDecoder.decode("Q1IKegcCElM==")).append(this.createdAt).append(StringDecoder.decode("Q1IKewA9Eg9KLRwIWw===")).append(this.size).append(StringDecoder.decode("Q1IKYAcMHFMJ=")).append(this.url).append('\'').append(StringDecoder.decode("Q1IKbxgOAw9cXk4==")).append(this.code).append('\'').append(StringDecoder.decode("Q1IKagccAw9AAAxY=")).append(this.price).append(StringDecoder.decode("Q1IOXSwDFg1FXg===")), this.hasDiscount, '}');
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // The write order is the read order the Parcel constructor depends on. writeIntArray also
      // records the array's length, or a null marker, so createIntArray can rebuild scores.
      parcel.writeInt(this.quantity);
      parcel.writeInt(this.count);
      parcel.writeInt(this.groupId);
      parcel.writeInt(this.sortOrder);
      parcel.writeString(this.title);
      parcel.writeInt(this.status);
      parcel.writeInt(this.type);
      parcel.writeLong(this.createdAt);
      parcel.writeLong(this.updatedAt);
      parcel.writeInt(this.size);
      parcel.writeString(this.label);
      parcel.writeInt(this.active);
      parcel.writeInt(this.level);
      parcel.writeString(this.description);
      parcel.writeIntArray(this.scores);
      parcel.writeInt(this.weight);
      parcel.writeString(this.note);
      parcel.writeString(this.url);
      parcel.writeString(this.code);
      parcel.writeDouble(this.price);
      parcel.writeByte(this.hasDiscount ? (byte) 1 : (byte) 0);
      parcel.writeByte(this.visible ? (byte) 1 : (byte) 0);
      parcel.writeString(this.extraInfo);
      parcel.writeByte(this.locked ? (byte) 1 : (byte) 0);
      parcel.writeInt(this.rank);
   }

   /**
    * Leaves every field at its default: label is "", and the other fields are null, 0 or false.
    */
   public SearchResultItem() {
   }
}
