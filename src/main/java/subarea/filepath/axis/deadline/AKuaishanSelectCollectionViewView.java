/*
 * Text view that lets the parent TLSTextView measure first, then shrinks the result to a height
 * cap set through setHeightLimit. A width cap is applied the same way, but maxWidth is fixed at -1
 * in the constructor, so the measured width is always kept.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;

import subarea.filepath.frames.recoginition.fitsize.TLSTextView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AKuaishanSelectCollectionViewView extends TLSTextView {
  public int maxHeight = -1;
  public final int maxWidth;

  public AKuaishanSelectCollectionViewView(Context context) {
    // Mask 6 sets bits 2 and 4, so the chained constructor gets null attrs and defStyleAttr 0.
    this(context, null, 0, 6, null);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public AKuaishanSelectCollectionViewView(Context context, AttributeSet attrs) {
    // Mask 4 sets only bit 4, so attrs is kept and defStyleAttr becomes 0.
    this(context, attrs, 0, 4, null);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  // Bits in mask select which arguments fall back to their defaults.
  public AKuaishanSelectCollectionViewView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public AKuaishanSelectCollectionViewView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    this.maxWidth = -1;
  }

  /**
   * A value of 0 or less turns the cap off; the new limit applies from the next measure pass.
   */
  public final void setHeightLimit(int maxHeight) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    this.maxHeight = maxHeight;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int measuredHeight = this.getMeasuredHeight();
    int measuredWidth = this.getMeasuredWidth();
    int limit = this.maxHeight;
    int height = measuredHeight;
    // With a limit of 300, a measured height of 500 becomes 300 and 200 stays 200; a limit of -1
    // leaves it unchanged.
    if (limit > 0) {
      height = measuredHeight;
      if (measuredHeight > limit) {
        height = limit;
      }
    }

    limit = this.maxWidth;
    int width = measuredWidth;
    if (limit > 0) {
      width = measuredWidth;
      if (measuredWidth > limit) {
        width = limit;
      }
    }

    // Must be called after super.onMeasure so the clamped size replaces the one the parent just
    // recorded.
    this.setMeasuredDimension(width, height);
  }
}
