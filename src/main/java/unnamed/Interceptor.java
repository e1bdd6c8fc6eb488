package unnamed;

import java.io.IOException;

public interface Interceptor {
    HttpResponse intercept(Chain chain) throws IOException;

    public interface Chain {
        CallHandle call();

        Connection connection();

        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;
    }
}
