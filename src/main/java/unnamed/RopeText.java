/*
 * Holds editable text as a base string plus at most one GapBuffer window replacing the base range
 * from start to end. Reads splice three parts: the base before start, the buffer contents, and the
 * base from end onward. replaceRange creates the window on the first edit and edits inside it
 * while later edits stay within it. Otherwise it flattens everything back into a single string and
 * retries.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RopeText {
   public GapBuffer root;
   public String text;
   public int start;
   public int end;

   static {
      new Defaults(null);
   }

   public RopeText(String text) {
      this.text = text;
      this.start = -1;
      this.end = -1;
   }

   public final char charAt(int index) {
      GapBuffer buffer = this.root;
      if (buffer == null) {
         return this.text.charAt(index);
      } else if (index < this.start) {
         return this.text.charAt(index);
      } else {
         // Example: with start 10, a buffer of length 20 and end 25, index 5 reads base index 5
         // and index 15 reads buffer index 5. Index 40 reads base index 40 - (10 + 20 - 25) = 35.
         return index < this.start + buffer.length() ? buffer.charAt(index - this.start) : this.text.charAt(index - (this.start + (buffer.length() - this.end)));
      }
   }

   public final int length() {
      GapBuffer buffer = this.root;
      // The buffer length plus the base characters outside the window. For example, a base of 100,
      // window 10 to 25 and buffer length 20 gives 20 + 85 = 105.
      return buffer == null ? this.text.length() : buffer.length() + (this.text.length() - (this.end - this.start));
   }

   public final void replaceRange(int start, int end, String text) {
      int valid = 1;
      int check;
      // Only the order of the bounds and a non-negative start are validated before editing.
      if (start <= end) {
         check = 1;
      } else {
         check = 0;
      }

      if (check == 0) {
         ArgumentChecks.throwIllegalArgument("start index must be less than or equal to end index: " + start + " > " + end);
      }

      if (start >= 0) {
         check = valid;
      } else {
         check = 0;
      }

      if (check == 0) {
         ArgumentChecks.throwIllegalArgument("start must be non-negative, but was " + start);
      }

      int gapStartOffset;
      int gapEndOffset;
      GapBuffer buffer = this.root;
      done: {
         if (buffer == null) {
            // Build a buffer holding the new text plus up to 64 chars of context on each side.
            byte gapSize = 64;
            // Capacity is at least 255 chars, or the new text plus 128 for two 64-char context
            // slices. For example, a 10-char insert gets 255 and a 300-char insert gets 428.
            int newGapLength = Math.max(255, text.length() + 128);
            char[] array = new char[newGapLength];
            gapStartOffset = Math.min(start, gapSize);
            // Context is clipped at the string's edges. An edit starting at 20 keeps only 20
            // leading chars, and an end 30 chars from the tail keeps 30 trailing chars.
            gapEndOffset = Math.min(this.text.length() - end, gapSize);
            StringCopier.copy(this.text, array, 0, start - gapStartOffset, start);
            // Trailing context is placed at the array's tail, leaving the middle free as the gap.
            // GapBuffer receives that gap as running from just after the inserted text to
            // newGapLength - gapEndOffset.
            StringCopier.copy(this.text, array, newGapLength - gapEndOffset, end, end + gapEndOffset);
            CharArrayUtils.copyChars(text, array, gapStartOffset);
            this.root = new GapBuffer(array, gapStartOffset + text.length(), newGapLength - gapEndOffset);
            // The window now covers the base from the leading context's start to the trailing
            // context's end, which is exactly the part the buffer stands in for.
            this.start = start - gapStartOffset;
            this.end = end + gapEndOffset;
         } else {
            // Offsets are made relative to the window's start. The edit is applied in place only
            // when both fall within the buffer's current length.
            gapStartOffset = start - this.start;
            gapEndOffset = end - this.start;
            if (gapStartOffset >= 0 && gapEndOffset <= buffer.length()) {
               buffer.replaceText(gapStartOffset, gapEndOffset, text);
               break done;
            }

            // The edit lies outside the buffered window: flatten and start over.
            this.text = this.toString();
            this.root = null;
            this.start = -1;
            this.end = -1;
            // With the buffer cleared, the recursive call takes the first branch and builds a
            // fresh window around the new edit position.
            this.replaceRange(start, end, text);
         }
      }

   }

   @Override
   public String toString() {
      GapBuffer buffer = this.root;
      if (buffer == null) {
         return this.text;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(this.text, 0, this.start);
         buffer.appendTo(builder);
         builder.append(this.text, this.end, this.text.length());
         return builder.toString();
      }
   }

   public static final class Defaults {
      private Defaults() {
      }

      public Defaults(DefaultConstructorMarker marker) {
         this();
      }
   }
}
