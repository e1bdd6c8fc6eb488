package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.subscriptions.PublishCoverEditImportSelectionViewActivity;

/** J39: deleting a profile photo from its slot's menu sends the slot as deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfilePhotoDeleteTest {
  private static final AtomicReference<String> saved = new AtomicReference<>();
  private static HttpServer server;
  private static String before;

  /** Its own server: my profile with one photo (the stand-in's profiles have none) and the photos' save. */
  @BeforeClass
  public static void serve() throws Exception {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      String call = URLDecoder.decode(exchange.getRequestURI().getRawQuery() + "&"
          + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
      String data = null;
      if (call.contains("GgECXEAIEhp7EAwXDx8JHQ===")) {
        data = "{\"GhsD=\":\"100001\",\"GhsJSAEwEhZaEQg==\":{\"HxMTRl8==\":\"photo-1\"}}";
      } else if (call.contains("DRMERT4HGBpBTRwVAhAbFzdGARsY=")) {
        saved.set(call);
      }
      byte[] out = (data != null
          ? "{\"HRcUXgEBBAtxEB0EEgQc=\":{\"CgAVQRw==\":\"\"},\"HRcUXgEBBAtxBwgRBw===\":" + data + "}"
          : "{\"HRcUXgEBBAtxEB0EEgQc=\":{\"DB0DSw===\":404,\"CgAVQRw==\":\"\"}}").getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, out.length);
      exchange.getResponseBody().write(out);
      exchange.close();
    });
    server.start();
    before = System.getProperty("ciefq.api.url");
    System.setProperty("ciefq.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }

  @AfterClass
  public static void stop() {
    if (before == null) System.clearProperty("ciefq.api.url"); else System.setProperty("ciefq.api.url", before);
    server.stop(0);
  }

  @Test
  public void deleteInThePhotoMenuSavesTheSlotAsDeleted() throws Exception {
    SnsCapaAlbumExport.counter = 1; // opened from the me tab, which is started
    PublishCoverEditImportSelectionViewActivity page =
        Robolectric.buildActivity(PublishCoverEditImportSelectionViewActivity.class).setup().get();
    Idle.until(() -> page.photoItems.size() == 1);
    assertEquals(1, page.photoItems.size());

    page.findViewById(R.id.mihaa_riv_user_photo_one).performClick();
    AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
    menu.getListView().performItemClick(null, 0, 0); // the first row: delete
    Idle.until(() -> saved.get() != null);

    assertTrue("photo 1 saved as deleted: " + saved.get(), saved.get() != null && saved.get().contains("HAYGWhscRg====3"));
    // The save's answer closes its loading dialog: one left open would break the next test that closes one.
    Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }
}
