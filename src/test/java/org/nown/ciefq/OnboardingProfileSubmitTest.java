package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.TouTiaoTingSoundItemActivity;
import subarea.filepath.axis.hodor.KFChatViewCellActivity;
import unnamed.DetailPackageInfo;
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
      pickAvatar(step); // submit opens with a birthday (preset) and an avatar
      step.nickInput.setText("Mybadword");
      Views.tap(step.submitButton);
      assertEquals(step.getString(R.string.mihaa_nick_name_has_sensitive_tips), step.nickTips.getText().toString());
      assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

      step.nickInput.setText("Lily");
      Views.tap(step.submitButton);
      Dialog saving = ShadowDialog.getLatestDialog();
      assertTrue("the profile is not saved after the nickname check", saving instanceof ProgressDialog && saving.isShowing());
      Idle.until(() -> !saving.isShowing()); // the save's answer closes it
      // saved: it goes on to the picked avatar's upload, whose answer shows the next screen or a toast
      Idle.until(() -> step.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
      assertNotEquals(step.getString(R.string.mihaa_select_pic), ShadowToast.getTextOfLatestToast());
    } finally {
      list.delete();
      PromptHelper.execute();
    }
  }

  /** The avatar's album pick, as FamilyCreateTest picks a cover: the picture comes back and the crop page hands it on. */
  private static void pickAvatar(TouTiaoTingSoundItemActivity step) throws Exception {
    Views.tap(step.findViewById(R.id.mihaa_riv_avatar));
    shadowOf(Looper.getMainLooper()).idle();
    ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    int album = 0;
    while (!"Album".equals(choices.getAdapter().getItem(album))) album++;
    choices.performItemClick(choices.getAdapter().getView(album, null, choices), album, album);
    Idle.until(() -> shadowOf(step).peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult picker = shadowOf(step).getNextStartedActivityForResult();
    File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(step).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    Idle.until(() -> shadowOf(step).peekNextStartedActivity() != null);
    shadowOf(step).getNextStartedActivity(); // the crop page: its save names its file by a hidden date pattern (README "Known limits")
    KFChatViewCellActivity.Companion.getCallback().onSelected(new ArrayList<>(List.of(new DetailPackageInfo(Uri.fromFile(picture), picture.getPath()))));
    shadowOf(Looper.getMainLooper()).idle();
  }
}
