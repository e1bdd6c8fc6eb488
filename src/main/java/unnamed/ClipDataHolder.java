/*
 * Holder whose getters always return null or zero and carry no clip data.
 */
package unnamed;

import android.content.ClipData;

public final class ClipDataHolder {
    public final ClipData getClipData() { return null; }

    public final int getFlags() { return 0; }

    public final Object getTag() { return null; }
}
