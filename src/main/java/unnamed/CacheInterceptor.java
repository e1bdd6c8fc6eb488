/*
 * Serves an OkHttp request from the network under a computed cache strategy, with no stored
 * response given to the strategy. intercept picks one of four outcomes: a 504 when neither network
 * nor cache can be used, the cached response when no network request is needed, a failure on a 304
 * revalidation, or the network response with bodiless copies of both sources attached. CacheHelper
 * merges cached and network headers and strips bodies, and its static entry points take the shared
 * helper instance.
 */
package unnamed;

import okhttp3.Protocol;
import okhttp3.ResponseBody;
import kotlin.text.StringsKt;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.EventListener;
import okhttp3.internal.cache.CacheStrategy;
import okhttp3.internal.connection.RealCall;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheInterceptor implements Interceptor {
    public static final CacheHelper helper = new CacheHelper(null);

    public CacheInterceptor(ResponseCache cache) {
        super();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Call call = chain.call();
        long nowMillis = System.currentTimeMillis();
        // The factory is handed null as the cached candidate, and compute decides whether a
        // network request, a cached response, both or neither remain.
        CacheStrategy strategy = new CacheStrategy.Factory(nowMillis, chain.request(), null).compute();
        Request networkRequest = strategy.getNetworkRequest();
        Response cacheResponse = strategy.getCacheResponse();
        // Events go to the call's own listener when it is a RealCall and otherwise to
        // EventListener.NONE, so the calls below never need a null check.
        RealCall realCall = call instanceof RealCall ? (RealCall) call : null;
        EventListener eventListener = realCall != null ? realCall.getEventListener$okhttp() : null;
        if (eventListener == null) {
            eventListener = EventListener.NONE;
        }

        // Neither source is usable, so a synthetic 504 with an empty body is built and returned
        // without contacting the network.
        if (networkRequest == null && cacheResponse == null) {
            Response response = new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(504)
                    .message("Unsatisfiable Request (only-if-cached)")
                    .body(HttpUtil.EMPTY_RESPONSE)
                    .sentRequestAtMillis(-1L)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build();
            eventListener.satisfactionFailure(call, response);
            return response;
        }

        if (networkRequest == null) {
            // Reaching here with no network request means the previous check left cacheResponse
            // non-null.
            Intrinsics.checkNotNull(cacheResponse);
            Response cachedOnlyResponse =
                    cacheResponse.newBuilder()
                            .cacheResponse(CacheHelper.withoutBody(helper, cacheResponse))
                            .build();
            eventListener.cacheHit(call, cachedOnlyResponse);
            return cachedOnlyResponse;
        }

        // Reports the cached response as a conditional hit before the network is consulted.
        if (cacheResponse != null) {
            eventListener.cacheConditionalHit(call, cacheResponse);
        }

        Response networkResponse;
        networkResponse = chain.proceed(networkRequest);

        if (cacheResponse != null) {
            if (networkResponse != null) {
                // A 304 means the server confirmed the cached copy; its headers are merged with
                // the cached ones before the failure below.
                if (networkResponse.code() == 304) {
                    cacheResponse.newBuilder()
                            .headers(CacheHelper.combineHeaders(helper, cacheResponse.headers(), networkResponse.headers()))
                            .sentRequestAtMillis(networkResponse.sentRequestAtMillis())
                            .receivedResponseAtMillis(networkResponse.receivedResponseAtMillis())
                            .cacheResponse(CacheHelper.withoutBody(helper, cacheResponse))
                            .networkResponse(CacheHelper.withoutBody(helper, networkResponse))
                            .build();

                    ResponseBody networkBody = networkResponse.body();
                    Intrinsics.checkNotNull(networkBody);
                    networkBody.close();

                    // No cache is kept, so a conditional hit cannot be stored and fails here.
                    Intrinsics.checkNotNull(null);
                    throw null;
                }
            }

            // On any other status the cached body is no longer needed, so it is closed quietly,
            // without raising on close errors.
            ResponseBody cachedBody = cacheResponse.body();
            if (cachedBody != null) {
                HttpUtil.closeQuietly(cachedBody);
            }
        }

        Intrinsics.checkNotNull(networkResponse);
        Response.Builder networkBuilder = networkResponse.newBuilder();
        // withoutBody passes a null cacheResponse through, so a plain network fetch gets no cache
        // response attached.
        return networkBuilder
                .cacheResponse(CacheHelper.withoutBody(helper, cacheResponse))
                .networkResponse(CacheHelper.withoutBody(helper, networkResponse))
                .build();
    }

    public static final class CacheHelper {
        private CacheHelper() {
            super();
        }

        public CacheHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final HeaderList combineHeaders(CacheHelper this_, HeaderList cachedHeaders, HeaderList networkHeaders) {
            return this_.mergeHeaders(cachedHeaders, networkHeaders);
        }

        public static final Response withoutBody(CacheHelper this_, Response response) {
            return this_.stripBody(response);
        }

        /**
         * Builds the header set for a revalidated response. Cached headers are kept unless they
         * are Warning values starting with "1", or end-to-end, non-content headers that the
         * network also sent; then every end-to-end, non-content network header is appended.
         * Example: cached Content-Type a and ETag x, plus network ETag y and Connection close,
         * gives Content-Type a and ETag y.
         */
        private final HeaderList mergeHeaders(HeaderList cachedHeaders, HeaderList networkHeaders) {
            HeaderList.Builder builder = new HeaderList.Builder();

            int cachedIndex = 0;
            int cachedCount = cachedHeaders.size();
            while (cachedIndex < cachedCount) {
                String name = cachedHeaders.name(cachedIndex);
                String value = cachedHeaders.value(cachedIndex);
                boolean isWarning = StringsKt.equals("Warning", name, true);
                // Drop cached 1xx warnings.
                if (!isWarning || !StringsKt.startsWith(value, "1", false)) {
                    boolean keepEndToEnd;
                    if (isContentHeader(name)) {
                        keepEndToEnd = true;
                    } else if (!isEndToEndHeader(name)) {
                        keepEndToEnd = true;
                    } else {
                        // An end-to-end cached header survives only when the network response
                        // lacks a header of that name, matched by HeaderList.get.
                        keepEndToEnd = networkHeaders.get(name) == null;
                    }
                    if (keepEndToEnd) {
                        builder.add(name, value);
                    }
                }

                cachedIndex++;
            }

            int networkIndex = 0;
            int networkCount = networkHeaders.size();
            while (networkIndex < networkCount) {
                String name = networkHeaders.name(networkIndex);
                // Content headers and hop-by-hop headers from the network are never copied, so
                // Content-Length and Connection come only from the cached side.
                boolean isEndToEnd = !isContentHeader(name) && isEndToEndHeader(name);
                if (isEndToEnd) {
                    builder.add(name, networkHeaders.value(networkIndex));
                }
                networkIndex++;
            }
            return builder.build();
        }

        private final boolean isContentHeader(String fieldName) {
            return StringsKt.equals("Content-Length", fieldName, true)
                    || StringsKt.equals("Content-Encoding", fieldName, true)
                    || StringsKt.equals("Content-Type", fieldName, true);
        }

        /**
         * Returns false for the eight hop-by-hop names below, compared ignoring case, and true for
         * all others.
         */
        private final boolean isEndToEndHeader(String fieldName) {
            return !StringsKt.equals("Connection", fieldName, true)
                    && !StringsKt.equals("Keep-Alive", fieldName, true)
                    && !StringsKt.equals("Proxy-Authenticate", fieldName, true)
                    && !StringsKt.equals("Proxy-Authorization", fieldName, true)
                    && !StringsKt.equals("TE", fieldName, true)
                    && !StringsKt.equals("Trailers", fieldName, true)
                    && !StringsKt.equals("Transfer-Encoding", fieldName, true)
                    && !StringsKt.equals("Upgrade", fieldName, true);
        }

        /**
         * Returns null for null, the same object when there is no body, and otherwise a copy whose
         * body is null.
         */
        private final Response stripBody(Response response) {
            return (response != null ? response.body() : null) != null
                    ? response.newBuilder().body(null).build()
                    : response;
        }
    }

}
