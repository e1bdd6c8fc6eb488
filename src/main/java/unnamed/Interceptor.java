/*
 * Declares a hook that turns a Chain into a Response and may throw IOException.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Response;
import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    public interface Chain {
        Call call();

        Connection connection();

        Request request();

        /**
         * Takes a Request and returns the Response for it.
         */
        Response proceed(Request request) throws IOException;
    }
}
