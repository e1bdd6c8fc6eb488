/*
 * Tag names and the attribute name both come from StringDecoder.decode. The size tag works in two
 * steps: its open drops a zero-width SPAN_MARK_MARK AbsoluteSizeSpan at the current end, and its
 * close finds the latest such mark, removes it and lays an exclusive span from the mark's start to
 * the end. The spacer tag does all its work when it opens and appends placeholder text carrying an
 * ImageSpan.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;

import org.nown.ciefq.R;
import org.xml.sax.Attributes;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/** Handles custom tags that add text size and spacing spans to styled text. */
public final class HtmlSpanTagHandler implements TagHandler {

  @Override
  public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // The method returns true for the two recognised names, whether opening or closing, and false
    // for any other tag; the names are compared ignoring case.
    if (opening) {
      if (tag.equalsIgnoreCase(StringDecoder.decode("CR0JWh0GDQs=="))) {
        openSizeTag(output, attributes);
        return true;
      } else if (StringDecoder.decode("AxsJSz0fFg1HDQ4==").equalsIgnoreCase(tag)) {
        openBarTag(output, attributes);
        return true;
      }
    } else {
      if (tag.equalsIgnoreCase(StringDecoder.decode("CR0JWh0GDQs=="))) {
        closeSizeTag(output);
        return true;
      } else if (StringDecoder.decode("AxsJSz0fFg1HDQ4==").equalsIgnoreCase(tag)) {
        // The spacer's closing tag is claimed but does nothing, because openBarTag already
        // inserted everything.
        return true;
      }
    }

    return false;
  }

  private void openSizeTag(Editable output, Attributes attributes) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // A size of zero or below leaves no mark, and closeSizeTag does nothing when no mark is open.
    int size = UserBadgeUtils.toIntSafe(attributes.getValue("", StringDecoder.decode("HBsdSw===")));

    if (size > 0) {
      // The true argument makes AbsoluteSizeSpan treat the size as dip rather than pixels.
      AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, true);

      appendSpan(output, span);
    }
  }

  /**
   * Ignores both arguments and always returns 1.
   */
  public long ratioOf(long sizeScale, long fontSizeScale) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return 1L;
  }

  /**
   * Always returns 1.0f.
   */
  public float defaultScale() {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    float scale = 1.0f;

    return scale;
  }

  /**
   * Ignores percent and always returns 1.
   */
  public int toStep(float percent) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    int pt = 1;

    return pt;
  }

  private void closeSizeTag(Editable output) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // The open mark's size and dip flag are copied into the closing span; replaceSpan then looks
    // up the same mark again.
    AbsoluteSizeSpan size = lastSpanOf(output, AbsoluteSizeSpan.class);
    if (size != null)
      replaceSpan(output, AbsoluteSizeSpan.class, new AbsoluteSizeSpan(size.getSize(), size.getDip()));
  }

  private void openBarTag(Editable output, Attributes attributes) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // Reads the same attribute as the size tag, here as a height passed through Dimens2.dpToPx
    // before the check below.
    int left = UserBadgeUtils.toIntSafe(attributes.getValue("", StringDecoder.decode("HBsdSw===")));
    left = Dimens2.dpToPx(left);

    if (left > 0) {
      GradientDrawable drawable = new GradientDrawable();

      drawable.setShape(GradientDrawable.RECTANGLE);
      // The bounds are 1 pixel wide and the converted value tall, so the image reserves height but
      // almost no width. For example, an attribute of 8 gives bounds 0, 0, 1, dpToPx(8).
      drawable.setBounds(0, 0, 1, left);
      drawable.setColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(),
              R.color.mihaa_transparent));

      // The end is recorded before the append so that the ImageSpan covers exactly the appended
      // placeholder text.
      final int where = output.length();
      output.append(StringDecoder.decode("AxsJSz0fFg1HDQ4=="));

      // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the image span.
      output.setSpan(new ImageSpan(drawable), where, output.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  /**
   * Returns null when the text has no open SPAN_MARK_MARK span of the given type. Otherwise it
   * returns the last such entry in getSpans order.
   */
  private static <T> T lastSpanOf(Spanned text, Class<T> type) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    T[] spans = text.getSpans(0, text.length(), type);

    // Closed spans carry SPAN_EXCLUSIVE_EXCLUSIVE, so the flag test skips them and only unclosed
    // marks match.
    for (int i = spans.length - 1; i >= 0; i--) {
      if (text.getSpanFlags(spans[i]) == Spanned.SPAN_MARK_MARK) {
        return spans[i];
      }
    }
    return null;
  }

  private void appendSpan(Editable editable, Object what) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    int len = editable.length();
    // With SPAN_MARK_MARK, text appended at this point goes after the zero-length span. Its start
    // therefore keeps marking where the tagged text began.
    editable.setSpan(what, len, len, Spanned.SPAN_MARK_MARK);
  }

  /**
   * Removes the last open mark of the type and applies the new spans over its start through the current
   * end.
   */
  private void replaceSpan(Editable editable, Class<?> type, Object... spans) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    // closeSizeTag calls this only after lastSpanOf has found a mark.
    Object span = lastSpanOf(editable, type);
    int start = editable.getSpanStart(span);
    int end = editable.length();
    editable.removeSpan(span);

    // If nothing was appended since the open, start equals end and the mark is simply dropped. For
    // example, an open at 5 and a close at 5 set no span, while an open at 5 and a close at 12
    // cover 5 to 12.
    if (start != end) {
      for (Object s : spans) {
        editable.setSpan(s, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }

  // transient field
  public transient float lastScale;
  public transient long lastSize;
  public transient int lastCount;
}
