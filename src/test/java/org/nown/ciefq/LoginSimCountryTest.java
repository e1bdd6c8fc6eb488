package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J05: the phone login sends the SIM's country (ReflectionUtils.getCountryCode calls the method the mihaa_call_iso resource names). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class LoginSimCountryTest {
  @Test
  public void loginSendsTheSimCountry() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("id");
    Map<String, String> sent = new HashMap<>();
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      Map<String, String> params = new HashMap<>();
      for (String pair : body.split("&")) {
        String[] kv = pair.split("=", 2);
        if (kv.length == 2) params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
      }
      synchronized (sent) {
        if ("Ax0ARwBBFA9CDw===".equals(params.get("DhETRwEB="))) sent.putAll(params); // the login
      }
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
    });
    server.start();
    System.setProperty("ciefq.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    try {
      PhoneLoginTest.logIn();
      Idle.until(() -> { synchronized (sent) { return !sent.isEmpty(); } });
    } finally {
      server.stop(0);
      System.setProperty("ciefq.api.url", ApiStub.start());
    }
    synchronized (sent) {
      assertEquals("id", sent.get("HBsKbQ8dEy1BBww=="));
    }
  }
}
