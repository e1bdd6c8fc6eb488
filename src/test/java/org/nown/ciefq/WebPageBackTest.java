package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.tencent.imsdk.v2.InMemoryIm;
import com.tencent.imsdk.v2.V2TIMManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;

/**
 * J74: back on a web page goes back in the page's history, and closes the page once there is none; the server's login
 * notice that comes while the page's view is down is let be.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class WebPageBackTest {
  @Test
  public void backGoesBackInThePageThenClosesIt() {
    LinkAttrArrayEntityActivity page = WebPageBridgeTest.open("https://h5.example/list.html");
    ShadowWebView shadow = shadowOf(Views.first(page.getWindow().getDecorView(), WebView.class));
    shadow.pushEntryToHistory("https://h5.example/list.html");
    shadow.pushEntryToHistory("https://h5.example/detail.html");

    page.getOnBackPressedDispatcher().onBackPressed();
    assertEquals(1, shadow.getGoBackInvocations());
    assertFalse(page.isFinishing());

    page.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(page.isFinishing());
  }

  @Test
  public void aLoginNoticeWhileThePagesViewIsDownIsLetBe() throws Exception {
    String me = ChatFollowedPeerTipTest.signInToIm();
    try {
      LinkAttrArrayEntityActivity page = WebPageBridgeTest.open("https://h5.example/list.html");
      page.getSupportFragmentManager().beginTransaction().detach(page.getDiscoveryFragment()).commitNow();
      InMemoryIm.get().sendFromServer("10000", me, V2TIMManager.getMessageManager().createCustomMessage(
          "{}".getBytes(), "{\"GwsXSw===\":1501}", null)); // the login notice (1501)
      Idle.until(() -> false);
    } finally {
      ChatFollowedPeerTipTest.closeSignedInChat(null);
    }
  }
}
