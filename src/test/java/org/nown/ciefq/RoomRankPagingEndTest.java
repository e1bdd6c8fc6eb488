package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity;

/** J57: the room ranking asks for its next page until a page comes back empty, and then no more. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomRankPagingEndTest {
  @Test
  public void anEmptyPageEndsThePaging() throws Exception {
    URI stub = URI.create(ApiStub.start());
    AtomicInteger rankPages = new AtomicInteger();
    HttpServer counter = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    counter.createContext("/", exchange -> { // hands every request on to the stand-in, counting the rank pages
      if (String.valueOf(exchange.getRequestURI().getRawQuery()).contains("getRankList")) rankPages.incrementAndGet();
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
    counter.start();
    System.setProperty("ciefq.api.url", "http://127.0.0.1:" + counter.getAddress().getPort() + "/");
    try {
      AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      RangersAPMForSDKActivity.LAUNCHER.start(caller, 0); // the room ranking (api-stub.json: 4 rooms, then an empty page)
      Robolectric.buildActivity(RangersAPMForSDKActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
      Idle.until(() -> rankPages.get() >= 2); // the first page and the one after it
      Idle.until(() -> false); // the list reaches its end
      int atTheEnd = rankPages.get();
      Idle.until(() -> false);

      assertEquals(atTheEnd, rankPages.get());
    } finally {
      System.setProperty("ciefq.api.url", stub.toString());
      counter.stop(0);
    }
  }
}
