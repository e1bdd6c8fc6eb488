package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.NaviUGCReportControllerActivity;
import subarea.filepath.axis.dete.talent.ProtocolReportLBSInfoActivity;
import unnamed.BlacklistManager;
import unnamed.UserSession;

/** J37: a user the logged-in user blocked shows on the settings' blacklist page; "unblock" takes them off it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class BlacklistUnblockTest {
  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  @Test
  public void blockedUserIsListedAndUnblocked() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // Behind the login (whose end can't run here): the session from the server's login answer, kept as the app keeps it.
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    BlacklistManager.getInstance().addToBlacklist(100002); // the chat page's "block"
    Idle.until(() -> BlacklistManager.getInstance().isBlocked(100002));

    SnsCapaAlbumExport.counter = 1; // settings is opened from the me tab, which is started
    NaviUGCReportControllerActivity settings = Robolectric.buildActivity(NaviUGCReportControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NaviUGCReportControllerActivity.class)).setup().get();
    settings.findViewById(R.id.mihaa_activity_setting_black_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(settings).getNextStartedActivity();
    assertEquals(ProtocolReportLBSInfoActivity.class.getName(), opened.getComponent().getClassName());
    ProtocolReportLBSInfoActivity page = Robolectric.buildActivity(ProtocolReportLBSInfoActivity.class, opened).setup().get();
    Idle.until(() -> !page.users.isEmpty());

    RecyclerView list = page.findViewById(R.id.mihaa_recyclerview);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    View row = list.getChildAt(0);
    assertEquals("Knight", ((TextView) row.findViewById(R.id.mihaa_item_black_list_name)).getText().toString());
    row.findViewById(R.id.mihaa_item_black_list_del).performClick();
    Idle.until(() -> page.users.isEmpty());

    assertEquals(View.VISIBLE, page.findViewById(R.id.mihaa_nodata).getVisibility());
    assertFalse(BlacklistManager.getInstance().isBlocked(100002));
  }
}
