/*
 * Resolves a key against one named section of a LocaleTables owner, fetching the section from the
 * owner on each call.
 */
package unnamed;

import java.util.Map;

/**
 * Looks up keys in the owner's table section named {@link #sectionName}.
 */
public final class LocaleStringLookup implements StringLookup {

  public final LocaleTables owner;
  public final String sectionName;

  public LocaleStringLookup(LocaleTables owner, String sectionName) {
    this.owner = owner;
    this.sectionName = sectionName;
  }

  @Override
  public final String lookup(String key) {
    Map section = (Map) LocaleTables.getSections(owner).get(sectionName);
    // Null is returned both when the section is absent and when the key is absent, and also when
    // the key maps to null; a non-String value throws ClassCastException.
    if (section == null || !section.containsKey(key)) {
      return null;
    }
    return (String) section.get(key);
  }
}
