package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ApiEndpoints;

/** J29: the room's rocket opens its web page, which stays open and loads the rocket's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomRocketPageTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theRocketOpensItsPage() throws Exception {
    opening = RoomJob.enter("200001");
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    Views.tap(opening.get().findViewById(R.id.mihaa_vsRocket));
    Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("the rocket opens a page", opened);
    LinkAttrArrayEntityActivity page = Robolectric.buildActivity(LinkAttrArrayEntityActivity.class, opened).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse("the page closed at once", page.isFinishing());
    String loaded = shadowOf(Views.first(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    assertTrue(loaded, loaded.startsWith(ApiEndpoints.WEB_HOST + "/rocket/start")); // the host as the app read it first
  }
}
