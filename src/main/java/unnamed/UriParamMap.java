package unnamed;

import android.net.Uri;

import javax.annotation.Nullable;

public final class UriParamMap {
    public final ParamMap paramsByUri;

    public UriParamMap(ParamMap paramsByUri) {
        this.paramsByUri = paramsByUri;
    }

    @Nullable
    public final String getParam(@Nullable Uri uri, @Nullable String param1, @Nullable String param2, String paramName) {
        ParamMap paramMap = null;
        if (uri != null) {
            paramMap = (ParamMap) paramsByUri.get(uri.toString());
        }
        if (paramMap == null) {
            return null;
        }
        return (String) paramMap.get("".concat(paramName));
    }
}
