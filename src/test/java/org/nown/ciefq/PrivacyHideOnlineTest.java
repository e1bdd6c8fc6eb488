package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.DouyinOpenSDKAuthResponseActivity;

/** J69: turning on "hide online status" in the privacy settings is saved; the screen shows it on when opened again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PrivacyHideOnlineTest {
  private static void idleUntil(BooleanSupplier done, int tries) throws InterruptedException {
    for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
  }

  private static DouyinOpenSDKAuthResponseActivity open() {
    // as the settings screen opens it
    return Robolectric.buildActivity(DouyinOpenSDKAuthResponseActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), DouyinOpenSDKAuthResponseActivity.class)).setup().get();
  }

  @Test
  public void hideOnlineStaysOnWhenOpenedAgain() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    SnsCapaAlbumExport.counter = 1; // opened from the settings screen, which is started
    DouyinOpenSDKAuthResponseActivity privacy = open();
    idleUntil(() -> false, 20); // its flags load
    privacy.onlinePrivacyView.performClick();
    idleUntil(privacy.onlinePrivacyView::isSelected, 100);
    assertTrue(privacy.onlinePrivacyView.isSelected());

    DouyinOpenSDKAuthResponseActivity again = open();
    idleUntil(again.onlinePrivacyView::isSelected, 100);
    assertTrue(again.onlinePrivacyView.isSelected());
    assertFalse(again.strangerPrivacyView.isSelected());
    assertFalse(again.rankPrivacyView.isSelected());
  }
}
