/*
 * Declares how to produce a Typeface for a Compose FontFamily and font index, either within a
 * generic family group or on its own.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;
import android.graphics.Typeface;

public interface TypefaceLoader {

  Typeface createTypefaceForRequest(GenericFontFamily familyGroup, FontFamily fontFamily, int fontIndex);

  Typeface createTypeface(FontFamily fontFamily, int fontIndex);
}
