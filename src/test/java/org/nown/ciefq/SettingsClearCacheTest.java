package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.NaviUGCReportControllerActivity;

/** J68: clearing the cache from the settings screen asks first; "yes" closes the question and starts the clearing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class SettingsClearCacheTest {
  @Test
  public void confirmedClearCacheSaysItIsClearing() {
    SnsCapaAlbumExport.counter = 1; // opened from the me tab, which is started
    NaviUGCReportControllerActivity settings = Robolectric.buildActivity(NaviUGCReportControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NaviUGCReportControllerActivity.class)).setup().get();
    settings.findViewById(R.id.mihaa_activity_setting_clear_cache_layout).performClick();
    Dialog question = ShadowDialog.getLatestDialog();
    question.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(question.isShowing());
    assertEquals(settings.getString(R.string.mihaa_clearing), ShadowToast.getTextOfLatestToast());
  }
}
