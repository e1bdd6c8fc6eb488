/*
 * Case-sensitive checks on HTTP method names. The two static checks differ, so DELETE passes
 * hasRequestBody but not expectsRequestBody.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HttpMethods {
    public static final HttpMethods instance = new HttpMethods();

    private HttpMethods() {
    }

    public static final boolean expectsRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // Only these five names return true; "post" in lower case returns false because areEqual
        // uses equals.
        return Intrinsics.areEqual(method, "POST") || Intrinsics.areEqual(method, "PUT") || Intrinsics.areEqual(method, "PATCH") || Intrinsics.areEqual(method, "PROPPATCH") || Intrinsics.areEqual(method, "REPORT");
    }

    public final boolean isNotPropfind(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !Intrinsics.areEqual(method, "PROPFIND");
    }

    public final boolean isPropfind(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return Intrinsics.areEqual(method, "PROPFIND");
    }

    public static final boolean hasRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // True for every name except GET and HEAD, including names such as OPTIONS.
        return (Intrinsics.areEqual(method, "GET") || Intrinsics.areEqual(method, "HEAD")) ? false : true;
    }
}
