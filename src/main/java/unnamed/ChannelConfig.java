/*
 * Holds a channel's display settings as public fields and reports whether the channel has playable
 * content. getPrimaryItem looks up one VideoInfo in itemsByKey under a fixed key. hasContent
 * builds on that lookup and is true only when the item's video string has at least one
 * non-whitespace character. getUid and getIndex both read count, and computeLevel returns 1 for
 * any input.
 */
package unnamed;

import java.util.HashMap;

import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer.PlayDynamicInfo;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer.VideoInfo;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ChannelConfig {
   public transient int spareInt;
   public transient float spareFloat;
   public String url;
   public String name;
   public PlayDynamicInfo endSegment;
   public PlayDynamicInfo startSegment;
   public int count;
   public boolean enabled;
   public String title;
   public String iconUrl;
   public String imagePath;
   public HashMap<String, VideoInfo> itemsByKey;
   /**
    * showTitle and showSubtitle start true, and every other field keeps the Java default (null, 0
    * or false) until it is set.
    */
   public boolean showTitle = true;
   public boolean showSubtitle = true;

   public void reset() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
   }

   public int computeLevel(float value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return 1;
   }

   /** The entering user's id, which createBarrage keeps in count. */
   public int getUid() {
      return this.count;
   }

   public int getIndex() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return this.count;
   }

   public VideoInfo getPrimaryItem() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, VideoInfo> items = this.itemsByKey;
      // A null or empty map gives null without a lookup, and a non-empty map that lacks the key
      // also gives null through HashMap.get.
      if (items != null && !items.isEmpty()) {
         return this.itemsByKey.get(StringDecoder.decode("GRsDSwE=="));
      }
      return null;
   }

   public boolean hasContent() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      HashMap<String, VideoInfo> items = this.itemsByKey;
      if (items == null) {
         return false;
      }
      if (items.isEmpty()) {
         return false;
      }
      VideoInfo item = this.getPrimaryItem();
      if (item == null) {
         return false;
      }
      // The result of getVideo is used with no null check, so a null video string throws
      // NullPointerException here.
      String video = item.getVideo();
      // true as soon as a non-whitespace character is found
      for (int index = 0; index < video.length(); ) {
         int codePoint = video.codePointAt(index);
         if (!Character.isWhitespace(codePoint)) {
            return true;
         }
         // The loop steps by code point, so a surrogate pair such as an emoji is read as one unit
         // of two chars. Character.isWhitespace does not count the non-breaking space U+00A0, so a
         // string made only of those counts as content.
         index += Character.charCount(codePoint);
      }
      // An empty string skips the loop, and an all-whitespace string runs through it, so both end
      // here.
      return false;
   }
}
