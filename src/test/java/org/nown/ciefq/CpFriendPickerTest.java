package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.BDFixWKReleaseEarlyCrashActivity;
import subarea.filepath.axis.dete.talent.KeyViewActivity;
import unnamed.UserSession;

/** J45: the CP friend picker (opened by the ring store's send-ring, as RingStoreFragment starts it) lists the user's friends, each user's own. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpFriendPickerTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void pickerListsTheFriends() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    Intent sendRing = new Intent(RuntimeEnvironment.getApplication(), KeyViewActivity.class)
        .putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_FROM_ID, 3); // the ring
    KeyViewActivity picker = Robolectric.buildActivity(KeyViewActivity.class, sendRing).setup().get();
    Idle.until(() -> picker.cpAdapter.getItems().size() > 0);

    assertEquals(2, picker.cpAdapter.getItems().size());
    assertEquals("Knight", picker.cpAdapter.getItems().get(0).userName);
    assertEquals(View.GONE, picker.noDataLayout.getVisibility());
  }

  @Test
  public void anotherUsersPickerListsThatUsersFriends() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signIn("RA===86Qg===13800000002", "654321"); // Knight
    Intent sendRing = new Intent(RuntimeEnvironment.getApplication(), KeyViewActivity.class)
        .putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_FROM_ID, 3);
    KeyViewActivity picker = Robolectric.buildActivity(KeyViewActivity.class, sendRing).setup().get();
    Idle.until(() -> picker.cpAdapter.getItems().size() > 0);

    assertEquals(1, picker.cpAdapter.getItems().size());
    assertEquals("Tester", picker.cpAdapter.getItems().get(0).userName);
  }
}
