package org.nown.ciefq;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/**
 * A test's own API server, for answers the API stand-in doesn't hold: the app is pointed at it while it is open. Each
 * call (its raw query and form body, after a leading "&") gets the answer's body; closing it points the app back.
 */
final class LocalApi implements AutoCloseable {
  private final HttpServer server;
  private final String before = System.getProperty("ciefq.api.url");

  LocalApi(Function<String, String> answer) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      String call = "&" + exchange.getRequestURI().getRawQuery() + "&"
          + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      byte[] body = answer.apply(call).getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    System.setProperty("ciefq.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }

  @Override
  public void close() {
    if (before == null) System.clearProperty("ciefq.api.url"); else System.setProperty("ciefq.api.url", before);
    server.stop(0);
  }
}
