/*
 * Static delegate that exposes BaseResourceHelper.getResources through this subclass.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceHelper extends BaseResourceHelper {
    public static Resources getResources(Context context) {
        return BaseResourceHelper.getResources(context);
    }
}
