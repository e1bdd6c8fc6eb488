package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.subscriptions.PublishCoverEditImportSelectionViewActivity;
import unnamed.UserSession;

/**
 * J39: a picture picked from the album for an empty photo slot is saved to my profile: the page holds it, and so does the
 * page opened again; a cover picked from the album is uploaded, and the page opened again shows it under review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfilePhotoSaveTest {
  @After
  public void signOut() throws Exception {
    StandInState.profile(100001).remove("GhsJSAEwEhZaEQg=="); // the held account has no photos or cover under review for later tests
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void pickedPhotoIsSaved() throws Exception {
    PublishCoverEditImportSelectionViewActivity page = openEditPage();

    PictureJob.pickFromAlbum(page, page.findViewById(R.id.mihaa_riv_user_photo_one));
    Idle.until(() -> page.userInfo.detail != null && page.userInfo.detail.getSummary() != null);
    assertEquals(1, page.photoItems.size());

    PublishCoverEditImportSelectionViewActivity again =
        Robolectric.buildActivity(PublishCoverEditImportSelectionViewActivity.class).setup().get();
    Idle.until(() -> again.photoItems.size() == 1);
    assertEquals(1, again.photoItems.size());
  }

  @Test
  public void pickedCoverGoesUnderReview() throws Exception {
    PublishCoverEditImportSelectionViewActivity page = openEditPage();

    PictureJob.pickFromAlbum(page, page.findViewById(R.id.mihaa_riv_user_avater));
    String saved = page.getString(R.string.mihaa_modify_success);
    Idle.until(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(saved, ShadowToast.getTextOfLatestToast());

    PublishCoverEditImportSelectionViewActivity again =
        Robolectric.buildActivity(PublishCoverEditImportSelectionViewActivity.class).setup().get();
    // The answer's thread shows the label, then sets its text: wait for both.
    String underReview = page.getString(R.string.mihaa_approvaling);
    Idle.until(() -> again.approvalLabel.getVisibility() == View.VISIBLE
        && underReview.equals(again.approvalLabel.getText().toString()));
    assertEquals(View.VISIBLE, again.approvalLabel.getVisibility());
    assertEquals(underReview, again.approvalLabel.getText().toString());
  }

  /** Signs the held account in and opens my profile's edit page, as the me tab does, once it has the user's info. */
  private static PublishCoverEditImportSelectionViewActivity openEditPage() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession();
    SnsCapaAlbumExport.counter = 1; // opened from the me tab, which is started
    PublishCoverEditImportSelectionViewActivity page =
        Robolectric.buildActivity(PublishCoverEditImportSelectionViewActivity.class).setup().get();
    Idle.expect(() -> page.userInfo != null);
    return page;
  }
}
