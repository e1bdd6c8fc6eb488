/*
 * A constraint-layout parser element over a char array whose hash follows its content text.
 * fromString marks the whole string as the element's span, from 0 to length − 1: for "abc" the end
 * is 2, and for an empty string the end is -1.
 */
package unnamed;

import androidx.constraintlayout.core.parser.CLElement;
public final class JsonString extends CLElement {

  public JsonString(char[] chars) {
    super(chars);
  }

  public static JsonString fromString(String str) {
    final JsonString jsonString = new JsonString(str.toCharArray());
    jsonString.setStart(0L);
    jsonString.setEnd(str.length() - 1);
    return jsonString;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Matching content makes two JsonStrings equal; otherwise the decision falls to CLElement's
    // equals.
    if (o instanceof JsonString && content().equals(((JsonString) o).content())) {
      return true;
    }
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    return content().hashCode();
  }
}
