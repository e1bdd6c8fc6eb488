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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.TouTiaoTingSoundItemActivity;
import unnamed.PromptHelper;

/** J09: with an avatar picked, submitting the profile step checks the nickname against the word list, then saves the profile and goes on to the avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class OnboardingProfileSubmitTest {
  @Test
  public void listedWordStopsTheSubmitAndACleanNicknameGoesOn() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the country step that opens it runs
    TouTiaoTingSoundItemActivity step = Robolectric.buildActivity(TouTiaoTingSoundItemActivity.class).setup().get();
    File list = new File(step.getFilesDir(), "prompt_words.txt");
    Files.write(list.toPath(), "badword".getBytes());
    PromptHelper.execute();
    try {
      Views.tap(step.boyLayout);
      PictureJob.pickFromAlbum(step, step.findViewById(R.id.mihaa_riv_avatar)); // submit opens with a birthday (preset) and an avatar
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
