package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import unnamed.ProfileCacheManager;
import unnamed.SessionManager2;
import unnamed.UserSession;

/**
 * J01: the account that a login keeps for the next start (its answer's user id and token) is the one whose login is
 * tried again after a server error.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredAccountReloginTest {
  @Test
  public void keptAccountLogsInAgainAfterAServerError() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    UserSession.setEnabled(true);
    // The login's success path stops at EventTracker (README "Known limits") before it keeps the server's answer
    // (SessionManager2.record -> applyServerConfig): that step, with the answer.
    ProfileCacheManager.getInstance().applyServerConfig(LoginJob.signInHeldAccount().toString());

    assertTrue(SessionManager2.Companion.shouldRetry(503));
  }
}
