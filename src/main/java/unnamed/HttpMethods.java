package unnamed;

public final class HttpMethods {
    public static final HttpMethods instance = new HttpMethods();

    private HttpMethods() {
    }

    public static final boolean expectsRequestBody(String method) {
        wz1.g(method, "method");
        // Case-sensitive match. Only these five methods require a body.
        return wz1.b(method, "POST") || wz1.b(method, "PUT") || wz1.b(method, "PATCH") || wz1.b(method, "PROPPATCH") || wz1.b(method, "REPORT");
    }

    public final boolean isNotPropfind(String method) {
        wz1.g(method, "method");
        return !wz1.b(method, "PROPFIND");
    }

    public final boolean isPropfind(String method) {
        wz1.g(method, "method");
        return wz1.b(method, "PROPFIND");
    }

    public static final boolean hasRequestBody(String method) {
        wz1.g(method, "method");
        // Every method except GET and HEAD may carry a body, including unknown ones.
        return (wz1.b(method, "GET") || wz1.b(method, "HEAD")) ? false : true;
    }
}
