package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import androidx.appcompat.app.AppCompatActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.HighBoomFounderLRUCacheActivity;

/** J13: the room search's result list asks once for its next page (after the rooms it shows) when its last row shows. */
@RunWith(RobolectricTestRunner.class)
public class SearchRoomNextPageTest {
  @Test
  public void lastRowAsksForTheNextPage() throws Exception {
    String stub = ApiStub.start();
    AtomicInteger nextPages = new AtomicInteger(); // searches from after the first result
    HttpServer counter = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    counter.createContext("/", exchange -> { // hands every call on to the API stand-in, counting the next pages
      String query = String.valueOf(exchange.getRequestURI().getRawQuery());
      if (query.contains("searchRoom") && query.contains("offset=1")) nextPages.incrementAndGet();
      byte[] body;
      try (InputStream in = new URL(stub + exchange.getRequestURI().toString().substring(1)).openStream()) {
        body = in.readAllBytes();
      }
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    counter.start();
    System.setProperty("ciefq.api.url", "http://127.0.0.1:" + counter.getAddress().getPort() + "/");
    try {
      Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
      HighBoomFounderLRUCacheActivity search = Robolectric.buildActivity(HighBoomFounderLRUCacheActivity.class).setup().get();
      search.searchInput.setText("star");
      search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      Idle.until(() -> !search.resultItems.isEmpty()); // one room: Star Party
      search.resultList.measure(1080, 1920);
      search.resultList.layout(0, 0, 1080, 1920);
      Idle.until(() -> nextPages.get() > 1); // the next page comes back empty, which ends the paging
      assertEquals(1, nextPages.get());
    } finally {
      System.setProperty("ciefq.api.url", stub);
      counter.stop(0);
    }
  }
}
