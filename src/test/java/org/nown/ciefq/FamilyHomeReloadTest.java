package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.APTableViewBaseCellV2Activity;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;

/** J49: a family home shows the family as it stands after the family is edited from it (J48). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyHomeReloadTest {
  private static final AtomicInteger infoCalls = new AtomicInteger();
  private static HttpServer server;

  /**
   * Its own server: the family info (the home's call, which the stand-in lacks), the form's
   * family and the update; every other call fails.
   */
  @BeforeClass
  public static void serve() throws Exception {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      String call = exchange.getRequestURI().getRawQuery() + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String data = null;
      if (call.contains("LhETRwEBWChPDgAJH18IFxNoDwIeAlcqBwMJ")) {
        data = "{\"code\":\"7\",\"note\":\"" + (infoCalls.getAndIncrement() == 0 ? "Old slogan" : "New slogan") + "\"}";
      } else if (call.contains("LhETRwEBWChPDgAJH18IFxNoDwIeAlcnDBEHGAM")) {
        data = "{\"cover\":\"\",\"name\":\"Stars\",\"tags\":\"Music\",\"applyType\":1,\"nameEditTimes\":0,\"tagEditTimes\":2}";
      } else if (call.contains("LhETRwEBWChPDgAJH18aAgNPGgoxD0MKBRw")) {
        data = "true";
      }
      byte[] out = (data != null
          ? "{\"HRcUXgEBBAtxEB0EEgQc=\":{\"CgAVQRw==\":\"\"},\"HRcUXgEBBAtxBwgRBw===\":" + data + "}"
          : "{\"HRcUXgEBBAtxEB0EEgQc=\":{\"DB0DSw===\":404,\"CgAVQRw==\":\"\"}}").getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, out.length);
      exchange.getResponseBody().write(out);
      exchange.close();
    });
    server.start();
    System.setProperty("ciefq.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }

  @AfterClass
  public static void stop() {
    System.clearProperty("ciefq.api.url");
    server.stop(0);
  }

  @Test
  public void homeReloadsAfterTheEdit() throws Exception {
    SnsCapaAlbumExport.counter = 1; // opened from a started screen (the profile, the me tab)
    Intent open = new Intent().putExtra(ChameleonProxyActivity.EXTRA_ENTRY_TYPE, 7);
    ChameleonProxyActivity home = Robolectric.buildActivity(ChameleonProxyActivity.class, open).setup().get();
    TextView slogan = home.findViewById(R.id.mihaa_tv_family_desc);
    Idle.until(() -> "Old slogan".contentEquals(slogan.getText()));
    assertEquals("Old slogan", slogan.getText().toString());

    APTableViewBaseCellV2Activity.start(home, 7); // the more menu's edit row (BackClickListener)
    APTableViewBaseCellV2Activity form = Robolectric.buildActivity(APTableViewBaseCellV2Activity.class,
        shadowOf(home).getNextStartedActivity()).setup().get();
    Idle.until(() -> form.nameEdit.getText().length() > 0);
    form.findViewById(R.id.mihaa_tv_confirm).performClick();

    Idle.until(() -> "New slogan".contentEquals(slogan.getText()));
    assertEquals("New slogan", slogan.getText().toString());
  }
}
