package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.bootstrap.stamped.ContactPickGroupMultiSelectSearchHandlerActivity;

/** J62: a custom card's upload screen asks the server for the card's detail and shows one tab for its pictures and one for its texts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CustomCardDetailTabsTest {
  @Test
  public void theCardsDetailGivesItsPictureAndTextTabs() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity center = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ContactPickGroupMultiSelectSearchHandlerActivity.Launcher.start(center, 1); // as the center opens card 1
    shadowOf(Looper.getMainLooper()).idle();
    Intent open = shadowOf(center).getNextStartedActivity();
    ContactPickGroupMultiSelectSearchHandlerActivity upload =
        Robolectric.buildActivity(ContactPickGroupMultiSelectSearchHandlerActivity.class, open).setup().get();
    TabLayout tabs = Views.first(upload.getWindow().getDecorView(), TabLayout.class);
    Idle.until(() -> tabs.getTabCount() > 0);
    assertEquals(2, tabs.getTabCount());
    assertEquals(upload.getString(R.string.mihaa_txt_gift_custom_item_pic1) + "(0/1)",
        ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
    assertEquals(upload.getString(R.string.mihaa_txt_gift_custom_item_text1) + "(0/1)",
        ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
  }
}
