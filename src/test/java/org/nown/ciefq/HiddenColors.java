package org.nown.ciefq;

import android.graphics.Color;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test shadow for Color: the code's hidden colour strings stay encoded (StringDecoder decodes nothing), and the
 * platform's parser throws on them, so under test a colour that doesn't parse shows as grey. Parsable colours are
 * parsed as the platform does.
 */
@Implements(Color.class)
public class HiddenColors {
  @Implementation
  protected static int parseColor(String s) {
    try {
      return Shadow.directlyOn(Color.class, "parseColor", ClassParameter.from(String.class, s));
    } catch (RuntimeException e) {
      return 0xff808080;
    }
  }
}
