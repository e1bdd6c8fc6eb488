package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.PartyActivityFragment;

/** J12: the party page's activity tab, once shown, asks the server for the first page of its activity rooms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyActivityTabLoadTest {
  @Test
  public void shownTabAsksForItsFirstPage() throws Exception {
    List<String> queries = new CopyOnWriteArrayList<>();
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      queries.add(String.valueOf(exchange.getRequestURI().getRawQuery()));
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
    });
    server.start();
    String before = System.getProperty("ciefq.api.url");
    System.setProperty("ciefq.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    try {
      FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      PartyActivityFragment tab = new PartyActivityFragment(); // as SquareListFragment makes it
      host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
      Idle.until(() -> queries.stream().anyMatch(q -> q.contains("getActivityRoomList")));

      assertTrue(queries.toString(), queries.stream().anyMatch(q -> q.contains("getActivityRoomList") && q.contains("page=1")));
    } finally {
      if (before == null) System.clearProperty("ciefq.api.url"); else System.setProperty("ciefq.api.url", before);
      server.stop(0);
    }
  }
}
