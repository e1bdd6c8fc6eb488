package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.TouTiaoTingSoundItemActivity;
import unnamed.FeedItem;
import unnamed.PromptHelper;
import unnamed.ReportFragment;
import unnamed.UserSession;

/**
 * J09: with an avatar picked, submitting the profile step checks the nickname against the word list, then saves the profile
 * and goes on to the avatar; the new user's me tab then shows the saved name and avatar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class OnboardingProfileSubmitTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  /** A phone registered through the stand-in and signed in, as the profile step finds a new user. */
  private static void newUser(String phone) throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.ask("LhETRwEBWC9eCkcXAxYGARNLHDACHUsRNgcfLhwfFHEFBgM==", "Ah0FRwIK=", "RA===86Qg===" + phone, "HxMUXRkL=", "123456");
    LoginJob.signIn("RA===86Qg===" + phone, "123456");
  }

  /** The profile step, opened after the country step, with the choices a new user makes: a gender and an avatar. */
  private static TouTiaoTingSoundItemActivity profileStep() throws Exception {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the country step that opens it runs
    TouTiaoTingSoundItemActivity step = Robolectric.buildActivity(TouTiaoTingSoundItemActivity.class).setup().get();
    Views.tap(step.boyLayout);
    PictureJob.pickFromAlbum(step, step.findViewById(R.id.mihaa_riv_avatar)); // submit opens with a birthday (preset) and an avatar
    return step;
  }

  @Test
  public void theSavedNameAndAvatarShowOnTheMeTab() throws Exception {
    newUser("13900000055");
    TouTiaoTingSoundItemActivity step = profileStep();
    step.nickInput.setText("Lily");
    Views.tap(step.submitButton);
    Idle.until(() -> step.isFinishing() || ShadowToast.getTextOfLatestToast() != null); // saved, and the avatar's upload answered
    UserSession.activate();
    ReportFragment me = (ReportFragment) MeTabShowsUserNameTest.openMeTab().getSupportFragmentManager().findFragmentByTag("me");
    Idle.until(() -> MeTabShowsUserNameTest.showsText(MeTabShowsUserNameTest.root(me), "Lily"));
    assertTrue("no saved name on the me tab", MeTabShowsUserNameTest.showsText(MeTabShowsUserNameTest.root(me), "Lily"));
    assertTrue(((FeedItem) ReportFragment.getViewModelOf(me).getViewState().getRoomInfo().getValue()).avatarUrl.startsWith("data:image/png;base64,"));
    Idle.close(MeTabShowsUserNameTest.meTab);
  }

  @Test
  public void listedWordStopsTheSubmitAndACleanNicknameGoesOn() throws Exception {
    newUser("13900000056");
    TouTiaoTingSoundItemActivity step = profileStep();
    File list = new File(step.getFilesDir(), "prompt_words.txt");
    Files.write(list.toPath(), "badword".getBytes());
    PromptHelper.execute();
    try {
      step.nickInput.setText("Mybadword");
      Views.tap(step.submitButton);
      assertEquals(step.getString(R.string.mihaa_nick_name_has_sensitive_tips), step.nickTips.getText().toString());
      assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

      step.nickInput.setText("Lily");
      Views.tap(step.submitButton);
      Dialog saving = ShadowDialog.getLatestDialog();
      // the save's loading (its answer, which closes it, may already have come on a busy machine)
      assertTrue("the profile is not saved after the nickname check", saving instanceof ProgressDialog);
      Idle.until(() -> !saving.isShowing()); // the save's answer closes it
      // saved: it goes on to the picked avatar's upload, whose answer shows the next screen or a toast
      Idle.until(() -> step.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
      assertNotEquals(step.getString(R.string.mihaa_select_pic), ShadowToast.getTextOfLatestToast());
    } finally {
      list.delete();
      PromptHelper.execute();
    }
  }
}
