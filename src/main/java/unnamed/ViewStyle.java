/*
 * Immutable value holding header, footer, divider and badge visibility plus a SecureFlagPolicy,
 * with equals and hashCode over all five fields. The shorter constructors and the mask-taking
 * constructors fill left-out fields with defaults: true for the flags and SecureFlagPolicy.Inherit
 * for the policy.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.window.SecureFlagPolicy;
import androidx.annotation.Keep;

public final class ViewStyle {
   public final boolean showHeader;
   public final boolean showFooter;
   public final boolean showDivider;
   public final SecureFlagPolicy alignment;
   public final boolean showBadge;

   public final boolean getShowHeader() {
      return showHeader;
   }

   public final boolean getShowFooter() {
      return showFooter;
   }

   public final boolean getShowDivider() {
      return showDivider;
   }

   public final SecureFlagPolicy getAlignment() {
      return this.alignment;
   }

   public final boolean getShowBadge() {
      return showBadge;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof ViewStyle)) {
         return false;
      }

      ViewStyle style = (ViewStyle)other;
      if (this.showHeader != style.showHeader) {
         return false;
      }

      if (this.showFooter != style.showFooter) {
         return false;
      }

      // The policy is compared by reference, which for enum constants matches equality.
      if (this.alignment != style.alignment) {
         return false;
      }

      if (this.showDivider != style.showDivider) {
         return false;
      }

      return this.showBadge == style.showBadge;
   }

   @Override
   public int hashCode() {
      // 1231 and 1237 are the codes Boolean.hashCode gives for true and false. alignment must be
      // non-null here, or hashCode throws.
      int result = 0;
      result = result * 31 + (this.showHeader ? 1231 : 1237);
      result = result * 31 + (this.showFooter ? 1231 : 1237);
      result = result * 31 + this.alignment.hashCode();
      result = result * 31 + (this.showDivider ? 1231 : 1237);
      result = result * 31 + (this.showBadge ? 1231 : 1237);
      return result;
   }

   public ViewStyle(boolean showHeader, boolean showFooter, SecureFlagPolicy alignment, boolean showDivider, boolean showBadge) {
      this.showHeader = showHeader;
      this.showFooter = showFooter;
      this.alignment = alignment;
      this.showDivider = showDivider;
      this.showBadge = showBadge;
   }

   /**
    * Each set bit in defaultsMask replaces one argument with its default: 1 header, 2 footer, 4
    * alignment, 8 divider, 16 badge. For example, mask 5 forces header to true and alignment to
    * Inherit, and keeps footer, divider and badge as passed.
    */
   public ViewStyle(boolean showHeader, boolean showFooter, SecureFlagPolicy alignment, boolean showDivider, boolean showBadge, int defaultsMask, DefaultConstructorMarker constructorMarker) {
      this((defaultsMask & 1) != 0 ? true : showHeader,
              (defaultsMask & 2) != 0 ? true : showFooter,
              (defaultsMask & 4) != 0 ? SecureFlagPolicy.Inherit : alignment,
              (defaultsMask & 8) != 0 ? true : showDivider,
              (defaultsMask & 0x10) != 0 ? true : showBadge);
   }

   /**
    * Same scheme over three flags, with bits 1, 2 and 4 for header, footer and divider. Alignment
    * then becomes Inherit and badge becomes true.
    */
   public ViewStyle(boolean showHeader, boolean showFooter, boolean showDivider, int defaultsMask, DefaultConstructorMarker constructorMarker) {
      this((defaultsMask & 1) != 0 ? true : showHeader,
              (defaultsMask & 2) != 0 ? true : showFooter,
              (defaultsMask & 4) != 0 ? true : showDivider);
   }

   public ViewStyle(boolean showHeader, boolean showFooter, boolean showDivider) {
      this(showHeader, showFooter, SecureFlagPolicy.Inherit, showDivider, true);
   }

   /**
    * Bits 1, 2 and 4 default header, footer and alignment. Divider and badge become true.
    */
   public ViewStyle(boolean showHeader, boolean showFooter, SecureFlagPolicy alignment, int defaultsMask, DefaultConstructorMarker constructorMarker) {
      this((defaultsMask & 1) != 0 ? true : showHeader,
              (defaultsMask & 2) != 0 ? true : showFooter,
              (defaultsMask & 4) != 0 ? SecureFlagPolicy.Inherit : alignment);
   }

   @Keep
   public ViewStyle(boolean showHeader, boolean showFooter, SecureFlagPolicy alignment) {
      this(showHeader, showFooter, alignment, true, true);
   }

   public ViewStyle() {
      // Mask 31 sets all five bits, so every field takes its default: true, true, Inherit, true,
      // true. The values passed here are discarded.
      this(false, false, (SecureFlagPolicy)null, false, false, 31, (DefaultConstructorMarker)null);
   }
}
