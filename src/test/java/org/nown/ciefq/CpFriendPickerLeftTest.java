package org.nown.ciefq;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.BDFixWKReleaseEarlyCrashActivity;
import subarea.filepath.axis.dete.talent.KeyViewActivity;
import unnamed.UserSession;

/** J45: the CP friend picker, whose friend list the server keeps failing, asks for it no more once the user has left. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpFriendPickerLeftTest {
  @Test
  public void leftPickerAsksNoMore() throws Exception {
    UserSession.setToken(""); // signed out: the server fails the friend list
    try (StandInCounter asks = new StandInCounter(query -> query.contains("DB0SXgIKWR5bEAEmNj0GARM"))) {
      Intent sendRing = new Intent(RuntimeEnvironment.getApplication(), KeyViewActivity.class)
          .putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_FROM_ID, 3);
      ActivityController<KeyViewActivity> picker = Robolectric.buildActivity(KeyViewActivity.class, sendRing).setup();
      Idle.expect(() -> asks.count.get() > 1); // while open, each failure asks again
      picker.get().finish();
      Idle.close(picker);
      int left = asks.count.get(); // one more may still be on its way
      assertFalse(Idle.until(() -> asks.count.get() > left + 1));
    }
  }
}
