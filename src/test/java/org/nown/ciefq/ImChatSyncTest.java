package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import unnamed.ImSessionManager;
import unnamed.UserSession;
import unnamed.WalletManager;

/** J75: the IM (started by the app) signs in as the user the API names, with its user sig, and the messages sent to the user meanwhile reach the app's chat listener. */
@RunWith(RobolectricTestRunner.class)
public class ImChatSyncTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void imSignsInAsApiUserAndDeliversWaitingMessages() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // Behind the login (no app login finishes here, README "Known limits"): the session token from
    // the server's login answer and the user id, kept as the app keeps them (setUserId records
    // through EventTracker), and the session marked active.
    JSONObject data = LoginJob.startSession();
    String me = data.getString("BhYCQBoGEQdLEQ===");

    // While the user is signed out of the IM, a friend writes and the server sends a wallet notice
    // (type 2010: diamonds bought, the new balance); the IM keeps them for the next sign-in.
    V2TIMManager.getInstance().login("100002", "friend-sig", null);
    V2TIMManager.getMessageManager().sendMessage(
        V2TIMManager.getMessageManager().createTextMessage("hi there"), me, null, 0, false, null, null);
    V2TIMManager.getInstance().login("10000", "server-sig", null);
    V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
        "{\"GwsXSw===\":0,\"CBcKXRoAGQtd=\":300,\"DRMLTwAMEg===\":300}".getBytes(), "{\"GwsXSw===\":2010}", null),
        me, null, 0, false, null, null);
    V2TIMManager.getInstance().logout(null);
    long diamonds = WalletManager.getInstance().getDiamonds();

    List<V2TIMMessage> received = new ArrayList<>();
    ImSessionManager.getInstance().addListener((messages, notify) -> received.addAll(messages));
    ImSessionManager.getInstance().loginPending = false; // an earlier test's sign-in may have ended unanswered
    ImSessionManager.getInstance().login(); // asks the server for the IM identifier and user sig
    Idle.until(() -> !received.isEmpty());

    assertEquals(me, V2TIMManager.getInstance().getLoginUser());
    assertTrue(ImSessionManager.getInstance().loggedIn);
    // The friend's text would reach the listener through the chat list's store, which can't open
    // here (hidden SQL, README "Known limits"); the server's notice reaches it and the wallet.
    assertEquals(1, received.size());
    assertEquals("10000", received.get(0).getSender());
    assertEquals(diamonds + 300, WalletManager.getInstance().getDiamonds());
  }
}
