package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
    shadowOf(Looper.getMainLooper()).idle();
    for (int row : new int[] {R.id.mihaa_activity_setting_account_binding_layout, R.id.mihaa_activity_setting_msg_notify_layout,
        R.id.mihaa_activity_setting_about_layout, R.id.mihaa_activity_setting_feedback_layout, R.id.mihaa_activity_setting_help_layout,
        R.id.mihaa_activity_setting_clear_cache_layout, R.id.mihaa_activity_setting_privacy_policy_layout,
        R.id.mihaa_activity_setting_black_layout, R.id.mihaa_llLanguage}) {
      assertTrue("a settings row has no size: " + settings.getResources().getResourceEntryName(row), settings.findViewById(row).getHeight() > 0);
    }
    ((View) settings.findViewById(R.id.mihaa_tv_clear_works_cache).getParent()).performClick(); // the row its label is in
    Dialog question = ShadowDialog.getLatestDialog();
    question.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(question.isShowing());
    assertEquals(settings.getString(R.string.mihaa_clearing), ShadowToast.getTextOfLatestToast());
  }
}
