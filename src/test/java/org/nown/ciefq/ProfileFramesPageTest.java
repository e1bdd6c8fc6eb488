package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.DTUtilitiesActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import unnamed.UserSession;

/** J38: the profile's avatar-frame header opens the user's frames page, which lists the frames the server holds for the user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfileFramesPageTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theFramesPageListsTheUsersFrames() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession();
    AudioKit6AKDripActivity profile = ProfileFamilyPanelTest.openProfile(); // Tester's, one frame
    // the frame header's title once the frames load
    Intent next = ProfileCarsTitleNameTest.tapHeader(profile, profile.getString(R.string.mihaa_user_avaters_count, 1));
    assertNotNull("the frames page opens", next);
    DTUtilitiesActivity frames = Robolectric.buildActivity(DTUtilitiesActivity.class, next).setup().get();
    Idle.until(() -> Views.find(frames.getWindow().getDecorView(), "Gold frame") != null);
    assertNotNull(Views.find(frames.getWindow().getDecorView(), "Gold frame"));
  }
}
