package org.nown.ciefq;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import org.nown.ciefq.apistub.ApiStub;

/**
 * A server in front of the API stand-in, which the app is pointed at while it is open: it hands every request on and
 * counts those whose query the predicate takes. Closing it points the app back at the stand-in.
 */
final class StandInCounter implements AutoCloseable {
  final AtomicInteger count = new AtomicInteger();
  private final URI stub;
  private final HttpServer server;

  StandInCounter(Predicate<String> counted) throws IOException {
    stub = URI.create(ApiStub.start());
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      if (counted.test(String.valueOf(exchange.getRequestURI().getRawQuery()))) count.incrementAndGet();
      HttpURLConnection on = (HttpURLConnection) stub.resolve(exchange.getRequestURI().toString()).toURL().openConnection();
      on.setRequestMethod(exchange.getRequestMethod());
      byte[] body = exchange.getRequestBody().readAllBytes();
      if (body.length > 0) {
        on.setDoOutput(true);
        on.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
        try (OutputStream out = on.getOutputStream()) { out.write(body); }
      }
      byte[] answer;
      try (InputStream in = on.getInputStream()) { answer = in.readAllBytes(); }
      exchange.sendResponseHeaders(on.getResponseCode(), answer.length);
      try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
    });
    server.start();
    System.setProperty("ciefq.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }

  @Override
  public void close() {
    System.setProperty("ciefq.api.url", stub.toString());
    server.stop(0);
  }
}
