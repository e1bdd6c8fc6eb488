package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.subscriptions.PublishCoverEditImportSelectionViewActivity;
import unnamed.StringDecoder;
import unnamed.UserSession;

/** J39: the edit-profile page's name row shows my name, then my user id (the code setCode gives a profile). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfileEditNameRowTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theNameRowShowsTheNameAndTheUserId() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession();
    SnsCapaAlbumExport.counter = 1; // opened from the me tab, which is started
    PublishCoverEditImportSelectionViewActivity page =
        Robolectric.buildActivity(PublishCoverEditImportSelectionViewActivity.class).setup().get();
    TextView name = page.findViewById(R.id.mihaa_tv_nick);
    Idle.until(() -> name.getText().toString().startsWith("Tester"));
    assertEquals("Tester" + StringDecoder.decode("Tw===") + "100001", name.getText().toString());
  }
}
