/*
 * Deprecated class with no fields; its letter-named accessors all throw. toString and equals still
 * return values: any two SkuDetails instances are equal.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Stubbed product details: the accessors and {@link #hashCode()} throw a NullPointerException.
 */
@Deprecated
public final class SkuDetails {

  public String a() {
    throw null;
  }

  public String b() {
    throw null;
  }

  public int c() {
    throw null;
  }

  public String d() {
    throw null;
  }

  public String e() {
    throw null;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SkuDetails)) {
      return false;
    }
    // Both arguments are literal null, which TextUtils.equals treats as equal, so every
    // non-identical SkuDetails comparison returns true.
    return TextUtils.equals(null, null);
  }

  public final String f() {
    throw null;
  }

  public String g() {
    throw null;
  }

  public final String h() {
    throw null;
  }

  @Override
  public int hashCode() {
    throw null;
  }

  @Override
  public String toString() {
    // The text is fixed, so the result is always "SkuDetails: null".
    return "SkuDetails: ".concat("null");
  }
}
