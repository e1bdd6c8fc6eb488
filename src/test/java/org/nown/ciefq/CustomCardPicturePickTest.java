package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.bootstrap.stamped.ContactPickGroupMultiSelectSearchHandlerActivity;
import unnamed.PhotoPickerFragment;

/** J62: on a custom card that takes a picture, a tap on the picture tab's empty slot picks one from the album, and the tab counts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CustomCardPicturePickTest {
  @Test
  public void thePickedPictureCountsInThePictureTab() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity center = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ContactPickGroupMultiSelectSearchHandlerActivity.Launcher.start(center, 1); // card 1: one picture, one text
    shadowOf(Looper.getMainLooper()).idle();
    ContactPickGroupMultiSelectSearchHandlerActivity upload = Robolectric.buildActivity(
        ContactPickGroupMultiSelectSearchHandlerActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
    Idle.expect(() -> {
      PhotoPickerFragment pictures = Views.resumed(upload.getSupportFragmentManager(), PhotoPickerFragment.class);
      RecyclerView slots = pictures == null ? null : Views.recycler(pictures.requireView());
      return slots != null && slots.getChildCount() > 0;
    });
    RecyclerView slots = Views.recycler(Views.resumed(upload.getSupportFragmentManager(), PhotoPickerFragment.class).requireView());
    TextView pictureTab = (TextView) Views.first(upload.getWindow().getDecorView(), TabLayout.class).getTabAt(0).getCustomView();
    String counted = upload.getString(R.string.mihaa_txt_gift_custom_item_pic1) + "(1/1)";

    PictureJob.pickFromAlbum(upload, slots.getChildAt(0));
    Idle.until(() -> counted.equals(pictureTab.getText().toString()));
    assertEquals(counted, pictureTab.getText().toString());
  }
}
