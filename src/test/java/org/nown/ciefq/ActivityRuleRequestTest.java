package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ActivityRuleFragment;
import unnamed.RoomController;

/**
 * J20: the room's activity rule sheet asks the server for the rule of the red envelope activity the room last announced;
 * its close icon closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRuleRequestTest {
  @Test
  public void asksForTheAnnouncedActivitysRuleAndClosesOnItsIcon() throws Exception {
    BlockingQueue<String> queries = new LinkedBlockingQueue<>();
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
      RoomController.getInstance().getRedEnvelopeState().parse(new JSONObject().put("BhY==", 77).put("GwsXSw===", 1));
      AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      ActivityRuleFragment sheet = new ActivityRuleFragment();
      sheet.show(host.getSupportFragmentManager(), "rule");
      host.getSupportFragmentManager().executePendingTransactions();

      String query; // the app's start reports the device to the same server first
      do query = queries.poll(10, TimeUnit.SECONDS); while (query != null && !query.contains("activityId="));
      assertNotNull(query);
      assertTrue(query, query.contains("activityId=77"));
      Views.tap(sheet.requireView().findViewById(R.id.mihaa_ivClose));
      assertFalse("the close icon closes the sheet", sheet.isAdded());
    } finally {
      RoomController.getInstance().getRedEnvelopeState().reset();
      if (before == null) System.clearProperty("ciefq.api.url"); else System.setProperty("ciefq.api.url", before);
      server.stop(0);
    }
  }
}
