package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.NaviUGCReportControllerActivity;
import unnamed.AppConfig;

/** J68: in approval mode the settings show the delete account row in place of account binding; it opens the agreement's page under its title. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class SettingsDeleteAccountTest {
  @After
  public void normalMode() {
    SnsCapaAlbumExport.getInstance().setApprovalState(0);
  }

  @Test
  public void deleteAccountRowOpensTheAgreementPage() {
    SnsCapaAlbumExport.counter = 1; // opened from the me tab, which is started
    SnsCapaAlbumExport.getInstance().setApprovalState(1); // as the login's answer sets it
    NaviUGCReportControllerActivity settings = Robolectric.buildActivity(NaviUGCReportControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NaviUGCReportControllerActivity.class)).setup().get();
    assertEquals(View.GONE, settings.findViewById(R.id.mihaa_activity_setting_account_binding_layout).getVisibility());
    View delete = settings.findViewById(R.id.mihaa_del_account);
    assertTrue("no delete account row", delete.isShown() && delete.getHeight() > 0);
    delete.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent open = shadowOf(settings).getNextStartedActivity();
    assertEquals(LinkAttrArrayEntityActivity.class.getName(), open.getComponent().getClassName());

    LinkAttrArrayEntityActivity page = Robolectric.buildActivity(LinkAttrArrayEntityActivity.class, open).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    String loaded = shadowOf(Views.first(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    assertTrue(loaded, loaded.startsWith(AppConfig.agreementUrl));
    assertTrue("the page isn't titled", Views.find(page.getWindow().getDecorView(), settings.getString(R.string.mihaa_del_account)) != null);
  }
}
