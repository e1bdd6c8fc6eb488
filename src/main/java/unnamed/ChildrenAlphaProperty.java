/*
 * Exposes a ViewGroup's children alpha as an animatable Float property: the value lives in a view
 * tag so get can read it back, and set also applies it to each current child.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

/** Keeps an alpha value in a view tag and applies it to every child. */
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

  private ChildrenAlphaProperty(String str) {
    super(Float.class, str);
  }

  @Override
  public Float get(ViewGroup parent) {
    Float value = (Float) parent.getTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag);
    if (value != null) {
      return value;
    }
    // Falls back to 1, fully opaque, when no alpha has been stored yet.
    return 1f;
  }

  @Override
  public void set(ViewGroup parent, Float value) {
    float alpha = value;
    parent.setTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag, value);
    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      // Only children present now are updated; views added later keep their own alpha.
      parent.getChildAt(i).setAlpha(alpha);
    }
  }
}
