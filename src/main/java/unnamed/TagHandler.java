/*
 * Callback contract that receives a tag name, its attributes and the Editable being built.
 */
package unnamed;

import android.text.Editable;

import org.xml.sax.Attributes;

public interface TagHandler {
    boolean handleTag(boolean z, String tag, Editable editable, Attributes attributes);
}
