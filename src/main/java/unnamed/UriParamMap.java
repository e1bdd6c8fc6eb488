/*
 * Looks up a named value in a two-level map, first by the URI's string form and then by parameter
 * name. A null URI, or a URI with no entry, gives null.
 */
package unnamed;

import android.net.Uri;

import javax.annotation.Nullable;

import java.util.Map;

public final class UriParamMap {
    public final Map paramsByUri;

    public UriParamMap(Map paramsByUri) {
        this.paramsByUri = paramsByUri;
    }

    @Nullable
    public final String getParam(@Nullable Uri uri, @Nullable String param1, @Nullable String param2, String paramName) {
        Map paramMap = null;
        if (uri != null) {
            paramMap = (Map) paramsByUri.get(uri.toString());
        }
        if (paramMap == null) {
            return null;
        }
        // Concatenating onto an empty literal yields paramName unchanged. A null paramName makes
        // String.concat throw NullPointerException, and a stored value that is not a String fails
        // the cast.
        return (String) paramMap.get("".concat(paramName));
    }
}
