package org.nown.ciefq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.Job;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import subarea.filepath.axis.dashboard.GFInteractProgressViewService;
import unnamed.ApiParams;
import unnamed.HttpClient;
import unnamed.SessionManager3;
import unnamed.UserSession;

/**
 * Runs a tap that leads to the app's login and waits for the login job to end. Under test the login's
 * success path throws on its worker thread (EventTracker's hidden date pattern, README "Known limits");
 * the crash tracker that an earlier test may have started would end the JVM on it, so it is set aside
 * until the job has ended.
 */
final class LoginJob {
  private LoginJob() {
  }

  static void run(Runnable tap) throws InterruptedException {
    Thread.UncaughtExceptionHandler crashTracker = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    try {
      Job before = SessionManager3.currentJob;
      tap.run();
      Job login = before;
      for (int i = 0; i < 200 && (login == before || !login.isCompleted()); i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(25);
        login = SessionManager3.currentJob;
      }
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(crashTracker);
    }
  }

  /**
   * Behind the login, for tests that need a session: the held account's login answer from the API
   * stand-in, asked with the app's own client, and its session token kept as the app keeps it.
   * Returns the answer's data.
   */
  static JSONObject signInHeldAccount() throws Exception {
    JSONObject data = ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", "RA===86Qg===13800000000", "HxMUXRkL=", "123456");
    UserSession.setToken(data.getString("Gx0MSwA=="));
    return data;
  }

  /** Signs the account in through the stand-in's login and keeps its session as the app keeps it (token, user id). */
  static void signIn(String account, String secret) throws Exception {
    JSONObject login = LoginJob.ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", account, "HxMUXRkL=", secret);
    UserSession.setToken(login.getString("Gx0MSwA=="));
    UserSession.userId = login.getInt("GhsD=");
  }

  /** The session token of that account's login through the stand-in (another user's own session). */
  static String token(String account, String secret) throws Exception {
    return ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", account, "HxMUXRkL=", secret).getString("Gx0MSwA==");
  }

  /** The stand-in's answer data to a call (method, then key/value pairs) made with the app's own client. */
  static JSONObject ask(String method, String... pairs) throws Exception {
    HashMap<String, Object> params = ApiParams.buildParams(method);
    for (int i = 0; i < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
    AtomicReference<String> answer = new AtomicReference<>();
    HttpClient.request(params, (HttpClient.TextCallback) (code, body, id, extra) -> answer.set(body));
    Idle.expect(() -> answer.get() != null);
    return new JSONObject(answer.get()).getJSONObject("HRcUXgEBBAtxBwgRBw===");
  }

  /**
   * The held account signed in as the app's session: its token, its user id, and the device's push token, which the
   * IM sign-in registers. Returns the login answer's data.
   */
  static JSONObject startSession() throws Exception {
    JSONObject data = signInHeldAccount();
    UserSession.userId = data.getInt("GhsD=");
    UserSession.activate();
    Robolectric.buildService(GFInteractProgressViewService.class).create().get().onNewToken("fcm-token");
    return data;
  }
}
