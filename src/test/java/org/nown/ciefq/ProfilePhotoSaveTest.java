package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.subscriptions.PublishCoverEditImportSelectionViewActivity;
import unnamed.UserSession;

/** J39: a picture picked from the album for an empty photo slot is saved to my profile: the page holds it, and so does the page opened again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfilePhotoSaveTest {
  @After
  public void signOut() throws Exception {
    StandInState.profile(100001).remove("GhsJSAEwEhZaEQg=="); // the held account has no photos for later tests
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void pickedPhotoIsSaved() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession();
    SnsCapaAlbumExport.counter = 1; // opened from the me tab, which is started
    PublishCoverEditImportSelectionViewActivity page =
        Robolectric.buildActivity(PublishCoverEditImportSelectionViewActivity.class).setup().get();
    Idle.expect(() -> page.userInfo != null);

    PictureJob.pickFromAlbum(page, page.findViewById(R.id.mihaa_riv_user_photo_one));
    Idle.until(() -> page.userInfo.detail != null && page.userInfo.detail.getSummary() != null);
    assertEquals(1, page.photoItems.size());

    PublishCoverEditImportSelectionViewActivity again =
        Robolectric.buildActivity(PublishCoverEditImportSelectionViewActivity.class).setup().get();
    Idle.until(() -> again.photoItems.size() == 1);
    assertEquals(1, again.photoItems.size());
  }
}
