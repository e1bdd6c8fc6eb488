package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import android.graphics.Typeface;

public interface TypefaceLoader {

  Typeface createTypefaceForRequest(FontFamilyGroup familyGroup, FontFamily fontFamily, int fontIndex);

  Typeface createTypeface(FontFamily fontFamily, int fontIndex);
}
