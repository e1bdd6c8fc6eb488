package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.hodor.KFChatViewCellActivity;
import unnamed.MediaPickerHelper;

/** J39: the crop page's send label sits in its confirm button, so a tap on it confirms the picture. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CropSendLabelConfirmsTest {
  @Test
  public void tappingSendConfirmsTheCrop() throws Exception {
    SnsCapaAlbumExport.counter = 1; // opened from the photo picker, which is started
    File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    AppCompatActivity picker = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MediaPickerHelper.INSTANCE.cropImage(picker, Uri.fromFile(picture), 1f, list -> { });
    Intent crop = shadowOf(picker).getNextStartedActivity();
    KFChatViewCellActivity page = Robolectric.buildActivity(KFChatViewCellActivity.class, crop).setup().get();

    View button = Views.find(page.getWindow().getDecorView(), "Selector send");
    while (button != null && !button.hasOnClickListeners()) button = button.getParent() instanceof View ? (View) button.getParent() : null;
    assertNotNull("the send label is in no button", button);
    button.performClick();
    assertFalse("the confirm didn't run", button.isEnabled()); // the confirm disables its button before it saves
    Idle.until(page::isFinishing);
  }
}
