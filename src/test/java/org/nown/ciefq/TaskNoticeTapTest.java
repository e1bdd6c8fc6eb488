package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.ProfileActionMediatorInterceptorActivity;
import unnamed.ActivityRouter;

/** J64: a finished task's notice (as the IM's task message opens it) shows the task; a tap on it opens the task page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class TaskNoticeTapTest {
  @Test
  public void tappingTheNoticeOpensTheTaskPage() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ActivityRouter.openProfileAction(host, "Tester", "Daily check-in");
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(host).getNextStartedActivity();
    ProfileActionMediatorInterceptorActivity notice =
        Robolectric.buildActivity(ProfileActionMediatorInterceptorActivity.class, started).setup().get();

    Views.tap(notice.noticeView);
    assertEquals(LinkAttrArrayEntityActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void oneTapOpensTheTaskPageOnce() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ActivityRouter.openProfileAction(host, "Tester", "Daily check-in");
    shadowOf(Looper.getMainLooper()).idle();
    ProfileActionMediatorInterceptorActivity notice = Robolectric.buildActivity(
        ProfileActionMediatorInterceptorActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

    Views.tap(notice.noticeView);
    assertNotNull(shadowOf(notice).getNextStartedActivity());
    assertNull("a second task page", shadowOf(notice).getNextStartedActivity());
  }
}
