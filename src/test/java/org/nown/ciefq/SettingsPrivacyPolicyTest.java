package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.NaviUGCReportControllerActivity;
import subarea.filepath.frames.PrivacyPolicyActivity;
import unnamed.AppConfig;

/** J68: in approval mode the settings' privacy policy row opens the built-in policy screen on the policy's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class SettingsPrivacyPolicyTest {
  @Test
  public void policyRowLoadsThePolicyPage() {
    SnsCapaAlbumExport.counter = 1; // opened from the me tab, which is started
    SnsCapaAlbumExport.getInstance().setApprovalState(1); // as the login's answer sets it
    NaviUGCReportControllerActivity settings = Robolectric.buildActivity(NaviUGCReportControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NaviUGCReportControllerActivity.class)).setup().get();
    settings.findViewById(R.id.mihaa_activity_setting_privacy_policy_layout).performClick();
    Intent open = shadowOf(settings).getNextStartedActivity();
    assertEquals(PrivacyPolicyActivity.class.getName(), open.getComponent().getClassName());

    PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, open).setup().get();
    assertEquals(settings.getString(R.string.mihaa_privacy_policy), policy.getTitle());
    assertEquals(AppConfig.imageUrl, shadowOf(webViewOf(policy)).getLastLoadedUrl());
  }

  private static WebView webViewOf(PrivacyPolicyActivity activity) {
    return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }
}
