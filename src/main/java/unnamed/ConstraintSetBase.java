/*
 * Abstract base for a set keyed by a start id, an end id and an optional regex that names must
 * match in full. Subclasses supply cloning, inflation from XML attributes, application to a spline
 * map and name collection. copyFrom and setEndId return this, so calls can be chained.
 */
package unnamed;

import androidx.constraintlayout.motion.utils.ViewSpline;
import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintSetBase {
  public int startId;
  public int endId;
  public String idPattern;
  public HashMap<String, androidx.constraintlayout.widget.ConstraintAttribute> attributes;

  public ConstraintSetBase() {
    // -1 marks an id that has not been set.
    this.startId = -1;
    this.endId = -1;
    this.idPattern = null;
  }

  @Override
  public abstract ConstraintSetBase clone();

  public ConstraintSetBase copyFrom(ConstraintSetBase src) {
    this.startId = src.startId;
    this.endId = src.endId;
    this.idPattern = src.idPattern;
    // The attribute map is shared rather than copied, so later edits made through either object
    // show in both.
    this.attributes = src.attributes;
    return this;
  }

  public boolean matchesPattern(String str) {
    // String.matches needs the whole string to match, and a null pattern or null input gives false
    // instead of throwing.
    return this.idPattern != null && str != null && str.matches(this.idPattern);
  }

  /**
   * The default does nothing; subclasses may override it.
   */
  public void mapIds(HashMap<String, Integer> helper) {}

  public abstract void inflateFrom(Context context, AttributeSet set);

  public abstract void applyAttributes(HashMap<String, ViewSpline> attributes);

  public abstract void collectNames(HashSet<String> out);

  public ConstraintSetBase setEndId(int id) {
    this.endId = id;
    return this;
  }
}
