package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/**
 * J39: the crop page's labels sit in their buttons: a tap on the send label confirms the picture, a tap on the back
 * button's word leaves the crop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CropPageButtonsTest {
  @Test
  public void tappingSendConfirmsTheCrop() throws Exception {
    KFChatViewCellActivity page = openCropPage();
    View button = buttonHolding(page, "Selector send");
    assertNotNull("the send label is in no button", button);
    button.performClick();
    assertFalse("the confirm didn't run", button.isEnabled()); // the confirm disables its button before it saves
    Idle.until(page::isFinishing);
  }

  @Test
  public void tappingCancelLeavesTheCrop() throws Exception {
    KFChatViewCellActivity page = openCropPage();
    View button = buttonHolding(page, page.getString(R.string.mihaa_cancel));
    assertNotNull("the crop page shows no back button to tap", button);
    assertFalse(page.isFinishing());
    button.performClick();
    assertTrue(page.isFinishing());
  }

  /** The crop page as the photo picker's cropImage opens it for a picked picture. */
  private static KFChatViewCellActivity openCropPage() throws Exception {
    SnsCapaAlbumExport.counter = 1; // opened from the photo picker, which is started
    File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    AppCompatActivity picker = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MediaPickerHelper.INSTANCE.cropImage(picker, Uri.fromFile(picture), 1f, list -> { });
    return Robolectric.buildActivity(KFChatViewCellActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
  }

  /** The view with a click listener that holds the text, or null. */
  private static View buttonHolding(KFChatViewCellActivity page, String text) {
    View button = Views.find(page.getWindow().getDecorView(), text);
    while (button != null && !button.hasOnClickListeners()) button = button.getParent() instanceof View ? (View) button.getParent() : null;
    return button;
  }
}
