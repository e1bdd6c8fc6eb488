package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.VIModuleActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import unnamed.ActionPayload;
import unnamed.JsBridge;

/**
 * J74: a web page opened with its link (the extra its callers put) loads that link in the page's web view, runs
 * scripts, has the app's bridge, and the bridge answers a page's call through the callback the page named; an async
 * call that lacks one of its fields leaves the page as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class WebPageBridgeTest {
  @Test
  public void theLinkLoadsAndThePageGetsTheBridgeAndItsCallbackRuns() {
    LinkAttrArrayEntityActivity page = open("https://h5.example/task.html");
    WebView web = Views.first(page.getWindow().getDecorView(), WebView.class);
    ShadowWebView shadow = shadowOf(web);
    assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith("https://h5.example/task.html?"));
    assertTrue(web.getSettings().getJavaScriptEnabled());
    JsBridge bridge = (JsBridge) shadow.getJavascriptInterface(page.getString(R.string.mihaa_conver_app));
    assertNotNull(bridge);
    // The page asks for the user (hidden method and keys) and names its callback "onUser".
    bridge.sendData("{\"AhcTRgEL=\":\"CBcTbQEBEQdJ=\",\"CxMTTw===\":\"{\\\"BQEkTwIDFQ9NCA===\\\":\\\"onUser\\\"}\"}");
    String script = shadow.getLastEvaluatedJavascript();
    assertTrue(script, script != null && script.startsWith("javascript:onUser"));
  }

  @Test
  public void anAsyncCallWithoutOneOfItsFieldsLeavesThePageOpen() throws Exception {
    LinkAttrArrayEntityActivity page = open("https://h5.example/task.html");
    JsBridge bridge = (JsBridge) shadowOf(Views.first(page.getWindow().getDecorView(), WebView.class))
        .getJavascriptInterface(page.getString(R.string.mihaa_conver_app));
    // The page calls the bridge on the web view's own thread, with a phone and a token but no country code.
    Thread js = new Thread(() -> bridge.sendData("{\"AhcTRgEL=\":\"ABwgSxo7GAVLDTsAFQQDBg===\",\"CxMTTw===\":"
        + "\"{\\\"Ah0FRwIK=\\\":\\\"13800000002\\\",\\\"Gx0MSwA==\\\":\\\"abc\\\"}\"}"));
    js.start();
    js.join();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(page.isFinishing());
  }

  /** The page's share asked for again with other content: its share options open with that content. */
  @Test
  public void theShareOptionsOpenWithTheContentSharedLast() {
    LinkAttrArrayEntityActivity page = open("https://h5.example/task.html");
    CelloObserverRegisteringView web = Views.first(page.getWindow().getDecorView(), CelloObserverRegisteringView.class);
    web.showShareMenu("Task", "https://h5.example/task.html", "Tasks", "", "", "");
    ((ViewGroup) web.shareDialog.getContentView()).getChildAt(8).performClick(); // "share": the share options
    shadowOf(page).getNextStartedActivity();
    web.showShareMenu("Prize", "https://h5.example/prize.html", "Prizes", "", "", "");
    ((ViewGroup) web.shareDialog.getContentView()).getChildAt(8).performClick();
    ActionPayload shared = (ActionPayload) shadowOf(page).getNextStartedActivity()
        .getSerializableExtra(VIModuleActivity.EXTRA_MESSAGE_MODEL);
    assertEquals("Prize", shared.label);
    assertEquals("https://h5.example/prize.html", shared.url);
    assertEquals("Prizes", shared.title);
  }

  /** The web page opened with the link, as its callers open it. */
  static LinkAttrArrayEntityActivity open(String url) {
    Intent open = new Intent(RuntimeEnvironment.getApplication(), LinkAttrArrayEntityActivity.class)
        .putExtra(CelloObserverRegisteringView.EXTRA_URL, url);
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
    LinkAttrArrayEntityActivity page = Robolectric.buildActivity(LinkAttrArrayEntityActivity.class, open).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return page;
  }
}
